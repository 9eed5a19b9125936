/*
 * Dialog that uses the custom dialog style, does not close on an outside touch, leaves the screen
 * behind it undimmed, and shows the dialog_window layout once it is created.
 */
package com.valtarix.sdk.utils.dialog.loader;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;

import com.valtarix.sdk.R;

public class WindowDialog extends AppCompatDialog {

    private Context mContext = null;

    public WindowDialog(Context context) {
        super(context, R.style.Dialog_CustomDialog);
        this.mContext = context;
        setCanceledOnTouchOutside(false);
        // getWindow can return null, so the dim is only cleared when a window exists; an amount of
        // 0 leaves the content behind at full brightness.
        Window window = getWindow();
        if (window != null) {
            //去背景遮盖
            window.setDimAmount(0f);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, so the layout root's own layout_ parameters are not applied.
        final View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_window, null);
        setContentView(view);
    }
}

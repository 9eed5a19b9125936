package com.valtarix.sdk.utils.dialog.loader;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.valtarix.sdk.R;

/**
 * Loading dialog of DialogUtils: R.layout.dialog_loader in the Dialog_CustomDialog style, with the
 * given text in the layout's TextView when it has one.
 */
public class CustomProgressDialog extends AppCompatDialog {

    /**
     * Like LoaderDialog, outside touches do not close it and the content behind is not dimmed.
     */
    public CustomProgressDialog(Context context, String text) {
        super(context, R.style.Dialog_CustomDialog);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            window.setDimAmount(0f);
        }
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_loader, null);
        final TextView textView = findTextView(view);
        if (textView != null) {
            textView.setText(text);
        }
        setContentView(view);
    }

    /**
     * The first TextView in the layout, depth first, or null.
     */
    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

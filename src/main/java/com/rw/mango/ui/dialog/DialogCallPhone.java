/*
 * Shows a centered card with a phone number; tapping the card opens the dialer with that number
 * filled in and closes the card. The constructor stores the number, which is read both when
 * onCreate sets up the view and when the card is tapped.
 */
package com.rw.mango.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.rw.mango.R;

public class DialogCallPhone extends Dialog
{
    @BindView(R.id.tv_phone_number)
    AppCompatTextView tvPhoneNumber;

    private Context mContext;

    private String phoneNumber;

    public DialogCallPhone(@NonNull Context context, String phoneNumber) {

        super(context, R.style.dialog);
        this.mContext = context;
        this.phoneNumber = phoneNumber;

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        initView();

    }

    private void initView() {

        //加载布局文件
        setContentView(LayoutInflater.from(mContext).inflate(R.layout.dialog_call_phone, null));
        //注册到ButterKnife
        ButterKnife.bind(this);

        Window dialogWindow = this.getWindow();
        // When the dialog has no window, sizing and the animation are skipped.
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.CENTER);
            dialogWindow.setWindowAnimations(R.style.anim_panel_up_from_bottom);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // One ninth of the screen height after integer division; for example, 1920 / 9 gives
            // 213 px.
            lp.height = ScreenUtils.getScreenHeight() / 9;
            // The integer division runs first, so the width is a whole multiple of 312. For
            // example, a 1080 px wide screen gives 1080 / 360 = 3, and 3 × 312 = 936 px.
            lp.width = ScreenUtils.getScreenWidth() / 360 * 312;
            dialogWindow.setAttributes(lp);
        }

        tvPhoneNumber.setText(phoneNumber);

    }

    @OnClick(R.id.llc_main)
    public void onViewClicked(final View v) {

        switch (v.getId()) {
            case R.id.llc_main:

                // The dial intent fills in the number without placing the call. It is started
                // through ActivityUtils rather than through mContext, and the card closes
                // afterwards.
                Intent intent = IntentUtils.getDialIntent(phoneNumber);
                ActivityUtils.startActivity(intent);

                dismiss();

                break;

        }

    }

}

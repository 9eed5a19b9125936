/*
 * Offers a bottom sheet of share actions: copy a code to the clipboard, open an SMS draft, hand
 * text to WhatsApp through the host activity, or close. Every action dismisses the dialog after it
 * runs. The copy action uses the shareCode given to the constructor. The SMS and WhatsApp actions
 * read the invite text from the stored user info instead.
 */
package com.rw.mango.ui.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.valtarix.sdk.utils.toast.ToastUtil;
import com.rw.mango.R;
import com.rw.mango.ui.activity.base.BaseUtilsActivity;
import com.rw.mango.utils.AppDataUtils;

public class DialogShare extends Dialog {

    private BaseUtilsActivity mActivity;
    private String shareCode;

    public DialogShare(@NonNull BaseUtilsActivity context, String shareCode) {
        super(context, R.style.dialog);
        this.mActivity = context;
        this.shareCode = shareCode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        View rootView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_share, null);
        setContentView(rootView);
        // Binds only the click handlers below; this dialog has no bound view fields.
        ButterKnife.bind(this);
        Window win = getWindow();
        if (win != null) {
            win.setGravity(Gravity.CENTER);
            win.setWindowAnimations(R.style.anim_panel_up_from_bottom);
            WindowManager.LayoutParams lp = win.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            win.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            // This later call overrides the CENTER gravity set above, so the sheet sits at the
            // bottom at full width.
            win.setGravity(Gravity.BOTTOM);
            win.setAttributes(lp);
        }
    }


    @OnClick({R.id.ll_share_copy, R.id.ll_share_sms, R.id.ll_share_whatsapp, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_share_copy:
                ClipboardUtils.copyText(shareCode);
                ToastUtil.centerToast("You have copied to clipboard");
                dismiss();
                break;
            case R.id.ll_share_sms:
                // The recipient argument is empty, and only the message body is prefilled.
                Intent smsIntent = IntentUtils.getSendSmsIntent("", AppDataUtils.getUserInfo().getInviteCodeContent());
                // If no app can handle the intent, startActivity throws before dismiss is reached.
                mActivity.startActivity(smsIntent);
                dismiss();
                break;
            case R.id.ll_share_whatsapp:
                mActivity.shareWhatsApp(AppDataUtils.getUserInfo().getInviteCodeContent());
                dismiss();
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }
}

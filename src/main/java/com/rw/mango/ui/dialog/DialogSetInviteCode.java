/*
 * Asks the user for a four-character invite code and hands it to a listener in one of two steps.
 * The code view's callbacks keep inputContent in step with what is typed. Submit passes the code
 * on and leaves the dialog open. The caller can then switch the dialog to a confirmation state
 * with updateDialogView, where the confirm button binds the same code and closes the dialog.
 */
package com.rw.mango.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.rw.mango.R;
import com.rw.mango.ui.activity.base.BaseUtilsActivity;
import com.rw.mango.ui.widgets.verificationcode.InviteCodeView;

public class DialogSetInviteCode extends Dialog {

    private GetInviteCodeListener listener;
    private BaseUtilsActivity mActivity;
    /**
     * Starts empty, so both action buttons do nothing until the code view reports input.
     */
    private String inputContent = "";

    @BindView(R.id.tv_msg)
    AppCompatTextView tvMsg;

    public DialogSetInviteCode(@NonNull BaseUtilsActivity context, GetInviteCodeListener listener) {
        super(context, R.style.dialog);
        this.mActivity = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @BindView(R.id.vcv_veri_code_input)
    InviteCodeView mInviteCodeView;
    @BindView(R.id.submit_btn)
    AppCompatTextView submitBtn;
    @BindView(R.id.confirm_btn)
    AppCompatTextView confirmBtn;

    private void initView() {
        View rootView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_set_invite_code, null);
        setContentView(rootView);
        ButterKnife.bind(this);
        Window win = getWindow();
        if (win != null) {
            win.setGravity(Gravity.CENTER);
            win.setWindowAnimations(R.style.anim_panel_up_from_bottom);
            WindowManager.LayoutParams lp = win.getAttributes();
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Width is 312/360 of the screen, for example 1080*312/360 = 936 px on a 1080-px-wide
            // screen; the height follows the content.
            lp.width = (ScreenUtils.getScreenWidth() * 312 / 360);
            win.setAttributes(lp);
        }

        mInviteCodeView.setInputCompleteListener(new InviteCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // Both callbacks read the whole value again, so after a deletion the stored text
                // is shorter and the four-character checks below reject it.
                inputContent = mInviteCodeView.getInputContent();
            }

            @Override
            public void deleteContent() {
                inputContent = mInviteCodeView.getInputContent();
            }
        });

    }


    @OnClick({R.id.submit_btn, R.id.iv_close, R.id.confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit_btn:
                // Submit forwards only a code of exactly four characters and keeps the dialog
                // open; any other input is ignored with no message.
                if (listener != null && !StringUtils.isEmpty(inputContent) && inputContent.length() == 4) {
                    listener.submitInviteCode(inputContent);
                }
                break;
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.confirm_btn:
                // Confirm uses the code captured before the code view was hidden, and the dialog
                // closes only when that code passes the same check.
                if (listener != null && !StringUtils.isEmpty(inputContent) && inputContent.length() == 4) {
                    listener.bindInviteCode(inputContent);
                    dismiss();
                }
                break;
        }

    }

    /**
     * 更新布局
     */
    public void updateDialogView(String contentMsg) {
        // Hides the code entry and the submit button and shows confirm, so only confirm or close
        // remain; tvMsg must already be bound, which means the dialog has been created.
        tvMsg.setText(contentMsg);
        mInviteCodeView.setVisibility(View.GONE);
        submitBtn.setVisibility(View.GONE);
        confirmBtn.setVisibility(View.VISIBLE);
    }

    public interface GetInviteCodeListener {
        /**
         * 提交邀请码
         *
         * @param inviteCodeStr
         */
        void submitInviteCode(String inviteCodeStr);


        /**
         * 绑定逻辑
         *
         * @param inviteCodeStr
         */
        void bindInviteCode(String inviteCodeStr);
    }
}

/*
 * Asks the user for one profile field in a centered dialog and passes the typed text back through
 * UpdateListener. The type given to the constructor picks the title and is returned unchanged with
 * the text, so one listener can tell which field was edited. Cancel only dismisses. Confirm reads
 * the input through the owning BaseUtilsActivity, calls the listener if one was set, and then
 * dismisses.
 */
package com.rw.mango.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.rw.mango.R;
import com.rw.mango.ui.activity.base.BaseUtilsActivity;

public class DialogInputProfile extends Dialog
{
    @BindView(R.id.title_txt)
    AppCompatTextView tvTitle;

    @BindView(R.id.et_input_info)
    AppCompatEditText etInputInfo;

    /**
     * Typed as the activity rather than a plain Context, because confirm uses its etTxt helper to
     * read the input.
     */
    private BaseUtilsActivity mActivity;

    private UpdateListener listener;

    /**
     * 1 selects the ID number title, 2 email and 3 name; any other value, including 0 or a
     * negative number, selects address.
     */
    private int type;

    public DialogInputProfile(@NonNull BaseUtilsActivity context, UpdateListener listener, int type) {

        super(context, R.style.dialog);
        this.mActivity = context;
        this.listener = listener;
        this.type = type;

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        initView();

    }

    private void initView() {

        //加载布局文件
        setContentView(LayoutInflater.from(mActivity).inflate(R.layout.dialog_input_profile, null));
        //注册到ButterKnife
        ButterKnife.bind(this);

        Window dialogWindow = this.getWindow();
        // When the dialog has no window, sizing and the animation are skipped.
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.CENTER);
            dialogWindow.setWindowAnimations(R.style.anim_panel_up_from_bottom);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // The height follows the content. The width is 312/360 of the screen, with the integer
            // division done first; for example, 1080 px gives 936 px.
            lp.width = ScreenUtils.getScreenWidth() / 360 * 312;
            dialogWindow.setAttributes(lp);
        }

        if (type == 1) {
            tvTitle.setText("Input ID No.");
        } else if (type == 2) {
            tvTitle.setText("Input Email");
        } else if (type == 3) {
            tvTitle.setText("Input Name");
        } else {
            tvTitle.setText("Input Address");
        }

    }

    @OnClick({R.id.cancel_btn, R.id.confirm_btn})
    public void onViewClicked(final View v) {

        switch (v.getId()) {
            case R.id.cancel_btn:

                dismiss();

                break;

            case R.id.confirm_btn:

                if (listener != null) {

                    // Returns the stored type with the text, so the caller can route the text to
                    // the right field.
                    listener.update(mActivity.etTxt(etInputInfo), type);

                }
                // Dismisses whether or not a listener was set.
                dismiss();

                break;

        }

    }

    public interface UpdateListener {
        void update(String info, int type);
    }

}

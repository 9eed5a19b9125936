/*
 * Lets the user type a new password, show or hide it, clear it, and submit it. Clicks from the
 * three bound views all arrive at onViewClicked. On the done button it checks that the text is
 * non-empty and 6 to 12 characters long, then calls requestSetPassword, which sends the user id
 * and the text to the password update call. On success a SetPasswordEvent is posted on the default
 * event bus and the screen finishes; on failure the error's display message is shown as a toast.
 */
package com.rw.mango.ui.activity.device;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.valtarix.sdk.net.RetrofitCreateHelper;
import com.valtarix.sdk.net.exception.ApiException;
import com.valtarix.sdk.net.handler.ProgressHandler;
import com.valtarix.sdk.net.handler.SchedulerHandler;
import com.rw.mango.R;
import com.rw.mango.event.SetPasswordEvent;
import com.rw.mango.net.api.LoginApi;
import com.rw.mango.net.observer.HttpObserver;
import com.rw.mango.net.response.ResponseHandler;
import com.rw.mango.net.response.SimpleResponse;
import com.rw.mango.ui.activity.base.BaseUtilsActivity;
import com.rw.mango.utils.AppDataUtils;

import org.greenrobot.eventbus.EventBus;

public class SetPasswordActivity extends BaseUtilsActivity {
    @BindView(R.id.tv_navi_title)
    AppCompatTextView tvNaviTitle;
    @BindView(R.id.et_set_password)
    AppCompatEditText etSetPassword;
    @BindView(R.id.iv_show_password)
    AppCompatImageView ivShowPassword;

    /**
     * Whether the password is shown; it starts false (hidden), flips on each tap of the eye icon,
     * and the new value is passed to showPassword.
     */
    private boolean isShowPassword;

    @Override
    protected Object setLayout() {
        return R.layout.activity_set_password;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState, View rootView) {

    }


    @OnClick({R.id.iv_show_password, R.id.tv_done, R.id.iv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_show_password:
                isShowPassword = !isShowPassword;
                showPassword(isShowPassword, etSetPassword, ivShowPassword);
                break;
            case R.id.iv_clear:
                etSetPassword.setText("");
                break;
            case R.id.tv_done:
                // The empty check runs first so a blank field gets its own message rather than the
                // length message.
                if (StringUtils.isEmpty(etTxt(etSetPassword))) {
                    toast("Please input password");
                    return;
                }
                // Both bounds are inclusive: 5 characters (e.g. "abc12") or 13 are rejected, while
                // 6 and 12 pass.
                if (etTxt(etSetPassword).length() < 6 || etTxt(etSetPassword).length() > 12) {
                    toast("6~12 characters with numbers or letters.");
                    return;
                }
                requestSetPassword();
                break;
        }
    }

    private void requestSetPassword() {
        // The transformers apply in this order: unwrap the simple response, switch to the default
        // schedulers, tie the subscription to the activity lifecycle, then apply the progress bar
        // handler.
        RetrofitCreateHelper
                .createApi(LoginApi.class)
                .updatePassword(String.valueOf(AppDataUtils.getUserId()),etTxt(etSetPassword))
                .compose(ResponseHandler.rxSimpleResponseHelper())
                .compose(SchedulerHandler.rxDefaultSchedulerHelper())
                .compose(bindToLifecycle())
                .compose(ProgressHandler.applyProgressBar(this))
                .subscribe(new HttpObserver<SimpleResponse>() {
                    @Override
                    public void onNext(SimpleResponse simpleResponse) {
                        // The event is posted before finish() so other screens listening for
                        // SetPasswordEvent can react while this one closes.
                        EventBus.getDefault().post(new SetPasswordEvent());
                        finish();
                    }

                    @Override
                    public void onError(ApiException e) {
                            toast(e.getDisplayMessage());
                    }
                });
    }
}

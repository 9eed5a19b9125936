/*
 * Login screen with two modes held in switchTag. In SMS mode (1), a phone number is sent to
 * sendVerificationCode; on success, VerificationCodeActivity opens with that number. In
 * service-number mode (2), the service number and password go to loginByPassword, and the returned
 * bean is passed to MyAppUtil.login. Tapping the switch text flips the mode and swaps which input
 * groups and labels are visible. Two EventBus events trigger that same switch tap after a short
 * delay. Registration happens in onBindView and is undone in onDestroy.
 */
package com.rw.mango.ui.activity.sign;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.valtarix.sdk.net.RetrofitCreateHelper;
import com.valtarix.sdk.net.exception.ApiException;
import com.valtarix.sdk.net.handler.ProgressHandler;
import com.valtarix.sdk.net.handler.SchedulerHandler;
import com.rw.mango.R;
import com.rw.mango.bean.ServiceNumberBean;
import com.rw.mango.event.VerifyCodeEvent;
import com.rw.mango.event.VerifySuccessNoServiceNumberEvent;
import com.rw.mango.net.api.LoginApi;
import com.rw.mango.net.observer.HttpObserver;
import com.rw.mango.net.response.ResponseHandler;
import com.rw.mango.net.response.SimpleResponse;
import com.rw.mango.ui.activity.base.BaseUtilsActivity;
import com.rw.mango.ui.activity.user.TermsOfServiceActivity;
import com.rw.mango.ui.activity.user.VerificationCodeActivity;
import com.rw.mango.utils.MyAppUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录页
 */
public class LoginActivity extends BaseUtilsActivity {

    @BindView(R.id.tv_login_title)
    AppCompatTextView tvLoginTitle;

    @BindView(R.id.tv_login_desc)
    AppCompatTextView tvLoginDesc;

    @BindView(R.id.et_phone_number)
    AppCompatEditText etPhoneNumber;

    @BindView(R.id.cb_common_select)
    AppCompatCheckBox cb;

    @BindView(R.id.tv_login_by_otp_hint)
    AppCompatTextView tvLoginHint;

    @BindView(R.id.tv_login_switch)
    AppCompatTextView tvLoginSwitch;

    @BindView(R.id.tv_next)
    AppCompatTextView tvLogin;


    @BindView(R.id.et_service_number)
    AppCompatEditText etServiceNumber;

    @BindView(R.id.et_set_password)
    AppCompatEditText etSetPassword;


    @BindView(R.id.ll_enter_service_number)
    LinearLayoutCompat llEnterServiceNumber;
    @BindView(R.id.ll_set_password)
    LinearLayoutCompat llSetPassword;
    @BindView(R.id.ll_enter_phone_number)
    LinearLayoutCompat llEnterPhoneNumber;


    @BindView(R.id.iv_show_password)
    AppCompatImageView ivShowPassword;

    /**
     * Starts false and flips on each tap of the eye icon; showPassword receives the new value.
     */
    private boolean isShowPassword;

    /**
     * 1是短信验证，2是密码验证
     */
    private int switchTag = 1;

    @Override
    protected Object setLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState, View rootView) {
        EventBus.getDefault().register(this);
    }

    @OnClick({R.id.tv_login_switch, R.id.tv_next, R.id.tv_terms_of_service, R.id.iv_show_password, R.id.iv_clear_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login_switch:
                // Mode 1 to 2: hides the phone group, shows the service-number and password
                // groups, shows the OTP hint in place of the description, and relabels the button
                // to "Login".
                if (switchTag == 1) {
                    switchTag = 2;
                    tvLoginHint.setVisibility(View.VISIBLE);
                    tvLoginDesc.setVisibility(View.GONE);
                    tvLoginTitle.setText("Login via Service Number");
                    tvLoginSwitch.setText("Login via SMS Code");
                    llEnterPhoneNumber.setVisibility(View.GONE);
                    llEnterServiceNumber.setVisibility(View.VISIBLE);
                    llSetPassword.setVisibility(View.VISIBLE);
                    tvLogin.setText("Login");
                } else {
                    // Mode 2 back to 1: reverses each visibility change and restores the SMS
                    // description text, which mode 2 hid.
                    switchTag = 1;
                    tvLoginHint.setVisibility(View.GONE);
                    tvLoginDesc.setVisibility(View.VISIBLE);
                    tvLoginTitle.setText("Login via SMS Code");
                    tvLoginDesc.setText("Please enter your phone number to receive an SMS Code for login");
                    tvLoginSwitch.setText("Login via Service Number");
                    llEnterPhoneNumber.setVisibility(View.VISIBLE);
                    llEnterServiceNumber.setVisibility(View.GONE);
                    llSetPassword.setVisibility(View.GONE);
                    tvLogin.setText("Next");
                }
                break;
            case R.id.tv_next:
                // In SMS mode, an empty phone field shows a toast and returns before any request
                // is made.
                if (switchTag == 1) {
                    if (StringUtils.isEmpty(etTxt(etPhoneNumber))) {
                        toast("Please enter contact number");
                        return;
                    }
                    requestSmsCode(etTxt(etPhoneNumber));
                } else {
                    // Both fields are required. The service number is checked first, so only one
                    // toast appears per tap.
                    if (StringUtils.isEmpty(etTxt(etServiceNumber))) {
                        toast("Please enter service number");
                        return;
                    }
                    if (StringUtils.isEmpty(etTxt(etSetPassword))){
                        toast("Please enter password");
                        return;
                    }
                    requestLogin();
                }
                break;
            case R.id.tv_terms_of_service:
                open(TermsOfServiceActivity.class);
                break;
            case R.id.iv_show_password:
                // The flag is flipped before the call, so the first tap passes true.
                isShowPassword = !isShowPassword;
                showPassword(isShowPassword, etSetPassword, ivShowPassword);
                break;
            case R.id.iv_clear_password:
                // Clears only the password field; the service number is kept.
                etSetPassword.setText("");
                break;
        }
    }

    private void requestLogin() {
        // Reads both fields at call time and sends them unchanged. A successful response hands the
        // bean to MyAppUtil.login; a failure shows the error's display message.
        RetrofitCreateHelper.createApi(LoginApi.class)
                .loginByPassword(etTxt(etServiceNumber), etTxt(etSetPassword))
                .compose(ResponseHandler.rxResponseHelper())
                .compose(SchedulerHandler.rxDefaultSchedulerHelper())
                .compose(bindToLifecycle())
                .compose(ProgressHandler.applyProgressBar(this))
                .subscribe(new HttpObserver<ServiceNumberBean>() {
                    @Override
                    public void onNext(ServiceNumberBean mServiceNumberBean) {
                        MyAppUtil.login(LoginActivity.this, mServiceNumberBean);
                    }

                    @Override
                    public void onError(ApiException e) {
                        toast(e.getDisplayMessage());
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onBindView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVerifyCodeEvent(VerifyCodeEvent event) {
        // After 200 ms, the switch view gets a click, which runs onViewClicked just like a user
        // tap. This toggles the mode rather than setting one: from mode 1 it goes to 2, but if the
        // screen is already in mode 2 it goes back to 1.
        tvLoginSwitch.postDelayed(new Runnable() {
            @Override
            public void run() {
                tvLoginSwitch.performClick();
            }
        }, 200);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVerifySuccessNoServiceNumberEvent(VerifySuccessNoServiceNumberEvent event) {
        // Same delayed toggle as onVerifyCodeEvent, with the same effect of flipping whichever
        // mode is current.
        tvLoginSwitch.postDelayed(new Runnable() {
            @Override
            public void run() {
                tvLoginSwitch.performClick();
            }
        }, 200);
    }

    private void requestSmsCode(String phoneNumber) {
        // Requests an SMS code for the given number. The response is unwrapped as a simple success
        // flag plus message. A null response does nothing.
        RetrofitCreateHelper.createApi(LoginApi.class)
                .sendVerificationCode(phoneNumber)
                .compose(ResponseHandler.rxSimpleResponseHelper())
                .compose(SchedulerHandler.rxDefaultSchedulerHelper())
                .compose(bindToLifecycle())
                .compose(ProgressHandler.applyProgressBar(this))
                .subscribe(new HttpObserver<SimpleResponse>() {
                    @Override
                    public void onNext(SimpleResponse simpleResponse) {
                        if (simpleResponse != null) {
                            // Any non-empty server message is shown, whether or not the request
                            // succeeded.
                            if (!StringUtils.isEmpty(simpleResponse.getMsg())) {
                                toast(simpleResponse.getMsg());
                            }
                            // Navigation happens only on success.
                            if (simpleResponse.isSuccess()) {
                                Bundle bundle = new Bundle();
                                // The phone number is read from the field again when the response
                                // arrives, not taken from the phoneNumber argument, and is stored
                                // under the key "etPhoneNumber".
                                bundle.putString("etPhoneNumber", etTxt(etPhoneNumber));
                                open(VerificationCodeActivity.class, bundle);
                            }
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        toast(e.getDisplayMessage());
                    }
                });
    }

}

/*
 * Handles one-time-code login for a phone number taken from the launching intent. On open it
 * starts a sixty-second countdown in the prompt text. When the countdown completes, the prompt
 * ends in a tappable "Resend" link, which restarts the countdown and asks the server for a new
 * code. A completed four-character entry, or a later tap on the verify button, sends the number
 * and code to loginByOTP. Success opens VerifySuccessActivity with the returned list as JSON, and
 * failure shows the error under the input.
 */
package com.rw.mango.ui.activity.user;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.valtarix.sdk.net.RetrofitCreateHelper;
import com.valtarix.sdk.net.exception.ApiException;
import com.valtarix.sdk.net.handler.ProgressHandler;
import com.valtarix.sdk.net.handler.SchedulerHandler;
import com.rw.mango.R;
import com.rw.mango.bean.ServiceNumberBean;
import com.rw.mango.event.VerifyCodeEvent;
import com.rw.mango.net.api.LoginApi;
import com.rw.mango.net.observer.HttpObserver;
import com.rw.mango.net.response.ResponseHandler;
import com.rw.mango.net.response.SimpleResponse;
import com.rw.mango.ui.activity.base.BaseUtilsActivity;
import com.rw.mango.ui.widgets.verificationcode.VerificationCodeView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class VerificationCodeActivity extends BaseUtilsActivity {

    /**
     * phoneNumber comes from the intent extra, and inputVerifyCode stays null until a
     * four-character entry is completed.
     */
    private String phoneNumber, inputVerifyCode;
    @BindView(R.id.tv_content)
    AppCompatTextView tvContent;
    @BindView(R.id.tv_code_invalid_hint)
    AppCompatTextView tvCodeInvalidHint;
    @BindView(R.id.vcv_veri_code_input)
    VerificationCodeView vcvVeriCodeInput;


    @Override
    protected Object setLayout() {
        return R.layout.activity_sms_verification;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState, View rootView) {
        // initData runs first because the countdown text formats phoneNumber into the prompt.
        initData();
        updateTime();
        initVeriCodeInput();
    }

    private void initData() {
        phoneNumber = getIntentString("etPhoneNumber");
    }

    private void initVeriCodeInput() {
        vcvVeriCodeInput.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                String inputContent = vcvVeriCodeInput.getInputContent();
                // Content of any other length is ignored, so nothing is sent until exactly four
                // characters are entered; the accepted code is also kept for the verify button.
                if (inputContent.length() == 4) {
                    inputVerifyCode = inputContent;

                    verifyCode(phoneNumber, inputVerifyCode);
                }
            }

            @Override
            public void deleteContent() {
            }
        });
    }

    private void requestSmsCode(String mobile) {
        RetrofitCreateHelper.createApi(LoginApi.class)
                .sendVerificationCode(mobile)
                .compose(ResponseHandler.rxSimpleResponseHelper())
                .compose(SchedulerHandler.rxDefaultSchedulerHelper())
                .compose(bindToLifecycle())
                .compose(ProgressHandler.applyProgressBar(this))
                .subscribe(new HttpObserver<SimpleResponse>() {
                    @Override
                    public void onNext(SimpleResponse simpleResponse) {
                        // The server message is shown only when present, and the countdown is then
                        // restarted, which replaces the one the Resend tap started.
                        if (simpleResponse != null && !StringUtils.isEmpty(simpleResponse.getMsg())) {
                            toast(simpleResponse.getMsg());
                        }
                        updateTime();
                    }

                    @Override
                    public void onError(ApiException ex) {
                        // The countdown the tap started is stopped, so it can't cover the Resend
                        // link.
                        if (mTimer != null) {
                            mTimer.dispose();
                        }
                        initTime();
                        toast(ex.getDisplayMessage());
                    }
                });

    }

    private void verifyCode(String phoneNumber, String verifyCode) {
        RetrofitCreateHelper.createApi(LoginApi.class)
                .loginByOTP(phoneNumber, verifyCode)
                .compose(ResponseHandler.rxResponseHelper())
                .compose(SchedulerHandler.rxDefaultSchedulerHelper())
                .compose(bindToLifecycle())
                .compose(ProgressHandler.applyProgressBar(this))
                .subscribe(new HttpObserver<ArrayList<ServiceNumberBean>>(){
                    @Override
                    public void onNext(ArrayList<ServiceNumberBean> cardInfos) {
                        tvCodeInvalidHint.setVisibility(View.GONE);
                        Bundle bundle = new Bundle();
                        // The list reaches the next screen as a JSON string under "cardInfos", so
                        // that screen must parse it back.
                        bundle.putString("cardInfos", GsonUtils.toJson(cardInfos));
                        open(VerifySuccessActivity.class, bundle, true);

                    }

                    @Override
                    public void onError(ApiException ex) {
                        // The hint stays visible with this message until a later successful
                        // verification hides it.
                        tvCodeInvalidHint.setVisibility(View.VISIBLE);
                        tvCodeInvalidHint.setText(ex.getDisplayMessage());
                    }
                });
    }

    @OnClick({R.id.btn_verify, R.id.btn_login_via_service_number})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_verify:
                // Does nothing until a full code has been entered, because inputVerifyCode is null
                // before then.
                if (inputVerifyCode != null && inputVerifyCode.length() == 4)
                    verifyCode(phoneNumber, inputVerifyCode);
                break;
            case R.id.btn_login_via_service_number:
                // The event is posted on the default EventBus before this screen finishes, so any
                // registered subscriber receives it.
                EventBus.getDefault().post(new VerifyCodeEvent());
                finish();
                break;
        }
    }

    /**
     * Click target for the "Resend" text. A tap first restarts the countdown, which replaces the
     * link with the running timer text, and then requests a new code.
     */
    private class TextClick extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            updateTime();
            requestSmsCode(phoneNumber);
        }

        /**
         * Leaving this empty skips ClickableSpan's default link colour and underline, so the
         * ForegroundColorSpan colour is what shows.
         */
        @Override
        public void updateDrawState(TextPaint ds) {

        }
    }

    private void initTime() {
        // Both spans cover the final six characters, which equal "Resend" only if the
        // send_code_desc format ends with its second argument.
        String codeDesc = String.format(getResources().getString(R.string.send_code_desc), phoneNumber, "Resend");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(codeDesc);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_orange_76));
        spannableStringBuilder.setSpan(foregroundColorSpan, spannableStringBuilder.length() - 6, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is required for the ClickableSpan to receive taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        spannableStringBuilder.setSpan(new TextClick(), spannableStringBuilder.length() - 6, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(spannableStringBuilder);
    }

    /**
     * Countdown length in seconds, used both as the take count and as the base the tick index is
     * subtracted from.
     */
    private int mTime = 60;

    /**
     * The running countdown, stopped before another starts so only one writes the label.
     */
    private Disposable mTimer;

    private void updateTime() {
        if (mTimer != null) {
            mTimer.dispose();
        }
        // The immediate "60s" text fills the one-second gap before interval emits its first tick.
        String codeDesc = String.format(getResources().getString(R.string.send_code_desc), phoneNumber, "60s");
        tvContent.setText(codeDesc);

        Observable.interval(1, TimeUnit.SECONDS)
                .take(mTime)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) {
                        // Tick indexes 0 to 59 map to 60 down to 1, and onNext subtracts one more,
                        // so the label reads 59s on the first tick and 0s on the last.
                        return mTime - aLong;
                    }
                })
                .compose(SchedulerHandler.rxDefaultSchedulerHelper())
                .compose(bindToLifecycle())
                .subscribe(getObserver());
    }

    private Observer getObserver() {
        return new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Kept so that updateTime and the error path of requestSmsCode can stop this
                // countdown.
                mTimer = d;
            }

            @Override
            public void onNext(Long aLong) {
                String time = String.valueOf(aLong - 1);
                String content = StringUtils.isEmpty(time) ? "" : String.format(getResources().getString(R.string.send_code_desc), phoneNumber, time + "s");
                tvContent.setText(content);
            }

            @Override
            public void onError(Throwable e) {
                toast(e.getMessage());
            }

            @Override
            public void onComplete() {
                // After the sixtieth tick the stream completes, and the prompt is swapped for the
                // clickable Resend text.
                initTime();
            }
        };
    }
}

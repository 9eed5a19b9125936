/*
 * Second step of the SIM home-delivery flow: shows a resend countdown for the phone number
 * received in the intent, collects a four-digit code and submits it. onBindView reads the number,
 * starts the countdown with updateTime and registers the input listener. A completed four-digit
 * entry or the verify button calls verifyCode, whose success opens SimHomeDeliveryActivity. The
 * countdown observer writes each remaining second into tvContent, and on completion initTime swaps
 * in a tappable Resend link that restarts the countdown and requests a new code.
 */
package com.rw.mango.ui.activity.device;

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

import com.blankj.utilcode.util.StringUtils;
import com.valtarix.sdk.net.RetrofitCreateHelper;
import com.valtarix.sdk.net.exception.ApiException;
import com.valtarix.sdk.net.handler.ProgressHandler;
import com.valtarix.sdk.net.handler.SchedulerHandler;
import com.rw.mango.R;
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

import java.util.concurrent.TimeUnit;

/**
 * <p>
 * Describe : SimVerificationCodeActivity
 */
public class SimVerificationCodeActivity extends BaseUtilsActivity {

    @BindView(R.id.tv_navi_title)
    AppCompatTextView tvNaviTitle;
    @BindView(R.id.tv_content)
    AppCompatTextView tvContent;
    @BindView(R.id.tv_code_invalid_hint)
    AppCompatTextView tvCodeInvalidHint;
    @BindView(R.id.vcv_veri_code_input)
    VerificationCodeView vcvVeriCodeInput;

    /**
     * Read from the intent extra "etPhoneNumber" in initData; it is shown in every countdown text
     * and sent with every request.
     */
    private String phoneNumber;
    /**
     * Countdown length in seconds: it caps the ticks in take and is the base the map subtracts
     * from. updateTime writes the first label as the literal "60s", so changing this value leaves
     * that first label out of step.
     */
    private int mTime = 60;
    /**
     * The running countdown, stopped before another starts so only one writes the label.
     */
    private Disposable mTimer;
    /**
     * Stays null until the input view reports a complete four-digit entry, so the verify button
     * does nothing before then.
     */
    private String inputVerifyCode;

    @Override
    protected void initNaviHeadView() {
        tvNaviTitle.setText("SIM Home Delivery");
    }

    @Override
    protected Object setLayout() {
        return R.layout.activity_sim_verification;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState, View rootView) {
        initNaviHeadView();
        initData();
        // The countdown starts as soon as the screen opens, because SimVerifyActivity has already
        // requested the SMS code before launching this one.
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
                // Only a full four-digit entry is stored and submitted at once; any other length
                // leaves the last stored code unchanged.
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

    /**
     * 请求验证码
     */
    private void requestSmsCode(String phoneNumber) {
        RetrofitCreateHelper.createApi(LoginApi.class).sendApplyVerificationCode(phoneNumber)
                .compose(ResponseHandler.rxSimpleResponseHelper())
                .compose(SchedulerHandler.rxDefaultSchedulerHelper())
                .compose(bindToLifecycle())
                .compose(ProgressHandler.applyProgressBar(this))
                .subscribe(new HttpObserver<SimpleResponse>() {
                    @Override
                    public void onNext(SimpleResponse simpleResponse) {
                        if (null != simpleResponse && !StringUtils.isEmpty(simpleResponse.getMsg())) {
                            toast(simpleResponse.getMsg());
                        }
                        // TextClick already restarted the countdown when the request went out, so
                        // this restarts it again from the moment the server answers.
                        updateTime();
                    }

                    @Override
                    public void onError(ApiException e) {
                        // On failure the countdown the tap started is stopped and the Resend link is
                        // restored, so the user can request a code again.
                        if (mTimer != null) {
                            mTimer.dispose();
                        }
                        initTime();
                        toast(e.getDisplayMessage());
                    }
                });
    }

    private void verifyCode(String phoneNumber, String inputVerifyCode) {
        RetrofitCreateHelper.createApi(LoginApi.class).verifyCode(phoneNumber, inputVerifyCode)
                .compose(ResponseHandler.rxSimpleResponseHelper())
                .compose(SchedulerHandler.rxDefaultSchedulerHelper())
                .compose(bindToLifecycle())
                .compose(ProgressHandler.applyProgressBar(this))
                .subscribe(new HttpObserver<SimpleResponse>() {
                    @Override
                    public void onNext(SimpleResponse simpleResponse) {
                        Bundle bundle = new Bundle();
                        bundle.putString("phoneNumber", phoneNumber);
                        // The number is passed on under the key "phoneNumber". On failure only a
                        // toast appears, and the stored code remains, so the verify button can
                        // retry it.
                        open(SimHomeDeliveryActivity.class, bundle, true);
                    }

                    @Override
                    public void onError(ApiException e) {
                        toast(e.getDisplayMessage());
                    }
                });
    }

    @OnClick({R.id.btn_verify, R.id.tv_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_verify:
                // Tapping verify before four digits have been completed returns silently, with no
                // message to the user.
                if (inputVerifyCode == null || inputVerifyCode.length() != 4) {
                    return;
                }
                verifyCode(phoneNumber, inputVerifyCode);
                break;
            case R.id.tv_record:
                refreshApplyRecords(phoneNumber);
                break;
        }
    }

    /**
     * Click target for the Resend link built by initTime. The empty updateDrawState stops
     * ClickableSpan from applying its default link colour and underline, so the orange
     * ForegroundColorSpan is the only styling.
     */
    private class TextClick extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
        }

        @Override
        public void onClick(View widget) {
            // Restarting first replaces the link with countdown text, so the link cannot be tapped
            // again while the request runs.
            updateTime();
            requestSmsCode(phoneNumber);
        }
    }

    /**
     * Builds the idle text after the countdown ends or a resend fails. Both spans cover the last
     * six characters, which are "Resend" only when the send_code_desc format ends with its second
     * argument.
     */
    private void initTime() {
        SpannableStringBuilder builder = new SpannableStringBuilder(String.format(getResources().getString(R.string.send_code_desc), phoneNumber, "Resend"));
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_orange_76));
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        builder.setSpan(foregroundColorSpan, builder.length() - 6, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        builder.setSpan(new TextClick(), builder.length() - 6, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(builder);
    }

    private void updateTime() {
        if (mTimer != null) {
            mTimer.dispose();
        }
        tvContent.setText(String.format(getResources().getString(R.string.send_code_desc), phoneNumber, "60s"));
        // interval emits 0, 1, 2, … each second. take(mTime) stops after 60 ticks, and the map
        // turns them into 60 down to 1.
        Observable.interval(1, TimeUnit.SECONDS)
                .take(mTime)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) {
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
                mTimer = d;
            }

            @Override
            public void onNext(Long value) {
                // One more is subtracted so the label reads 59s on the first tick and 0s on the
                // last: a mapped 60 shows 59s, and a mapped 1 shows 0s.
                String s = String.valueOf(value - 1);
                tvContent.setText(StringUtils.isEmpty(s) ? "" : String.format(getResources().getString(R.string.send_code_desc), phoneNumber, s + "s"));
            }

            @Override
            public void onError(Throwable e) {
                toast(e.getMessage());
            }

            @Override
            public void onComplete() {
                // A disposed countdown never completes, so a restart does not bring the link back
                // early; it appears only after the final tick.
                initTime();
            }
        };
    }
}

/*
 * First step of the SIM home-delivery flow: the user types a contact number and then either
 * requests an SMS code or refreshes past application records. Next sends the code request, and
 * when the response reports success it opens SimVerificationCodeActivity with the number under
 * "etPhoneNumber", the key that screen reads. Both buttons stop with a toast while the field is
 * empty.
 */
package com.rw.mango.ui.activity.device;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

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

/**
 * <p>
 * Describe : SimVerifyActivity
 */
public class SimVerifyActivity extends BaseUtilsActivity {

    @BindView(R.id.tv_navi_title)
    AppCompatTextView tvNaviTitle;
    @BindView(R.id.et_phone_number)
    AppCompatEditText etPhoneNumber;

    @Override
    protected void initNaviHeadView() {
        tvNaviTitle.setText("SIM Home Delivery");
    }

    @Override
    protected Object setLayout() {
        return R.layout.activity_sim_verify;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState, View rootView) {
        initNaviHeadView();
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
                        // Any non-empty server message is shown whether or not the request
                        // succeeded; only isSuccess moves on to the code screen.
                        if(null!=simpleResponse){
                            if(!StringUtils.isEmpty(simpleResponse.getMsg())) {
                                toast(simpleResponse.getMsg());
                            }
                            if(simpleResponse.isSuccess()){
                                Bundle bundle= new Bundle();
                                // The number is read again from the field when the response
                                // arrives; it is not taken from the requestSmsCode argument.
                                bundle.putString("etPhoneNumber",etTxt(etPhoneNumber));
                                open(SimVerificationCodeActivity.class,bundle);
                            }
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // On failure the user stays here with the number still in the field, so
                        // Next can be tapped again.
                        toast(e.getDisplayMessage());
                    }
                });
    }

    @OnClick({R.id.tv_next, R.id.tv_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                // Only emptiness is checked here; the client makes no check on the number's
                // format.
                if (StringUtils.isEmpty(etTxt(etPhoneNumber))) {
                    toast("Please enter contact number");
                    return;
                }
                requestSmsCode(etTxt(etPhoneNumber));
                break;
            case R.id.tv_record:
                if (StringUtils.isEmpty(etTxt(etPhoneNumber))) {
                    toast("Please enter contact number");
                    return;
                }
                refreshApplyRecords(etTxt(etPhoneNumber));
                break;
        }
    }
}

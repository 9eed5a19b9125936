/*
 * Shows the checkout for one plan, which arrives as JSON in the "data" extra. The screen shows the
 * plan's name, its price and one row per key/value entry, and it prefills the service number when
 * a user is logged in. Paying goes through a fixed chain: a confirm dialog, then payOrder creates
 * the order and stores it in payBean. requestPayType then lists the payment methods in a dialog,
 * the chosen method comes back through onSelectPayType, and requestPayOrder either finishes the
 * purchase or opens the returned pay URL in a web view. A PayCompleteEvent of type 3 closes the
 * screen. The other button looks up the number's current plan and opens CurrentPlanActivity.
 */
package com.rw.mango.ui.activity.order;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.valtarix.sdk.net.RetrofitCreateHelper;
import com.valtarix.sdk.net.exception.ApiException;
import com.valtarix.sdk.net.handler.ProgressHandler;
import com.valtarix.sdk.net.handler.SchedulerHandler;
import com.rw.mango.R;
import com.rw.mango.bean.MyPhonePlanBean;
import com.rw.mango.bean.MyPhonePlanBean.TaoCanDetailBean;
import com.rw.mango.bean.PackBean;
import com.rw.mango.bean.PackBean.PayTypePacksBean.PlanTypeVOSBean.SourcePlanGaugesBean.SourcePlansListBean;
import com.rw.mango.bean.PayTargetBean;
import com.rw.mango.bean.PayTypeBean;
import com.rw.mango.bean.PlanPayBean;
import com.rw.mango.event.PayCompleteEvent;
import com.rw.mango.net.api.OrderApi;
import com.rw.mango.net.api.PlanApi;
import com.rw.mango.net.observer.HttpObserver;
import com.rw.mango.net.response.ResponseHandler;
import com.rw.mango.net.response.SimpleAllResponse;
import com.rw.mango.ui.activity.base.BaseUtilsActivity;
import com.rw.mango.ui.activity.user.CurrentPlanActivity;
import com.rw.mango.ui.dialog.DialogSelectPayType;
import com.rw.mango.utils.AppDataUtils;
import com.rw.mango.utils.MyAppUtil;
import com.rw.mango.utils.ViewHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单详情
 */
public class CheckOrderActivity extends BaseUtilsActivity implements DialogSelectPayType.SelectPayTypeListener {
    /**
     * The five view fields are assigned by CheckOrderActivity_ViewBinding and set back to null
     * when it unbinds.
     */
    @BindView(R.id.tv_navi_title)
    AppCompatTextView tvNaviTitle;
    /**
     * The service number typed or prefilled here is sent to payPlans and getPhonePlans and shown
     * in the confirm dialog. Both buttons refuse to act while it is empty.
     */
    @BindView(R.id.tv_contact_number)
    AppCompatEditText tvContactNumber;
    @BindView(R.id.tv_plan_name)
    AppCompatTextView tvPlanName;
    @BindView(R.id.ll_infos)
    LinearLayoutCompat llInfos;
    @BindView(R.id.tv_price)
    AppCompatTextView tvPrice;
    /**
     * Set only by a successful payOrder response. Its id is the order id later passed to
     * requestPayType and requestPayOrder. onSelectPayType does nothing while it is null.
     */
    private PlanPayBean payBean;
    /**
     * A new dialog is created for every pay-type response. It is dismissed in onSelectPayType once
     * a payment request has been sent.
     */
    private DialogSelectPayType mDialogSelectPayType;
    /**
     * Parsed once in initViews and read again by the confirm dialog and payOrder.
     */
    private SourcePlansListBean data;

    @Override
    protected Object setLayout() {
        return R.layout.activity_check_order;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState, View rootView) {
        // Registration lasts until onDestroy. It is what lets onCheckOrderPayCompleteEvent receive
        // the web payment result.
        EventBus.getDefault().register(this);
        initNaviHeadView();
        initViews();
    }

    private void initViews() {
        String dataStr = getIntentString("data");
        // The "data" extra must hold SourcePlansListBean JSON, because the lines below read its
        // fields without a check.
        data = GsonUtils.fromJson(dataStr, SourcePlansListBean.class);
        if (MyAppUtil.isLogin()) {
            tvContactNumber.setText(AppDataUtils.getUserInfo().getCardNo());
            // Moves the cursor to the end of the prefilled number.
            tvContactNumber.setSelection(AppDataUtils.getUserInfo().getCardNo().length());
        }
        tvPlanName.setText(String.format("Plan:%s", data.getSourcePlanGaugeShow()));
        tvPrice.setText(data.getPriceShow());
        // Clearing first means the container ends up with exactly one inflated title/content row
        // per kvDescShow entry. For example, three entries give three rows.
        llInfos.removeAllViews();
        for (PackBean.PayTypePacksBean.PlanTypeVOSBean.SourcePlanGaugesBean.SourcePlansListBean.KvDescShowBean kvDescShow : data.getKvDescShow()) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_dialog_plan_details, null);
            AppCompatTextView tvTitle = ViewHolder.get(view, R.id.tv_title);
            AppCompatTextView tvContent = ViewHolder.get(view, R.id.tv_content);
            tvTitle.setText(kvDescShow.getK());
            tvContent.setText(kvDescShow.getV());
            llInfos.addView(view);
        }
    }

    @OnClick({R.id.tv_view_current_plan, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_view_current_plan:
                // A number is needed because getPhonePlans looks up the plan for that number.
                if (StringUtils.isEmpty(etTxt(tvContactNumber))) {
                    toast(getString(R.string.hint_input_the_mobile_number));
                } else {
                    refreshCurrentPhonePlan();
                }
                break;
            case R.id.tv_pay:
                if (StringUtils.isEmpty(etTxt(tvContactNumber))) {
                    toast(getString(R.string.hint_input_the_mobile_number));
                    return;
                }
                // Nothing is sent unless Confirm is pressed. Cancel only closes the dialog.
                new AlertDialog.Builder(this)
                        .setTitle("Purchase Confirm")
                        .setMessage(String.format("Service Number : %s\nProduct : %s", etTxt(tvContactNumber), data.getPlansName()))
                        .setNegativeButton("Cancel", null)
                        .setPositiveButton("Confirm", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                payOrder();
                            }
                        })
                        .show();
                break;
        }
    }

    @Override
    protected void initNaviHeadView() {
        tvNaviTitle.setText("Check Order");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after the base teardown, which balances the register call in onBindView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 支付 包月计划
     */
    private void payOrder() {
        // The plan id is turned into a string by concatenation. Each call in this file goes
        // through the same stages: unwrap the response, switch schedulers, bind to the activity
        // lifecycle, then show a progress indicator. On error, this step shows a titled dialog
        // instead of a toast.
        RetrofitCreateHelper.createApi(OrderApi.class).payPlans(etTxt(tvContactNumber), "" + data.getId())
                .compose(ResponseHandler.rxResponseHelper())
                .compose(SchedulerHandler.rxDefaultSchedulerHelper())
                .compose(bindToLifecycle())
                .compose(ProgressHandler.applyProgressBar(this))
                .subscribe(new HttpObserver<PlanPayBean>() {
                    @Override
                    public void onNext(PlanPayBean mPlanPayBean) {
                        if (mPlanPayBean != null) {
                            payBean = mPlanPayBean;
                            // A null response stops the chain here, so no payment types are
                            // fetched.
                            requestPayType(payBean.getId());
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        showDialogWithTitle(e.getDisplayMessage(), "Error");
                    }
                });
    }

    /**
     * 请求用户真实的套餐信息
     */
    private void refreshCurrentPhonePlan() {
        // CurrentPlanActivity opens only when the response carries a taoCanDetail, passed on as
        // JSON under "data". Otherwise nothing happens.
        RetrofitCreateHelper.createApi(PlanApi.class).getPhonePlans(etTxt(tvContactNumber))
                .compose(ResponseHandler.rxResponseHelper())
                .compose(SchedulerHandler.rxDefaultSchedulerHelper())
                .compose(bindToLifecycle())
                .compose(ProgressHandler.applyProgressBar(this))
                .subscribe(new HttpObserver<MyPhonePlanBean>() {
                    @Override
                    public void onNext(MyPhonePlanBean mMyPhonePlanBean) {
                        if (mMyPhonePlanBean != null) {
                            TaoCanDetailBean taoCanDetail = mMyPhonePlanBean.getTaoCanDetail();
                            if (taoCanDetail != null) {
                                Bundle bundle = new Bundle();
                                bundle.putString("data", GsonUtils.toJson(taoCanDetail));
                                ActivityUtils.startActivity(bundle, CurrentPlanActivity.class);
                            }
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        toast(e.getDisplayMessage());
                    }
                });
    }

    /**
     * 请求订单支付类型
     *
     * @param packOrderId 订单ID
     */
    private void requestPayType(long packOrderId) {
        // Asks for the payment methods available for the order created by payOrder, for the
        // current user id.
        RetrofitCreateHelper.createApi(OrderApi.class).queryPayPlansPayments(packOrderId, AppDataUtils.getUserId())
                .compose(ResponseHandler.rxResponseHelper())
                .compose(SchedulerHandler.rxDefaultSchedulerHelper())
                .compose(bindToLifecycle())
                .compose(ProgressHandler.applyProgressBar(this))
                .subscribe(new HttpObserver<PayTypeBean>() {
                    @Override
                    public void onNext(PayTypeBean mPayTypeBean) {
                        mDialogSelectPayType = new DialogSelectPayType(CheckOrderActivity.this, mPayTypeBean.getPayments(), null, CheckOrderActivity.this);
                        mDialogSelectPayType.show();
                    }

                    @Override
                    public void onError(ApiException e) {
                        toast(e.getDisplayMessage());
                    }
                });
    }

    /**
     * 套餐订单支付
     *
     * @param packOrderId 订单ID
     * @param payId 支付方式ID
     */
    private void requestPayOrder(long packOrderId, long payId) {
        // Unlike the other calls, this one uses rxSimpleAllResponseHelper. It keeps the wrapper,
        // so its getObj is checked for null below.
        RetrofitCreateHelper.createApi(OrderApi.class).orderPay(packOrderId, payId, AppDataUtils.getUserId())
                .compose(ResponseHandler.rxSimpleAllResponseHelper())
                .compose(SchedulerHandler.rxDefaultSchedulerHelper())
                .compose(bindToLifecycle())
                .compose(ProgressHandler.applyProgressBar(this, false))
                .subscribe(new HttpObserver<SimpleAllResponse<PayTargetBean>>() {
                    @Override
                    public void onNext(SimpleAllResponse<PayTargetBean> simpleResponse) {
                        if (simpleResponse == null || simpleResponse.getObj() == null) {
                            return;
                        }
                        PayTargetBean payTarget = simpleResponse.getObj();
                        // If the payment has already succeeded, the success message is shown. A
                        // logged-in user is taken to PackOrdersActivity and this screen finishes;
                        // otherwise the screen just finishes.
                        if (payTarget.isPaySuccess()) {
                            //购买成功了
                            toast(payTarget.getSuccessMsg());
                            if (MyAppUtil.isLogin()) {
                                //购买成功打开列表
                                open(PackOrdersActivity.class, true);
                            } else {
                                finish();
                            }
                        } else {
                            // Without a pay URL, an unsuccessful result shows nothing.
                            if (StringUtils.isEmpty(payTarget.getPayUrl())) return;
                            //打开webView支付
                            Bundle bundle = new Bundle();
                            bundle.putString("url", payTarget.getPayUrl());
                            // payFrom 3 is the same value that onCheckOrderPayCompleteEvent checks
                            // for.
                            bundle.putInt("payFrom", 3);
                            MyAppUtil.openWebView(bundle);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        toast(e.getDisplayMessage());
                    }
                });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckOrderPayCompleteEvent(PayCompleteEvent event) {
        // Runs on the main thread. Events with any type other than 3 are ignored.
        if (event.getType() == 3) {
            //从网页中返回的
            finish();
        }
    }

    @Override
    public void onSelectPayType(PayTypeBean.PaymentsBean mPaymentsBean) {
        // Payment needs both the created order and a chosen method. Example: with payBean id 42
        // and payId 7, requestPayOrder(42, 7) is sent and then the dialog closes.
        if (payBean != null && mPaymentsBean != null) {
            //支付
            requestPayOrder(payBean.getId(), mPaymentsBean.getPayId());
            if (mDialogSelectPayType != null) {
                mDialogSelectPayType.dismiss();
            }
        }
    }
}

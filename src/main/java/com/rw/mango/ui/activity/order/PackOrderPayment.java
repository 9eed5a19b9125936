/*
 * pay() builds a one-off instance for an order id and fetches its payment options, and the options
 * dialog reports the choice back through onSelectPayType. That choice is sent with orderPay, and
 * then the dialog closes. The answer either toasts the server's message or opens the payment page
 * in a web view. Both requests are bound to the activity's lifecycle and show a progress bar, and
 * every error ends as a toast of its display message.
 */
package com.rw.mango.ui.activity.order;

import android.os.Bundle;

import com.blankj.utilcode.util.StringUtils;
import com.valtarix.sdk.net.RetrofitCreateHelper;
import com.valtarix.sdk.net.exception.ApiException;
import com.valtarix.sdk.net.handler.ProgressHandler;
import com.valtarix.sdk.net.handler.SchedulerHandler;
import com.rw.mango.bean.PayTargetBean;
import com.rw.mango.bean.PayTypeBean;
import com.rw.mango.net.api.OrderApi;
import com.rw.mango.net.observer.HttpObserver;
import com.rw.mango.net.response.ResponseHandler;
import com.rw.mango.net.response.SimpleAllResponse;
import com.rw.mango.ui.activity.base.BaseUtilsActivity;
import com.rw.mango.ui.dialog.DialogSelectPayType;
import com.rw.mango.utils.AppDataUtils;
import com.rw.mango.utils.MyAppUtil;

/**
 * Pays one pack order: its payment options in a dialog, then the chosen one. Used wherever an
 * order can be paid (the pack order lists and the order's detail).
 */
public class PackOrderPayment implements DialogSelectPayType.SelectPayTypeListener {

    private final BaseUtilsActivity activity;
    private final long packOrderId;
    /**
     * Null until the options have loaded. It is kept so that onSelectPayType can close the dialog
     * that called it.
     */
    private DialogSelectPayType mDialogSelectPayType;

    /**
     * Private, so instances come only from pay().
     */
    private PackOrderPayment(BaseUtilsActivity activity, long packOrderId) {
        this.activity = activity;
        this.packOrderId = packOrderId;
    }

    /**
     * The caller keeps nothing; the new instance is reached through the request's observer and
     * later the dialog's listener.
     */
    public static void pay(BaseUtilsActivity activity, long packOrderId) {
        new PackOrderPayment(activity, packOrderId).requestPayType();
    }

    /**
     * Loads the payment options for the order and shows them in a dialog. The dialog reports the
     * user's choice to onSelectPayType.
     */
    private void requestPayType() {
        // This helper hands onNext the payload alone, a PayTypeBean, not the server envelope.
        RetrofitCreateHelper.createApi(OrderApi.class)
                .queryPayPlansPayments(packOrderId, AppDataUtils.getUserId())
                .compose(ResponseHandler.rxResponseHelper())
                .compose(SchedulerHandler.rxDefaultSchedulerHelper())
                .compose(activity.bindToLifecycle())
                .compose(ProgressHandler.applyProgressBar(activity))
                .subscribe(new HttpObserver<PayTypeBean>() {
                    @Override
                    public void onNext(PayTypeBean mPayTypeBean) {
                        // Each successful load makes a new dialog and replaces the stored
                        // reference, so only the latest one is dismissed.
                        mDialogSelectPayType = new DialogSelectPayType(activity, mPayTypeBean.getPayments(), null, PackOrderPayment.this);
                        mDialogSelectPayType.show();
                    }

                    @Override
                    public void onError(ApiException e) {
                        activity.toast(e.getDisplayMessage());
                    }
                });
    }

    @Override
    public void onSelectPayType(PayTypeBean.PaymentsBean mPaymentsBean) {
        // The dialog is dismissed only after the pay request has been sent.
        if (mPaymentsBean != null){
            // A null choice sends nothing and leaves the dialog open.
            requestPayOrder(mPaymentsBean.getPayId());
            if (mDialogSelectPayType != null) {
                mDialogSelectPayType.dismiss();
            }
        }
    }

    private void requestPayOrder(long payTypeId) {
        // Here the whole envelope reaches onNext, because its msg is shown when the order is paid
        // at once.
        RetrofitCreateHelper.createApi(OrderApi.class)
                .orderPay(packOrderId, payTypeId, AppDataUtils.getUserId())
                .compose(ResponseHandler.rxSimpleAllResponseHelper())
                .compose(SchedulerHandler.rxDefaultSchedulerHelper())
                .compose(activity.bindToLifecycle())
                .compose(ProgressHandler.applyProgressBar(activity, false))
                .subscribe(new HttpObserver<SimpleAllResponse<PayTargetBean>>() {
                    @Override
                    public void onNext(SimpleAllResponse<PayTargetBean> simpleResponse) {
                        // A missing envelope or payload ends the flow silently, with neither toast
                        // nor page.
                        if (simpleResponse != null && simpleResponse.getObj() != null){
                            PayTargetBean payBean = simpleResponse.getObj();
                            // Paid at once: only the server's message is shown. Otherwise the
                            // payment happens on the payUrl page, and an empty or null payUrl
                            // opens nothing.
                            if (payBean.isPaySuccess()){
                                activity.toast(simpleResponse.getMsg());
                            }else {
                                if (!StringUtils.isEmpty(payBean.getPayUrl())){
                                    Bundle bundle = new Bundle();
                                    bundle.putString("url", payBean.getPayUrl());
                                    // 1 is the type onOrderListCompleteEvent refreshes on.
                                    bundle.putInt("payFrom", 1);
                                    MyAppUtil.openWebView(bundle);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Nothing is retried; the user can start over with pay().
                        activity.toast(e.getDisplayMessage());
                    }
                });
    }
}

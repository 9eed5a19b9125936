/*
 * Runs a chain of four requests on one screen. The amount grid is filled from rechargeSourceData
 * when the screen is built, and a tile tap calls back into showAmount, which stores the amount.
 * Recharge checks the number and the amount; then recharge creates the order and keeps its id,
 * requestPayType shows the options dialog, and the dialog's choice comes back to onSelectPayType,
 * which calls requestPay with the stored id. The fields amount, rechargeOrderId and
 * mDialogSelectPayType carry state between these callbacks, so a payment always uses the order
 * from the most recent successful recharge.
 */
package com.rw.mango.ui.activity.device;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.valtarix.sdk.net.RetrofitCreateHelper;
import com.valtarix.sdk.net.exception.ApiException;
import com.valtarix.sdk.net.handler.ProgressHandler;
import com.valtarix.sdk.net.handler.SchedulerHandler;
import com.rw.mango.R;
import com.rw.mango.adapter.RechargeSourceDataAdapter;
import com.rw.mango.bean.PayTypeBean;
import com.rw.mango.bean.RechargePayBean;
import com.rw.mango.bean.RechargeSourceBean;
import com.rw.mango.net.api.OrderApi;
import com.rw.mango.net.observer.HttpObserver;
import com.rw.mango.net.response.ResponseHandler;
import com.rw.mango.ui.activity.base.BaseUtilsActivity;
import com.rw.mango.ui.dialog.DialogRechargeRecords;
import com.rw.mango.ui.dialog.DialogSelectPayType;
import com.rw.mango.ui.widgets.CustomGridView;
import com.rw.mango.utils.AppDataUtils;
import com.rw.mango.utils.MyAppUtil;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Tops up a number: pick an amount, "Recharge" creates the recharge order, the chosen payment
 * option pays it on the portal's pay page (a web view, payFrom 2). "Records" lists the number's
 * recharges.
 */
public class RechargeActivity extends BaseUtilsActivity implements RechargeSourceDataAdapter.OnShowAmountListener, DialogSelectPayType.SelectPayTypeListener {

    private AppCompatTextView tvNaviTitle;
    private AppCompatEditText etPhoneNumber;
    private AppCompatTextView tvAmount;
    private RechargeSourceDataAdapter mRechargeSourceDataAdapter;
    /**
     * Only the newest dialog is held; each successful requestPayType replaces it, and
     * onSelectPayType dismisses that one.
     */
    private DialogSelectPayType mDialogSelectPayType;
    /**
     * The amount of the last tapped tile; empty until one is tapped.
     */
    private String amount = "";
    /**
     * The recharge order created by the last recharge request; 0 until then.
     */
    private long rechargeOrderId;

    @Override
    protected Object setLayout() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState, View rootView) {
        tvNaviTitle = findViewById(R.id.tv_navi_title);
        etPhoneNumber = findViewById(R.id.et_phone_number);
        tvAmount = findViewById(R.id.tv_amount);
        CustomGridView gvAmounts = findViewById(R.id.gv_amounts);
        // The activity serves as both the context and the listener, which is how a tile tap
        // reaches showAmount.
        mRechargeSourceDataAdapter = new RechargeSourceDataAdapter(this, this);
        gvAmounts.setAdapter(mRechargeSourceDataAdapter);
        findViewById(R.id.tv_recharge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is checked before the amount, so with both missing only the number
                // prompt appears.
                if (StringUtils.isEmpty(etTxt(etPhoneNumber))) {
                    toast(getString(R.string.hint_input_the_mobile_number));
                } else if (StringUtils.isEmpty(amount)) {
                    toast("Please select an amount");
                } else {
                    recharge(etTxt(etPhoneNumber), amount);
                }
            }
        });
        findViewById(R.id.tv_records).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records need only a number, not a chosen amount or an order.
                if (StringUtils.isEmpty(etTxt(etPhoneNumber))) {
                    toast(getString(R.string.hint_input_the_mobile_number));
                } else {
                    new DialogRechargeRecords(RechargeActivity.this, new ArrayList<>(), "Recharge Records", etTxt(etPhoneNumber)).show();
                }
            }
        });
        initNaviHeadView();
        // The signed-in card is the default number, with the cursor after it.
        if (MyAppUtil.isLogin()) {
            etPhoneNumber.setText(AppDataUtils.getUserInfo().getCardNo());
            etPhoneNumber.setSelection(etTxt(etPhoneNumber).length());
        }
        // Until this answers the grid has no tiles, so amount stays empty and Recharge asks for an
        // amount.
        requestRechargeSourceData();
    }

    @Override
    protected void initNaviHeadView() {
        tvNaviTitle.setText("Recharge");
    }

    @Override
    public void showAmount(JSONObject jsonObject) {
        // optString gives an empty string when "amount" is missing, which the Recharge check
        // treats as no choice; a tile with amount "10" shows "Amount: 10".
        amount = jsonObject.optString("amount");
        tvAmount.setText(String.format("Amount: %s", amount));
    }

    /**
     * The amounts on offer, shown as the grid's tiles.
     */
    private void requestRechargeSourceData() {
        RetrofitCreateHelper.createApi(OrderApi.class)
                .rechargeSourceData()
                .compose(ResponseHandler.rxResponseHelper())
                .compose(SchedulerHandler.rxDefaultSchedulerHelper())
                .compose(bindToLifecycle())
                .compose(ProgressHandler.applyProgressBar(this))
                .subscribe(new HttpObserver<ArrayList<RechargeSourceBean>>() {
                    @Override
                    public void onNext(ArrayList<RechargeSourceBean> list) {
                        // fillNewData takes a JSONArray, so the list goes through JSON; the bean's
                        // field names become the keys, which is why showAmount finds "amount".
                        mRechargeSourceDataAdapter.fillNewData(AppDataUtils.toJsonArray(GsonUtils.toJson(list)));
                    }

                    @Override
                    public void onError(ApiException e) {
                        toast(e.getDisplayMessage());
                    }
                });
    }

    /**
     * Creates the recharge order, then asks for its payment options.
     */
    private void recharge(String phoneNo, String amount) {
        // Sends the signed-in user's id along with the typed number and amount; the number can be
        // edited, so it need not be the signed-in card's.
        RetrofitCreateHelper.createApi(OrderApi.class)
                .recharge(phoneNo, amount, AppDataUtils.getUserId())
                .compose(ResponseHandler.rxResponseHelper())
                .compose(SchedulerHandler.rxDefaultSchedulerHelper())
                .compose(bindToLifecycle())
                .compose(ProgressHandler.applyProgressBar(this))
                .subscribe(new HttpObserver<RechargePayBean>() {
                    @Override
                    public void onNext(RechargePayBean rechargePayBean) {
                        // Kept in a field because the pay choice comes back later through
                        // onSelectPayType, which receives only the payment option; the int id
                        // widens to long here.
                        rechargeOrderId = rechargePayBean.getId();
                        // Options are asked for by order id, so they can only be fetched after the
                        // order exists.
                        requestPayType(rechargeOrderId);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // On failure rechargeOrderId keeps the earlier order's id, or 0 if no
                        // order was made.
                        toast(e.getDisplayMessage());
                    }
                });
    }

    /**
     * Shows the payment options of the order; the choice comes back in onSelectPayType.
     */
    private void requestPayType(long rechargeOrderId) {
        RetrofitCreateHelper.createApi(OrderApi.class)
                .queryPayments(rechargeOrderId, AppDataUtils.getUserId())
                .compose(ResponseHandler.rxResponseHelper())
                .compose(SchedulerHandler.rxDefaultSchedulerHelper())
                .compose(bindToLifecycle())
                .compose(ProgressHandler.applyProgressBar(this))
                .subscribe(new HttpObserver<PayTypeBean>() {
                    @Override
                    public void onNext(PayTypeBean mPayTypeBean) {
                        // The payments list goes to the dialog as received, even if it is null;
                        // passing this as the listener routes the choice to onSelectPayType.
                        mDialogSelectPayType = new DialogSelectPayType(RechargeActivity.this, mPayTypeBean.getPayments(), null, RechargeActivity.this);
                        mDialogSelectPayType.show();
                    }

                    @Override
                    public void onError(ApiException e) {
                        toast(e.getDisplayMessage());
                    }
                });
    }

    @Override
    public void onSelectPayType(PayTypeBean.PaymentsBean mPaymentsBean) {
        // A null choice does nothing and leaves the dialog open.
        if (mPaymentsBean != null) {
            // Uses the id from the latest recharge: if Recharge ran for order 5 and then for order
            // 6 before a choice was made, order 6 is paid.
            requestPay(rechargeOrderId, mPaymentsBean.getPayId());
            if (mDialogSelectPayType != null) {
                mDialogSelectPayType.dismiss();
            }
        }
    }

    /**
     * Pays the order with the chosen option: the answer is the pay page, opened in the web view.
     */
    private void requestPay(long rechargeOrderId, long payId) {
        RetrofitCreateHelper.createApi(OrderApi.class)
                .pay(rechargeOrderId, payId)
                .compose(ResponseHandler.rxResponseHelper())
                .compose(SchedulerHandler.rxDefaultSchedulerHelper())
                .compose(bindToLifecycle())
                .compose(ProgressHandler.applyProgressBar(this, false))
                .subscribe(new HttpObserver<String>() {
                    @Override
                    public void onNext(String payUrl) {
                        // StringUtils.isEmpty is also true for null, so a missing or empty URL
                        // ends quietly, with no page and no message.
                        if (!StringUtils.isEmpty(payUrl)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", payUrl);
                            // 2 marks a recharge payment: RechargeRecordsListFragment refreshes on it.
                            bundle.putInt("payFrom", 2);
                            MyAppUtil.openWebView(bundle);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Failure only toasts; the stored order id is left as it was.
                        toast(e.getDisplayMessage());
                    }
                });
    }
}

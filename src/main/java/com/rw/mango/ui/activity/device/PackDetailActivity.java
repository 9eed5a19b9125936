/*
 * Shows one pack order. The order arrives as a JSON extra under "PackOrderBean", and its summary
 * fields fill the header at once. A request through OrderApi then fetches the plan's key/value
 * lines and lists them in llDetailInfos. The hint, purchase time and pay bar rows are shown or
 * hidden from the order's data. The contact rows open a chat or a call from stored numbers, and
 * pay now passes the order id to PackOrderPayment.
 */
package com.rw.mango.ui.activity.device;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.valtarix.sdk.net.RetrofitCreateHelper;
import com.valtarix.sdk.net.exception.ApiException;
import com.valtarix.sdk.net.handler.ProgressHandler;
import com.valtarix.sdk.net.handler.SchedulerHandler;
import com.rw.mango.R;
import com.rw.mango.bean.PackOrderBean;
import com.rw.mango.bean.PackOrderDetailBean;
import com.rw.mango.core.AppKey;
import com.rw.mango.net.api.OrderApi;
import com.rw.mango.net.observer.HttpObserver;
import com.rw.mango.net.response.ResponseHandler;
import com.rw.mango.ui.activity.base.BaseUtilsActivity;
import com.rw.mango.ui.activity.order.PackOrderPayment;
import com.rw.mango.utils.ViewHolder;

import java.util.List;

public class PackDetailActivity extends BaseUtilsActivity {


    @BindView(R.id.tv_navi_title)
    AppCompatTextView tvNaviTitle;
    @BindView(R.id.tv_order_no)
    AppCompatTextView tvOrderNo;
    @BindView(R.id.tv_pack_detail_desc)
    AppCompatTextView tvPackDetailDesc;
    @BindView(R.id.tv_status)
    AppCompatTextView tvStatus;
    @BindView(R.id.tv_valid_time)
    AppCompatTextView tvValidTime;
    @BindView(R.id.ll_hint)
    LinearLayoutCompat llHint;
    @BindView(R.id.tv_hint)
    AppCompatTextView tvHint;
    @BindView(R.id.ll_detail_infos)
    LinearLayoutCompat llDetailInfos;
    @BindView(R.id.tv_purchase_time)
    AppCompatTextView tvPurchaseTime;
    @BindView(R.id.llc_purchase_time)
    LinearLayoutCompat llcPurchaseTime;
    @BindView(R.id.ll_pack_bottom)
    LinearLayoutCompat llPackBottom;
    /**
     * Key/value pairs from the latest detail response, assigned in onNext just before
     * initDetailInfos reads them.
     */
    private List<PackOrderDetailBean.PlansBean.KvDescShowBean> infoList;
    /**
     * initData and pay now check this for null, but getPackOrderDetail reads its id directly, so a
     * missing order fails at the request.
     */
    private PackOrderBean mPackOrderBean;


    @Override
    protected Object setLayout() {
        return R.layout.activity_pack_details;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState, View rootView) {
        initNaviHeadView();
        // The order must be parsed before initData and getPackOrderDetail, since both read
        // mPackOrderBean.
        String packString = getIntentString("PackOrderBean");
        mPackOrderBean = GsonUtils.fromJson(packString, PackOrderBean.class);
        initData();
        // The request is made after the header is filled, so the summary fields are visible while
        // the request is in progress.
        getPackOrderDetail();
    }

    @Override
    protected void initNaviHeadView() {
        tvNaviTitle.setText("Pack Detail");
    }

    private void initData() {
        // With no order, the header views keep their layout defaults.
        if (mPackOrderBean == null) return;
        tvOrderNo.setText(mPackOrderBean.getOrderNo());
        tvPackDetailDesc.setText(mPackOrderBean.getSourcePlanGaugeShow());
        tvStatus.setText(mPackOrderBean.getStatusShow());
        tvValidTime.setText(mPackOrderBean.getValidDateShow());

        // A null or empty tip hides the whole hint row rather than showing it blank.
        if (StringUtils.isEmpty(mPackOrderBean.getTipMsg())) {
            llHint.setVisibility(View.GONE);
        } else {
            llHint.setVisibility(View.VISIBLE);
            tvHint.setText(mPackOrderBean.getTipMsg());
        }

        // The purchase time row appears only when there is a paid time to show.
        if (StringUtils.isEmpty(mPackOrderBean.getPaidTimeShow())) {
            llcPurchaseTime.setVisibility(View.GONE);
        } else {
            llcPurchaseTime.setVisibility(View.VISIBLE);
            tvPurchaseTime.setText(mPackOrderBean.getPaidTimeShow());
        }
        // The pay bar is visible only when the order reports that it can be paid.
        if (mPackOrderBean.isCanPay()) {
            llPackBottom.setVisibility(View.VISIBLE);
        } else {
            llPackBottom.setVisibility(View.GONE);
        }
    }

    private void initDetailInfos() {
        // Clearing first means a repeated response replaces the rows instead of adding to them.
        llDetailInfos.removeAllViews();
        for (PackOrderDetailBean.PlansBean.KvDescShowBean bean : infoList) {
            // With a null parent, the row's root layout attributes are not applied; addView
            // attaches it with the container's default parameters.
            View view = LayoutInflater.from(this).inflate(R.layout.item_dialog_plan_details, null);
            AppCompatTextView tvTitle = ViewHolder.get(view, R.id.tv_title);
            AppCompatTextView tvContent = ViewHolder.get(view, R.id.tv_content);
            // Each pair becomes one row, with the key as the title and the value as the content.
            tvTitle.setText(bean.getK());
            tvContent.setText(bean.getV());
            llDetailInfos.addView(view);
        }
    }

    @OnClick({R.id.ll_whatsapp, R.id.ll_mango_support, R.id.tv_pay_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_whatsapp:
                if (!StringUtils.isEmpty(SPUtils.getInstance().getString(AppKey.SP_WHATSAPP_NUMBER.name()))) {
                    openWhatsApp(
                            SPUtils.getInstance().getString(AppKey.SP_WHATSAPP_NUMBER.name()),
                            "", "", "");
                }
                break;
            case R.id.ll_mango_support:
                if (!StringUtils.isEmpty(SPUtils.getInstance().getString(AppKey.SP_SERVICE_NUMBER.name()))) {
                    tel(SPUtils.getInstance().getString(AppKey.SP_SERVICE_NUMBER.name()));
                }
                break;
            case R.id.tv_pay_now:
                // Pay now does nothing when no order was parsed.
                if (mPackOrderBean != null) {
                    payOrder(mPackOrderBean);
                }
                break;
        }
    }

    private void payOrder(PackOrderBean item) {
        // Only the order id and this activity are passed on to PackOrderPayment.pay.
        PackOrderPayment.pay(this, item.getId());
    }

    private void getPackOrderDetail() {
        // Transformers run in this order: response handling, scheduling, binding to the activity's
        // lifecycle, then a progress bar tied to this activity. The observer below gets the
        // result.
        RetrofitCreateHelper.createApi(OrderApi.class)
                .getPackOrderDetail(String.valueOf(mPackOrderBean.getId()))
                .compose(ResponseHandler.rxResponseHelper())
                .compose(SchedulerHandler.rxDefaultSchedulerHelper())
                .compose(bindToLifecycle())
                .compose(ProgressHandler.applyProgressBar(this))
                .subscribe(new HttpObserver<PackOrderDetailBean>() {
                    @Override
                    public void onNext(PackOrderDetailBean mPackOrderDetailBean) {

                        // Reads the plan lines from the response; a response without plans throws
                        // here.
                        infoList = mPackOrderDetailBean.getPlans().getKvDescShow();
                        initDetailInfos();

                    }

                    @Override
                    public void onError(ApiException e) {
                        // A failure only shows a toast with the exception's display message, and
                        // the rows already shown stay as they were.
                        toast(e.getDisplayMessage());
                    }
                });
    }
}

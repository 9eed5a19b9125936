/*
 * Bottom sheet dialog that pages through the recharge records for one phone number, with
 * pull-to-refresh and load-more. onCreate builds the views, then wraps the refresh layout and the
 * adapter in a RefreshListHandler, then requests page 1. Every request goes through
 * refreshRechargeRecords, which takes a status: 1 for a refresh and 2 for a load-more. It reports
 * the response or the error back to the handler with that same status, so the handler can tell
 * which kind of load finished.
 */
package com.rw.mango.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rw.mango.core.AppConfig;
import com.valtarix.sdk.net.RetrofitCreateHelper;
import com.valtarix.sdk.net.exception.ApiException;
import com.valtarix.sdk.net.handler.ProgressHandler;
import com.valtarix.sdk.net.handler.SchedulerHandler;
import com.rw.mango.R;
import com.rw.mango.bean.RechargeRecordBean;
import com.rw.mango.net.api.OrderApi;
import com.rw.mango.net.observer.HttpObserver;
import com.rw.mango.net.response.HttpResponseList;
import com.rw.mango.net.response.ResponseHandler;
import com.rw.mango.ui.refresh.LoadMoreListener;
import com.rw.mango.ui.refresh.RefreshListHandler;
import com.rw.mango.ui.refresh.RefreshListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class DialogRechargeRecords extends Dialog {

    /**
     * An Activity rather than a plain Context, because the request chain's progress bar is given
     * this object.
     */
    private Activity mActivity;
    private RefreshListHandler<RechargeRecordBean> refreshHandler;
    @BindView(R.id.title_txt)
    AppCompatTextView tvTitle;
    @BindView(R.id.rv_records)
    RecyclerView rvRecords;
    @BindView(R.id.srf_records)
    SmartRefreshLayout srfRecordList;
    private RecordsAdapter mRecordsAdapter;
    private List<RechargeRecordBean> list;
    private String title;
    /**
     * Sent with every records query, so all pages belong to this number.
     */
    private String phoneNumber;


    public DialogRechargeRecords(Activity context, List<RechargeRecordBean> list, String title,String phoneNumber) {
        super(context, R.style.dialog);
        mActivity = context;
        this.list = list;
        this.title = title;
        this.phoneNumber = phoneNumber;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRootView();
        // Must run after initRootView, because it uses the bound refresh layout and the adapter
        // created there. It must also come before the first request, whose callbacks use
        // refreshHandler.
        initRefreshAndLoadMore();
        // first page, refresh status
        refreshRechargeRecords(1, 1);
    }

    private void initRootView() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_recharge_records, null);
        setContentView(view);
        ButterKnife.bind(this);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
            WindowManager.LayoutParams attrs = window.getAttributes();
            // Screen height less 120 dp. For example, a 2000 px screen at density 3.0 gives 2000 -
            // 360 = 1640 px, leaving a strip uncovered above the panel.
            attrs.height =  ScreenUtils.getScreenHeight()- SizeUtils.dp2px(120);
            attrs.width = ScreenUtils.getScreenWidth();
            window.setAttributes(attrs);

        }
        tvTitle.setText(title);
        rvRecords.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecordsAdapter = new RecordsAdapter();
        // The adapter starts with no rows; rows arrive through the paged request handled by
        // refreshHandler.
        rvRecords.setAdapter(mRecordsAdapter);

    }

    @OnClick(R.id.iv_cancel)
    public void onViewClicked(final View v) {
        switch (v.getId()) {
            case R.id.iv_cancel:
                dismiss();
                break;
        }
    }

    /**
     * Reuses the apply-records row layout for recharge entries, relabelling its two remaining rows
     * as time and amount.
     */
    private class RecordsAdapter extends BaseQuickAdapter<RechargeRecordBean, BaseViewHolder> {

        public RecordsAdapter() {
            super(R.layout.item_dialog_apply_records);
        }

        @Override
        protected void convert(BaseViewHolder helper, RechargeRecordBean item) {
            // true hides the shipping address block on every row.
            helper.setGone(R.id.ll_shipping_address, true);
            helper.setText(R.id.tv_apply_time_title, "Recharge Time");
            helper.setText(R.id.tv_apply_time_content, item.getCreateTimeShow());
            helper.setText(R.id.tv_method_title, "Amount:");
            helper.setText(R.id.tv_method_content, item.getAmountShow());
        }
    }

    /**
     * 刷新和加载更多的一系列处理回调
     */
    private void initRefreshAndLoadMore() {
        // The handler supplies the page number to both listeners. Both call the same request
        // method and differ only in the status they pass, 1 or 2.
        refreshHandler = new RefreshListHandler<>(srfRecordList, mRecordsAdapter,
                new RefreshListener() {
                    @Override
                    public void onRefresh(int pageNo) {
                        refreshRechargeRecords(pageNo, 1);
                    }
                }, new LoadMoreListener() {
            @Override
            public void onLoadMore(int pageNo) {
                refreshRechargeRecords(pageNo, 2);
            }
        });
    }

    /**
     * pageNo is 1-based, as the first call from onCreate shows, and the page size is fixed by
     * AppConfig.APP_PAGE_SIZE. status is not sent to the server; it is only handed back to
     * refreshHandler.
     */
    private void refreshRechargeRecords(int pageNo, final int status) {
        // The list response helper unwraps the response first, then the default schedulers are
        // applied, then a progress bar is tied to mActivity.
        RetrofitCreateHelper.createApi(OrderApi.class).queryRechargeRecord(phoneNumber,pageNo, AppConfig.APP_PAGE_SIZE).compose(ResponseHandler.rxResponseListHelper())
                .compose(SchedulerHandler.rxDefaultSchedulerHelper()).compose(ProgressHandler.applyProgressBar(mActivity, false))
                .subscribe(new HttpObserver<HttpResponseList<ArrayList<RechargeRecordBean>>>() {
                    @Override
                    public void onNext(HttpResponseList<ArrayList<RechargeRecordBean>> response) {
                        // Success and error both go back with the status the request was made
                        // with, so a load-more result is never reported as a refresh.
                        refreshHandler.setStatuSuccess(status, response, null);
                    }

                    @Override
                    public void onError(ApiException e) {
                        refreshHandler.setStatuError(status, e);
                    }
                });
    }

}

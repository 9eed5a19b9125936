/*
 * Shows the logged-in user's recharge records page by page, with pull-to-refresh and load-more,
 * and lets the user pay for a record. onBindView registers on EventBus, builds the list and its
 * adapter, wires RefreshListHandler to that adapter, and loads page 1 when a user is logged in.
 * Each request carries a status code (1 for refresh, 2 for load more) that is handed back to the
 * handler with the result. Paying fetches a payment URL and opens it in a web view. A later
 * PayCompleteEvent of type 2 reloads page 1.
 */
package com.rw.mango.ui.fragment.order;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.rw.mango.core.AppConfig;
import com.valtarix.sdk.net.RetrofitCreateHelper;
import com.valtarix.sdk.net.exception.ApiException;
import com.valtarix.sdk.net.handler.ProgressHandler;
import com.valtarix.sdk.net.handler.SchedulerHandler;
import com.rw.mango.R;
import com.rw.mango.adapter.RechargeRecordsAdapter;
import com.rw.mango.bean.PayBean;
import com.rw.mango.bean.RechargeRecordBean;
import com.rw.mango.event.PayCompleteEvent;
import com.rw.mango.net.api.OrderApi;
import com.rw.mango.net.observer.HttpObserver;
import com.rw.mango.net.response.HttpResponseList;
import com.rw.mango.net.response.ResponseHandler;
import com.rw.mango.ui.decoration.RecycleItemDecoration;
import com.rw.mango.ui.fragment.base.BaseUtilsFragment;
import com.rw.mango.ui.refresh.LoadMoreListener;
import com.rw.mango.ui.refresh.RefreshListHandler;
import com.rw.mango.ui.refresh.RefreshListener;
import com.rw.mango.utils.AppDataUtils;
import com.rw.mango.utils.MyAppUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页支付记录fragment
 *
 */
public class RechargeRecordsListFragment extends BaseUtilsFragment implements RechargeRecordsAdapter.PayRechargeRecordsListener {

    @BindView(R.id.srf_order_list)
    SmartRefreshLayout srfRecordList;
    @BindView(R.id.rv_order_list)
    RecyclerView rvOrderList;

    /**
     * Tracks the page numbers handed to the listeners, and receives each result together with the
     * status it was requested under.
     */
    private RefreshListHandler<RechargeRecordBean> refreshHandler;

    private RechargeRecordsAdapter mRechargeRecordsAdapter;

    /**
     * The Bundle is empty; the fragment needs no arguments.
     */
    public static RechargeRecordsListFragment newInstance() {

        Bundle args = new Bundle();

        RechargeRecordsListFragment fragment = new RechargeRecordsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Object setLayout() {
        return R.layout.fragment_home_order_list;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState, View view) {

        // Paired with the unregister in onDestroy. EventBus throws if the same instance registers
        // twice, and a recreated view runs onBindView again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // initRecycleView must come first, because the refresh handler is built with
        // mRechargeRecordsAdapter and would otherwise receive null.
        initRecycleView();

        initRefreshAndLoadMore();

        // The first load runs only when a user is logged in, since the request reads the card
        // number from the stored user info.
        if (MyAppUtil.isLogin()) {
            refreshRechargeRecords(1, 1);
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering PayCompleteEvent to this destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initRefreshAndLoadMore() {
        refreshHandler = new RefreshListHandler<RechargeRecordBean>(srfRecordList, mRechargeRecordsAdapter, new RefreshListener() {
            @Override
            public void onRefresh(int pageNo) {
                // Status 1 marks a refresh and 2 marks a load more; refreshRechargeRecords passes
                // the same code back to refreshHandler.
                refreshRechargeRecords(pageNo, 1);
            }
        }, new LoadMoreListener() {
            @Override
            public void onLoadMore(int pageNo) {
                refreshRechargeRecords(pageNo, 2);
            }
        });
    }

    private void initRecycleView() {
        rvOrderList.setLayoutManager(new LinearLayoutManager(_mActivity));
        rvOrderList.addItemDecoration(new RecycleItemDecoration(8, 8));
        mRechargeRecordsAdapter = new RechargeRecordsAdapter();
        mRechargeRecordsAdapter.setPayRechargeRecordsListener(this);
        rvOrderList.setAdapter(mRechargeRecordsAdapter);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    /**
     * Fetches page pageNo with AppConfig.APP_PAGE_SIZE records. status is passed through unchanged
     * so the handler knows whether the result answers a refresh or a load more.
     */
    private void refreshRechargeRecords(int pageNo, int status) {
        // The chain unwraps the list response through ResponseHandler and applies the default
        // schedulers. bindToLifecycle then drops the result once the fragment's lifecycle ends,
        // before the progress handling is applied.
        RetrofitCreateHelper.createApi(OrderApi.class)
                .queryRechargeRecord(AppDataUtils.getUserInfo().getCardNo(), pageNo, AppConfig.APP_PAGE_SIZE)
                .compose(ResponseHandler.<ArrayList<RechargeRecordBean>>rxResponseListHelper())
                .compose(SchedulerHandler.<HttpResponseList<ArrayList<RechargeRecordBean>>>rxDefaultSchedulerHelper())
                .compose(bindToLifecycle())
                .compose(ProgressHandler.<HttpResponseList<ArrayList<RechargeRecordBean>>>applyProgressBar(_mActivity, false))
                .subscribe(new HttpObserver<HttpResponseList<ArrayList<RechargeRecordBean>>>() {
                    @Override
                    public void onNext(HttpResponseList<ArrayList<RechargeRecordBean>> httpResponseList) {
                        // mPlaceHolderView comes from the base fragment and is handed over so the
                        // handler can use it for the result.
                        refreshHandler.setStatuSuccess(status, httpResponseList, mPlaceHolderView);
                    }

                    @Override
                    public void onError(ApiException exception) {
                        refreshHandler.setStatuError(status, exception);
                    }
                });
    }

    @Override
    public void payRechargeRecords(RechargeRecordBean item) {
        requestPayRecharge(item);
    }

    private void requestPayRecharge(RechargeRecordBean item) {
        // The record id is sent as a string together with the user id; the response carries the
        // payment page URL.
        RetrofitCreateHelper.createApi(OrderApi.class)
                .payRecharge(String.valueOf(item.getId()), AppDataUtils.getUserId())
                .compose(ResponseHandler.<PayBean>rxResponseHelper())
                .compose(SchedulerHandler.<PayBean>rxDefaultSchedulerHelper())
                .compose(bindToLifecycle())
                .compose(ProgressHandler.<PayBean>applyProgressBar(_mActivity))
                .subscribe(new HttpObserver<PayBean>() {
                    @Override
                    public void onNext(PayBean payBean) {
                        // Without a URL nothing opens and no message is shown. The payFrom value 2
                        // equals the event type that onRechargePayCompleteEvent reacts to.
                        if (payBean != null && !StringUtils.isEmpty(payBean.getPayUrl())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", payBean.getPayUrl());
                            bundle.putInt("payFrom", 2);
                            MyAppUtil.openWebView(bundle);
                        }
                    }

                    @Override
                    public void onError(ApiException exception) {
                        // Errors only show a toast; the list is not reloaded.
                        toast(exception.getDisplayMessage());
                    }
                });

    }

    /**
     * Runs on the main thread because it starts a request whose result updates views. Other event
     * types are ignored, and a match reloads from page 1 as a refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRechargePayCompleteEvent(PayCompleteEvent event) {
        if (event.getType() == 2) {
            // 支付后，直接刷新
            refreshRechargeRecords(1, 1);
        }
    }
}

/*
 * Shows the signed-in user's pack orders as a paged list, with pull-to-refresh and load-more. Each
 * page comes from OrderApi.queryPackOrders, called with the user id, a page number and
 * AppConfig.APP_PAGE_SIZE. Each response, or error, goes to a RefreshListHandler that updates the
 * SmartRefreshLayout and the adapter. A refreshType of 1 marks a refresh and 2 marks a load-more.
 * The activity registers with EventBus while it is alive, and a PayCompleteEvent of type 1 reloads
 * page 1. The adapter's pay callback passes the chosen order's id to PackOrderPayment.pay.
 */
package com.rw.mango.ui.activity.order;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rw.mango.core.AppConfig;
import com.valtarix.sdk.net.RetrofitCreateHelper;
import com.valtarix.sdk.net.exception.ApiException;
import com.valtarix.sdk.net.handler.ProgressHandler;
import com.valtarix.sdk.net.handler.SchedulerHandler;
import com.rw.mango.R;
import com.rw.mango.adapter.PackOrderListAdapter;
import com.rw.mango.bean.PackOrderBean;
import com.rw.mango.event.PayCompleteEvent;
import com.rw.mango.net.api.OrderApi;
import com.rw.mango.net.observer.HttpObserver;
import com.rw.mango.net.response.HttpResponseList;
import com.rw.mango.net.response.ResponseHandler;
import com.rw.mango.ui.activity.base.BaseUtilsActivity;
import com.rw.mango.ui.decoration.RecycleItemDecoration;
import com.rw.mango.ui.refresh.LoadMoreListener;
import com.rw.mango.ui.refresh.RefreshListHandler;
import com.rw.mango.ui.refresh.RefreshListener;
import com.rw.mango.utils.AppDataUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单列表页
 */
public class PackOrdersActivity extends BaseUtilsActivity implements PackOrderListAdapter.PayPackOrderListener {


    @BindView(R.id.tv_navi_title)
    AppCompatTextView tvNaviTitle;

    @BindView(R.id.rv_order_list)
    RecyclerView rvOrderList;

    @BindView(R.id.srf_order_list)
    SmartRefreshLayout srfOrderList;

    @BindView(R.id.no_data_hint_layout)
    LinearLayoutCompat noDatasLayout;

    /**
     * Created in initRefreshAndLoadMore. Every response callback in refreshPackOrders uses it, so
     * it must exist before the first request goes out.
     */
    private RefreshListHandler<PackOrderBean> refreshHandler;
    /**
     * Built in initRecycleView. It must exist before initRefreshAndLoadMore runs, because the
     * refresh handler is constructed with this adapter.
     */
    private PackOrderListAdapter mPackOrderListAdapter;

    @Override
    protected void initNaviHeadView() {
        tvNaviTitle.setText("Pack Orders");
    }

    @Override
    protected Object setLayout() {
        return R.layout.activity_pack_orders;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState, View rootView) {
        initNaviHeadView();
        // Paired with the unregister in onDestroy, so that EventBus stops holding and calling this
        // activity once it is destroyed.
        EventBus.getDefault().register(this);
        // The order matters: the adapter is created here, then handed to the refresh handler on
        // the next line, and only then does the first request start.
        initRecycleView();
        initRefreshAndLoadMore();
        // First load: page 1, as a refresh (type 1), so the handler treats the result as a fresh
        // list rather than an appended page.
        refreshPackOrders(1,1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initRecycleView() {
        rvOrderList.setLayoutManager(new LinearLayoutManager(this));
        rvOrderList.addItemDecoration(new RecycleItemDecoration(8, 8));
        mPackOrderListAdapter = new PackOrderListAdapter();
        mPackOrderListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        // Routes the adapter's pay action to payPackOrder below.
        mPackOrderListAdapter.setPayPackOrderListener(this);
        rvOrderList.setAdapter(mPackOrderListAdapter);
    }

    @Override
    protected void initRefreshAndLoadMore() {
        // Both listeners forward the page number that RefreshListHandler supplies. Pull-to-refresh
        // tags the request with type 1 and load-more with type 2, so the handler knows which state
        // to finish when the response arrives.
        refreshHandler = new RefreshListHandler<PackOrderBean>(srfOrderList, mPackOrderListAdapter, new RefreshListener() {
            @Override
            public void onRefresh(int page) {
                refreshPackOrders(page,1);
            }
        }, new LoadMoreListener() {
            @Override
            public void onLoadMore(int page) {
                refreshPackOrders(page, 2);
            }
        });
    }

    private void showNoDataHint(boolean noData) {
        // True shows the empty-list hint and false hides it.
        noDatasLayout.setVisibility(noData ? View.VISIBLE : View.GONE);
    }

    /**
     * Fetches one page for the current user. The response is unwrapped into a list response,
     * switched onto the default schedulers, tied to this activity through bindToLifecycle, and
     * wrapped with a progress indicator. refreshType is carried through unchanged so the callbacks
     * can report to the matching refresh or load-more state.
     */
    private void refreshPackOrders(int pageNum, int refreshType) {
        RetrofitCreateHelper.createApi(OrderApi.class)
                .queryPackOrders(AppDataUtils.getUserId(), pageNum, AppConfig.APP_PAGE_SIZE)
                .compose(ResponseHandler.rxResponseListHelper())
                .compose(SchedulerHandler.rxDefaultSchedulerHelper())
                .compose(bindToLifecycle())
                .compose(ProgressHandler.applyProgressBar(this, false))
                .subscribe(new HttpObserver<HttpResponseList<ArrayList<PackOrderBean>>>() {
                    @Override
                    public void onNext(HttpResponseList<ArrayList<PackOrderBean>> pageCommonBean) {
                        // Uses the server's total count rather than the size of this page. If the
                        // total is 25 and page 3 comes back empty, the hint stays hidden; only a
                        // total of 0 shows it.
                        showNoDataHint(pageCommonBean.getTotalCount() == 0);
                        // Passes along the placeholder view from the base activity, so the handler
                        // can fill the list and close the refresh or load-more state.
                        refreshHandler.setStatuSuccess(refreshType, pageCommonBean, mPlaceHolderView);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Reports the failure with the same refreshType, so the handler stops the
                        // spinner that started this request.
                        refreshHandler.setStatuError(refreshType, e);
                    }
                });
    }

    private void payOrder(PackOrderBean item) {
    }

    @Override
    public void payPackOrder(PackOrderBean item) {
        // A null item is ignored; otherwise only the order's id is passed to the payment flow.
        if (item != null) {
            PackOrderPayment.pay(this, item.getId());
        }
    }

    /**
     * Delivered on the main thread because the reload it starts ends in view updates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderListCompleteEvent(PayCompleteEvent event){
        // Only type 1 reloads the list from page 1; any other type leaves it as it is.
        if (event.getType() == 1) {
            refreshPackOrders(1,1);
        }
    }

}

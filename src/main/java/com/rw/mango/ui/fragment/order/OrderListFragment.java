/*
 * Shows the user's pack orders in a paged pull-to-refresh list. onBindView registers with
 * EventBus, builds the RecyclerView and adapter, and gives the adapter and srfOrderList to a
 * RefreshListHandler, then loads page 1. Pull-to-refresh calls refreshPackOrders with status 1 and
 * load-more with status 2, and the handler receives that code with each result or error. Tapping a
 * row opens PackDetailActivity with the order as JSON, the adapter's pay action starts payment,
 * and a PayCompleteEvent of type 1 reloads page 1.
 */
package com.rw.mango.ui.fragment.order;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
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
import com.rw.mango.ui.activity.device.PackDetailActivity;
import com.rw.mango.ui.activity.order.PackOrderPayment;
import com.rw.mango.ui.decoration.RecycleItemDecoration;
import com.rw.mango.ui.fragment.base.BaseUtilsFragment;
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
 * Implements the adapter's pay callback so that a row's pay action reaches payPackOrder; it is
 * registered on the adapter in initRecycleView.
 */
public class OrderListFragment extends BaseUtilsFragment implements PackOrderListAdapter.PayPackOrderListener {

    @BindView(R.id.rv_order_list)
    RecyclerView rvOrderList;
    @BindView(R.id.srf_order_list)
    SmartRefreshLayout srfOrderList;

    private RefreshListHandler<PackOrderBean> refreshHandler;
    private PackOrderListAdapter mPackOrderListAdapter;

    public static OrderListFragment newInstance() {
        Bundle args = new Bundle();
        OrderListFragment fragment = new OrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Object setLayout() {
        return R.layout.fragment_home_order_list;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState, View rootView) {
        // Paired with the unregister in onDestroy, not with view teardown, so a recreated view
        // finds it registered already.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initRecycleView must run first because initRefreshAndLoadMore passes
        // mPackOrderListAdapter to the handler, which would otherwise get null. The request runs
        // last because its callbacks use refreshHandler.
        initRecycleView();
        initRefreshAndLoadMore();
        // The first load is treated as a refresh: page 1 with status 1.
        refreshPackOrders(1, 1);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initRecycleView(){
        rvOrderList.setLayoutManager(new LinearLayoutManager(_mActivity));
        rvOrderList.addItemDecoration(new RecycleItemDecoration(8,8));
        mPackOrderListAdapter = new PackOrderListAdapter();
        mPackOrderListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The whole item travels to the detail screen as a JSON string under the key
                // "PackOrderBean".
                PackOrderBean item = (PackOrderBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("PackOrderBean", GsonUtils.toJson(item));
                ActivityUtils.startActivity(bundle,PackDetailActivity.class);
            }
        });
        mPackOrderListAdapter.setPayPackOrderListener(this);
        rvOrderList.setAdapter(mPackOrderListAdapter);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    protected void initRefreshAndLoadMore() {
        // 构造管理 刷新 加载更多的助手类
        refreshHandler = new RefreshListHandler<>(srfOrderList, mPackOrderListAdapter, new RefreshListener() {
            @Override
            public void onRefresh(int pageNo) {
                refreshPackOrders(pageNo, 1);
            }
        }, new LoadMoreListener() {
            @Override
            public void onLoadMore(int pageNo) {
                refreshPackOrders(pageNo, 2);
            }
        });
    }

    private void refreshPackOrders(final int pageIndex, final int status){
        // Pages are fixed at 20 items. bindToLifecycle ends the stream with the fragment's
        // lifecycle, so a late response is not applied to a destroyed view.
        RetrofitCreateHelper.createApi(OrderApi.class)
                .queryPackOrders(AppDataUtils.getUserId(),pageIndex,20)
                .compose(ResponseHandler.rxResponseListHelper())
                .compose(SchedulerHandler.rxDefaultSchedulerHelper())
                .compose(bindToLifecycle())
                .compose(ProgressHandler.applyProgressBar(_mActivity,false))
                .subscribe(new HttpObserver<HttpResponseList<ArrayList<PackOrderBean>>>() {
                    @Override
                    public void onNext(HttpResponseList<ArrayList<PackOrderBean>> list) {
                        // status passes through unchanged, so the handler applies the page
                        // according to whether a refresh (1) or a load-more (2) requested it.
                        refreshHandler.setStatuSuccess(status, list, mPlaceHolderView);
                    }

                    @Override
                    public void onError(ApiException e){
                        // Errors carry the same status, so the handler can end the matching
                        // refresh or load-more state.
                        refreshHandler.setStatuError(status, e);
                    }
                });
    }

    @Override
    public void payPackOrder(PackOrderBean item) {
        // A null item is ignored, so payment never starts without an order id.
        if (item != null) {
            payOrder(item);
        }
    }

    private void payOrder(PackOrderBean item){
        // The cast requires the host activity to be a BaseUtilsActivity; any other host throws
        // ClassCastException.
        PackOrderPayment.pay((BaseUtilsActivity) _mActivity, item.getId());
    }

    /**
     * MAIN delivery lets the reload touch views safely from the event. Only events of type 1
     * restart the list at page 1, and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderListCompleteEvent(PayCompleteEvent event) {
        if (event.getType()==1){
            refreshPackOrders(1, 1);
        }
    }

}

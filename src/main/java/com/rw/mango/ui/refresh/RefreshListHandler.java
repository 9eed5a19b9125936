/*
 * Ties a SmartRefreshLayout to a list adapter and a page counter. Pull-to-refresh resets the page
 * to 1 and calls the refresh listener, while load-more advances the page and calls the load-more
 * listener. The caller loads that page and reports back through setStatuSuccess or setStatuError
 * with the same page number. Those methods replace or append the adapter's data, finish the
 * refresh or load-more animation, and decide whether loading more stays enabled based on the total
 * count the server returns.
 */
package com.rw.mango.ui.refresh;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtarix.sdk.net.exception.ApiException;
import com.valtarix.sdk.ui.base.adapter.BaseCompatAdapter;
import com.valtarix.sdk.utils.toast.ToastUtil;
import com.rw.mango.net.response.HttpResponseList;
import com.rw.mango.ui.widgets.empty.PlaceHolderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class RefreshListHandler<T> implements OnLoadMoreListener, OnRefreshListener {

    private BaseQuickAdapter<T, BaseViewHolder> mAdapter;
    private SmartRefreshLayout refreshLayout;
    private RefreshListener refreshListener;
    private LoadMoreListener loadMoreListener;
    /**
     * Holds the page number last requested and the total item count from the latest response.
     */
    private PagingBean pagingBean;

    //不需要分页
    public RefreshListHandler(SmartRefreshLayout refreshLayout, BaseCompatAdapter<T, BaseViewHolder> adapter, RefreshListener refreshListener) {
        // Passing a null load-more listener makes the main constructor switch load-more off.
        this(refreshLayout, adapter, refreshListener, null);
    }

    public RefreshListHandler(SmartRefreshLayout refreshLayout, BaseQuickAdapter<T, BaseViewHolder> adapter, RefreshListener refreshListener, LoadMoreListener loadMoreListener) {
        this.refreshLayout = refreshLayout;
        this.mAdapter = adapter;
        this.pagingBean = new PagingBean();
        this.refreshListener = refreshListener;
        this.loadMoreListener = loadMoreListener;
        // Pull-to-refresh is always wired; load-more is wired only when a load-more listener
        // exists.
        refreshLayout.setOnRefreshListener(this);
        if (loadMoreListener != null) {
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setOnLoadMoreListener(this);
        } else {
            refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (refreshListener != null) {
            pagingBean.setPageNo(1);
            refreshListener.onRefresh(pagingBean.getPageNo());
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (loadMoreListener != null) {
            // The page is advanced before the callback, so the listener receives the next page and
            // setStatuError can step it back on failure.
            pagingBean.addPageNo();
            loadMoreListener.onLoadMore(pagingBean.getPageNo());
        }
    }

    public void setStatuSuccess(int page, HttpResponseList<ArrayList<T>> response, PlaceHolderView placeHolderView) {
        // The total is refreshed from every response, so later comparisons use the server's latest
        // count.
        pagingBean.setTotalCount(response.getTotalCount());
        if (page == 1) {
            mAdapter.setNewData(response.getObj());
            refreshLayout.finishRefresh();
            if (loadMoreListener != null) {
                // For example, a total of 25 with 10 items on page 1 keeps load-more on and clears
                // any earlier no-more-data state, while 8 items out of 8 turns load-more off.
                if (mAdapter.getData().size() >= pagingBean.getTotalCount()) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                    refreshLayout.resetNoMoreData();
                }
            }
        } else {
            mAdapter.addData(response.getObj());
            // With a total of 25, page 2 bringing the count to 20 ends loading normally, and page
            // 3 reaching 25 marks that there is no more data.
            if (mAdapter.getData().size() >= pagingBean.getTotalCount()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
        //判断显示内容 或者 空页面
        if (placeHolderView != null)
            placeHolderView.triggerOkOrEmpty(mAdapter.getItemCount() > 0);
    }

    /**
     * On a page-1 failure the adapter keeps its previous data and the page stays at 1; only the
     * refresh animation ends, reporting failure.
     */
    public void setStatuError(int page, ApiException e) {
        if (page == 1) {
            refreshLayout.finishRefresh(false);
            ToastUtil.centerToast(e.getDisplayMessage());
        } else {
            // The failed page is asked for again by the next load-more.
            pagingBean.setPageNo(pagingBean.getPageNo() - 1);
            refreshLayout.finishLoadMore(false);
            ToastUtil.centerToast(e.getDisplayMessage());
        }
    }

}

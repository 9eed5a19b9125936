/*
 * Shows the stored user's messages as a paged, pull-to-refresh list. onBindView sets the title,
 * builds the list and adapter, attaches a RefreshListHandler to the refresh layout and adapter,
 * then loads page 1. Refresh and load-more callbacks both go through queryMsgs with a status code
 * (1 refresh, 2 load more) that the handler receives along with the result or error. Tapping an
 * item sends a mark-as-read request and, if the message has a target, opens it in a web view. Both
 * requests are tied to the activity lifecycle.
 */
package com.rw.mango.ui.activity.user;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rw.mango.core.AppConfig;
import com.valtarix.sdk.net.RetrofitCreateHelper;
import com.valtarix.sdk.net.exception.ApiException;
import com.valtarix.sdk.net.handler.ProgressHandler;
import com.valtarix.sdk.net.handler.SchedulerHandler;
import com.rw.mango.R;
import com.rw.mango.adapter.MessageAdapter;
import com.rw.mango.bean.MessageBean;
import com.rw.mango.net.api.MessageApi;
import com.rw.mango.net.observer.HttpObserver;
import com.rw.mango.net.response.HttpResponseList;
import com.rw.mango.net.response.ResponseHandler;
import com.rw.mango.net.response.SimpleResponse;
import com.rw.mango.ui.activity.base.BaseUtilsActivity;
import com.rw.mango.ui.decoration.RecycleItemDecoration;
import com.rw.mango.ui.refresh.LoadMoreListener;
import com.rw.mango.ui.refresh.RefreshListHandler;
import com.rw.mango.ui.refresh.RefreshListener;
import com.rw.mango.utils.AppDataUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

/**
 * 消息中心
 */
public class MessageActivity extends BaseUtilsActivity {

    @BindView(R.id.tv_navi_title)
    AppCompatTextView tvNaviTitle;
    @BindView(R.id.srf_message)
    SmartRefreshLayout srfMessage;
    @BindView(R.id.rv_message)
    RecyclerView rvMessage;

    /**
     * Created in initRecyclerView and shared with refreshHandler, so both work on the same list.
     */
    private MessageAdapter mMessageAdapter;

    /**
     * Set in initRefreshAndLoadMore; the queryMsgs callbacks use it, so it must exist before the
     * first response arrives.
     */
    private RefreshListHandler<MessageBean> refreshHandler;

    @Override
    protected Object setLayout() {
        return R.layout.activity_message;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState, View rootView) {
        initNaviHeadView();
        // Must run before initRefreshAndLoadMore, because the handler is built with
        // mMessageAdapter, which would still be null otherwise.
        initRecyclerView();
        initRefreshAndLoadMore();
        // The first load is page 1 with status 1, the same path as a pull-to-refresh.
        queryMsgs(1, 1);
    }

    @Override
    protected void initRefreshAndLoadMore() {
        // The handler supplies the page number to request; both callbacks funnel into queryMsgs
        // and differ only in status.
        refreshHandler = new RefreshListHandler<>(srfMessage, mMessageAdapter, new RefreshListener() {
            @Override
            public void onRefresh(int pageNo) {
                queryMsgs(pageNo, 1);
            }
        }, new LoadMoreListener() {
            @Override
            public void onLoadMore(int pageNo) {
                queryMsgs(pageNo, 2);
            }
        });
    }

    private void initRecyclerView() {
        rvMessage.setLayoutManager(new LinearLayoutManager(this));
        rvMessage.addItemDecoration(new RecycleItemDecoration(8, 8));
        mMessageAdapter = new MessageAdapter();
        mMessageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem may return null for a position outside the data, hence the null checks
                // below.
                MessageBean messageBean = (MessageBean) adapter.getItem(position);
                if(messageBean != null){
                    // The id is sent as a string; mark-as-read fires on every tap, whether or not
                    // a target is present.
                    requestMarkHadRead(String.valueOf(messageBean.getId()));
                }                
                // Messages with no target are only marked read; no page opens.
                if (messageBean != null && !StringUtils.isEmpty(messageBean.getTarget())) {
                    openWebView(messageBean.getTarget());
                }
            }
        });
        rvMessage.setAdapter(mMessageAdapter);
    }

    @Override
    protected void initNaviHeadView() {
        tvNaviTitle.setText("Messages");
    }

    /**
     * 查询消息
     *
     * @param pageNo 页码
     * @param status 1 刷新, 2 加载更多
     */
    private void queryMsgs(int pageNo, int status) {
        // Requests one page of AppConfig.APP_PAGE_SIZE messages for the stored user id; the chain
        // unwraps the list response, applies the default scheduler helper, is disposed with the
        // activity lifecycle and shows a progress bar.
        RetrofitCreateHelper.createApi(MessageApi.class)
                .queryMsgs(String.valueOf(AppDataUtils.getUserId()), pageNo, AppConfig.APP_PAGE_SIZE)
                .compose(ResponseHandler.rxResponseListHelper())
                .compose(SchedulerHandler.rxDefaultSchedulerHelper())
                .compose(bindToLifecycle())
                .compose(ProgressHandler.applyProgressBar(MessageActivity.this, false))
                .subscribe(new HttpObserver<HttpResponseList<ArrayList<MessageBean>>>() {
                    @Override
                    public void onNext(HttpResponseList<ArrayList<MessageBean>> listHttpResponseList) {
                        // Passing the status lets the same handler serve both the first page and
                        // later pages; mPlaceHolderView is handed along with the result.
                        refreshHandler.setStatuSuccess(status, listHttpResponseList, mPlaceHolderView);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Errors go back through the handler with the same status, so it can end
                        // the matching refresh or load-more.
                        refreshHandler.setStatuError(status, e);
                    }
                });
    }

    /**
     * 请求标记消息为已读
     *
     * @param appMsgId 消息ID
     */
    private void requestMarkHadRead(String appMsgId) {
        // The response body is ignored on success; only failures are shown to the user.
        RetrofitCreateHelper.createApi(MessageApi.class)
                .markHadRead(appMsgId)
                .compose(ResponseHandler.rxSimpleResponseHelper())
                .compose(SchedulerHandler.rxDefaultSchedulerHelper())
                .compose(bindToLifecycle())
                .compose(ProgressHandler.applyProgressBar(this))
                .subscribe(new HttpObserver<SimpleResponse>() {
                    @Override
                    public void onNext(SimpleResponse simpleResponse) {

                    }

                    @Override
                    public void onError(ApiException e) {
                        toast(e.getDisplayMessage());
                    }
                });
    }
}

/*
 * Shows the FAQ list in a pull-to-refresh RecyclerView. onBindView sets the title, installs the
 * adapter and the refresh listener, then starts a refresh automatically. Each refresh fetches the
 * whole list from FaqApi, with no paging, and passes it to the adapter. Both success and failure
 * end the refresh indicator.
 */
package com.rw.mango.ui.activity.user;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valtarix.sdk.net.RetrofitCreateHelper;
import com.valtarix.sdk.net.exception.ApiException;
import com.valtarix.sdk.net.handler.ProgressHandler;
import com.valtarix.sdk.net.handler.SchedulerHandler;
import com.rw.mango.R;
import com.rw.mango.adapter.FaqAdapter;
import com.rw.mango.bean.FaqBean;
import com.rw.mango.net.api.FaqApi;
import com.rw.mango.net.observer.HttpObserver;
import com.rw.mango.net.response.ResponseHandler;
import com.rw.mango.ui.activity.base.BaseUtilsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * Faq List
 * Description:
 * FAQ 问题列表
 */
public class FaqListActivity extends BaseUtilsActivity {

    @BindView(R.id.tv_navi_title)
    AppCompatTextView tvNaviTitle;

    @BindView(R.id.rv_faq)
    RecyclerView rvFaq;

    @BindView(R.id.srf_faq)
    SmartRefreshLayout srfFaq;


    private FaqAdapter mFaqAdapter;

    @Override
    protected Object setLayout() {
        return R.layout.activity_faq_list;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState, View rootView) {
        initNaviHeadView();
        // The adapter must exist before any response arrives, because onNext writes into
        // mFaqAdapter.
        initRecycleView();
        initRefresh();

        // Starts the first load through the listener set in initRefresh, so initRefresh has to run
        // before this line.
        srfFaq.autoRefresh();
    }

    @Override
    protected void initNaviHeadView() {
        tvNaviTitle.setText("FAQs");
    }

    @Override
    protected void initRefresh() {
        srfFaq.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Every pull, including the automatic first one, reloads the full list.
                refreshFaqData();
            }
        });
    }

    private void initRecycleView() {
        rvFaq.setLayoutManager(new LinearLayoutManager(this));
        mFaqAdapter = new FaqAdapter();
        rvFaq.setAdapter(mFaqAdapter);
    }

    private void refreshFaqData() {
        RetrofitCreateHelper.createApi(FaqApi.class)
                .getFaqData()
                .compose(ResponseHandler.rxResponseHelper())
                .compose(SchedulerHandler.rxDefaultSchedulerHelper())
                .compose(bindToLifecycle())
                .compose(ProgressHandler.applyProgressBar(this, false))
                .subscribe(new HttpObserver<ArrayList<FaqBean>>() {
                    @Override
                    public void onNext(ArrayList<FaqBean> list) {
                        // Ends the refresh animation before the data is set, so the spinner does
                        // not stay visible.
                        srfFaq.finishRefresh();
                        // Gives the adapter the whole response list; the request has no page
                        // parameters, so each refresh returns the complete set.
                        mFaqAdapter.setNewData(list);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // The indicator is stopped on failure too; otherwise the layout would stay
                        // in its refreshing state.
                        srfFaq.finishRefresh();
                        toast(e.getDisplayMessage());
                    }
                });
    }
}

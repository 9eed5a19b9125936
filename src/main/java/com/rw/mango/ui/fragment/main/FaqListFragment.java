/*
 * Shows the FAQ list loaded from FaqApi in a pull-to-refresh RecyclerView. onBindView sets the
 * header, list and refresh listener, then starts a refresh that runs refreshFaqData, whose result
 * is kept in datas and handed to FaqAdapter. datas stays null until a load succeeds, and
 * onHiddenChanged uses that to retry when the fragment is shown again.
 */
package com.rw.mango.ui.fragment.main;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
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
import com.rw.mango.ui.fragment.base.BaseUtilsFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class FaqListFragment extends BaseUtilsFragment {

    private FaqAdapter mFaqAdapter;
    @BindView(R.id.ll_navi_left)
    LinearLayoutCompat llNaviLeft;
    @BindView(R.id.tv_navi_title)
    AppCompatTextView tvNaviTitle;
    @BindView(R.id.srf_faq)
    SmartRefreshLayout srfFaq;
    @BindView(R.id.rv_faq)
    RecyclerView rvFaq;
    private ArrayList<FaqBean> datas;

    public static FaqListFragment newInstance() {
        Bundle args = new Bundle();
        FaqListFragment fragment = new FaqListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Object setLayout() {
        return R.layout.activity_faq_list;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState, View rootView) {
        initNaviHeadView();
        initRecycleView();
        initRefresh();

        // initRefresh has already registered the listener, so this automatic refresh reaches
        // refreshFaqData.
        srfFaq.autoRefresh();
    }

    protected void initRefresh() {
        srfFaq.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshFaqData();
            }
        });
    }

    protected void initNaviHeadView() {

        tvNaviTitle.setText("FAQs");
        // The left navigation area is hidden, so the header shows only its title.
        llNaviLeft.setVisibility(View.GONE);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // srfFaq is null until views are bound, hence the check; datas is only set on success, so
        // after a failed load showing the fragment retries, while a loaded list, even an empty
        // one, is not fetched again.
        if (!hidden && srfFaq != null && datas==null) {
            srfFaq.autoRefresh();
        }
    }

    private void initRecycleView() {
        // A LinearLayoutManager with no orientation given stacks the FAQ items in one vertical
        // list.
        rvFaq.setLayoutManager(new LinearLayoutManager(_mActivity));
        mFaqAdapter = new FaqAdapter();
        rvFaq.setAdapter(mFaqAdapter);
    }

    private void refreshFaqData() {
        // The response passes through ResponseHandler, the scheduler helper, bindToLifecycle and
        // the progress handler before HttpObserver gets either the list or an ApiException.
        RetrofitCreateHelper.createApi(FaqApi.class)
                .getFaqData()
                .compose(ResponseHandler.rxResponseHelper())
                .compose(SchedulerHandler.rxDefaultSchedulerHelper())
                .compose(bindToLifecycle())
                .compose(ProgressHandler.applyProgressBar(_mActivity, false))
                .subscribe(new HttpObserver<ArrayList<FaqBean>>() {
                    @Override
                    public void onNext(ArrayList<FaqBean> faqBeans) {
                        // Storing the list marks the data as loaded for onHiddenChanged;
                        // setNewData then replaces whatever the adapter showed.
                        datas = faqBeans;
                        srfFaq.finishRefresh();
                        mFaqAdapter.setNewData(faqBeans);
                    }


                    @Override
                    public void onError(ApiException e) {
                        // The refresh indicator is stopped here too, or a failed request would
                        // leave it running; toast skips an empty display message.
                        srfFaq.finishRefresh();
                        toast(e.getDisplayMessage());
                    }
                });
    }

}

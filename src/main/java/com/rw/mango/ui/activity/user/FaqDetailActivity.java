/*
 * Shows one FAQ entry. The "id" intent extra is read first, then one FaqApi request fetches the
 * entry, and its title and content fill two text views. A failed request shows the error as a
 * toast and leaves the views unchanged.
 */
package com.rw.mango.ui.activity.user;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.valtarix.sdk.net.RetrofitCreateHelper;
import com.valtarix.sdk.net.exception.ApiException;
import com.valtarix.sdk.net.handler.ProgressHandler;
import com.valtarix.sdk.net.handler.SchedulerHandler;
import com.rw.mango.R;
import com.rw.mango.bean.FaqDetailBean;
import com.rw.mango.net.api.FaqApi;
import com.rw.mango.net.observer.HttpObserver;
import com.rw.mango.net.response.ResponseHandler;
import com.rw.mango.ui.activity.base.BaseUtilsActivity;

/**
 * Description:
 * FAQ 详细页面
 */
public class FaqDetailActivity extends BaseUtilsActivity {

    @BindView(R.id.tv_navi_title)
    AppCompatTextView tvNaviTitle;

    @BindView(R.id.tv_question_title)
    AppCompatTextView tvQuestionTitle;

    @BindView(R.id.tv_question_content)
    AppCompatTextView tvQuestionContent;

    /**
     * Question id from the "id" extra; refreshFaqData sends it to the server.
     */
    private String id;

    @Override
    protected Object setLayout() {
        return R.layout.activity_faq_detail;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState, View rootView) {

        initNaviHeadView();
        // Must run before refreshFaqData, because the request reads id.
        initData();

        refreshFaqData();
    }

    @Override
    protected void initNaviHeadView() {
        tvNaviTitle.setText("FAQs");
    }

    private void initData() {
        id = getIntentString("id");
    }


    /**
     * A null bean leaves both text views as the layout set them.
     */
    private void setViews(FaqDetailBean mFaqDetailBean) {
        if (mFaqDetailBean != null) {
            tvQuestionTitle.setText(mFaqDetailBean.getQaTitle());
            tvQuestionContent.setText(mFaqDetailBean.getContent());
        }
    }

    private void refreshFaqData() {
        // The request is unwrapped by ResponseHandler, given schedulers, bound to the activity
        // lifecycle and wrapped in a progress bar. Its result or error arrives in the observer
        // below.
        RetrofitCreateHelper.createApi(FaqApi.class)
                .getQaContent(id)
                .compose(ResponseHandler.rxResponseHelper())
                .compose(SchedulerHandler.rxDefaultSchedulerHelper())
                .compose(bindToLifecycle())
                .compose(ProgressHandler.applyProgressBar(this, false))
                .subscribe(new HttpObserver<FaqDetailBean>() {
                    @Override
                    public void onNext(FaqDetailBean mFaqDetailBean) {
                        setViews(mFaqDetailBean);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Only a toast: the title and content keep whatever they showed before.
                        toast(e.getDisplayMessage());
                    }
                });
    }


}

/*
 * Shows who invited the user and a paged list of the clients the user has invited.
 * RefreshListHandler drives the pages: it calls refreshInviteClients with status 1 to refresh and
 * 2 to load more, and receives each result or error. A user without an inviter can open
 * DialogSetInviteCode. Its submitInviteCode callback looks the code up, and its bindInviteCode
 * callback binds the relation. After binding, the cached user info is updated and the inviter area
 * redrawn. goBack posts an InviteCodeEvent before closing.
 */
package com.rw.mango.ui.activity.user;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rw.mango.core.AppConfig;
import com.valtarix.sdk.net.RetrofitCreateHelper;
import com.valtarix.sdk.net.exception.ApiException;
import com.valtarix.sdk.net.handler.ProgressHandler;
import com.valtarix.sdk.net.handler.SchedulerHandler;
import com.rw.mango.R;
import com.rw.mango.adapter.InviteCenterListAdapter;
import com.rw.mango.bean.BindInviteRelationBean;
import com.rw.mango.bean.InviteClientBean;
import com.rw.mango.bean.InviteCodeConfirmBean;
import com.rw.mango.bean.ServiceNumberBean;
import com.rw.mango.event.InviteCodeEvent;
import com.rw.mango.net.api.InviteApi;
import com.rw.mango.net.observer.HttpObserver;
import com.rw.mango.net.response.HttpResponseList;
import com.rw.mango.net.response.ResponseHandler;
import com.rw.mango.net.response.SimpleAllResponse;
import com.rw.mango.ui.activity.base.BaseUtilsActivity;
import com.rw.mango.ui.decoration.RecycleItemDecoration;
import com.rw.mango.ui.dialog.DialogSetInviteCode;
import com.rw.mango.ui.refresh.LoadMoreListener;
import com.rw.mango.ui.refresh.RefreshListHandler;
import com.rw.mango.ui.refresh.RefreshListener;
import com.rw.mango.utils.AppDataUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * InviteCenterActivity
 * Description:
 * 邀请中心列表页面
 */
public class InviteCenterActivity extends BaseUtilsActivity implements DialogSetInviteCode.GetInviteCodeListener {

    @BindView(R.id.tv_navi_title)
    AppCompatTextView tvNaviTitle;

    @BindView(R.id.no_data_hint_layout)
    LinearLayoutCompat noDatasLayout;

    @BindView(R.id.srf_invite_list)
    SmartRefreshLayout srfInviteRecordList;

    @BindView(R.id.rv_invite_list)
    RecyclerView rvInviteRecordList;

    @BindView(R.id.ll_invite_me)
    LinearLayoutCompat llcInviteMe;

    @BindView(R.id.tv_invite_by)
    AppCompatTextView tvInviteBy;

    @BindView(R.id.ll_no_inviter)
    LinearLayoutCompat llcNoInviter;

    /**
     * Invite list refresh handler
     */
    private RefreshListHandler<InviteClientBean> refreshHandler;

    /**
     * 用户输入的邀请人的邀请码
     */
    private String inviteCode;

    /**
     * Created each time the set-now button is tapped; the invite code lookup writes its success
     * message into this instance.
     */
    private DialogSetInviteCode mDialogSetInviteCode;

    private InviteCenterListAdapter mInviteCenterListAdapter;

    @Override
    protected void initNaviHeadView() {
        tvNaviTitle.setText("Invitation History");
        initInviteCodeUI();
    }

    @Override
    public void goBack() {
        // An InviteCodeEvent is posted on every exit through goBack, whether or not a code was
        // bound.
        EventBus.getDefault().post(new InviteCodeEvent());
        super.goBack();
    }

    @Override
    protected Object setLayout() {
        return R.layout.activity_invite_center;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState, View rootView) {
        initNaviHeadView();
        initRecycleView();
        initRefreshAndLoadMore();
        // Loads page 1 with status 1, the same status the refresh listener uses.
        refreshInviteClients(1, 1);
    }

    /**
     * 初始化邀请码视图
     */
    private void initInviteCodeUI() {
        // StringUtils.isEmpty treats both null and "" as no inviter. That case shows the
        // no-inviter block with its set-now action; otherwise the inviter's code is shown.
        if (StringUtils.isEmpty(AppDataUtils.getUserInfo().getInviteBy())) {
            llcNoInviter.setVisibility(View.VISIBLE);
            llcInviteMe.setVisibility(View.GONE);
        } else {
            llcNoInviter.setVisibility(View.GONE);
            llcInviteMe.setVisibility(View.VISIBLE);
            tvInviteBy.setText(AppDataUtils.getUserInfo().getInviteBy());
        }
    }

    private void initRecycleView() {
        rvInviteRecordList.setLayoutManager(new LinearLayoutManager(this));
        rvInviteRecordList.addItemDecoration(new RecycleItemDecoration(8, 8));
        // Must exist before initRefreshAndLoadMore runs, because that method passes this adapter
        // to RefreshListHandler; onBindView keeps this order.
        mInviteCenterListAdapter = new InviteCenterListAdapter();
        mInviteCenterListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            }
        });
        rvInviteRecordList.setAdapter(mInviteCenterListAdapter);
    }

    private void showNoDataHint(boolean show) {
        noDatasLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.tv_setting_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_setting_now:
                // The activity is passed both as context and as GetInviteCodeListener, so the
                // dialog's callbacks reach submitInviteCode and bindInviteCode here.
                mDialogSetInviteCode = new DialogSetInviteCode(this, this);
                mDialogSetInviteCode.show();
                break;
            default:
                break;
        }
    }


    @Override
    protected void initRefreshAndLoadMore() {
        // Refresh calls use status 1 and load-more calls status 2, and the handler supplies the
        // page number. refreshHandler is used by every list response, so this must run before the
        // first request.
        refreshHandler = new RefreshListHandler<>(srfInviteRecordList,
                mInviteCenterListAdapter, new RefreshListener() {
            @Override
            public void onRefresh(int pageNo) {
                refreshInviteClients(pageNo, 1);
            }
        }, new LoadMoreListener() {
            @Override
            public void onLoadMore(int pageNo) {
                refreshInviteClients(pageNo, 2);
            }
        });
    }

    /**
     * status only tells refreshHandler how to apply the result (1 refresh, 2 load more); the
     * request itself sends the card number, pageNo and AppConfig.APP_PAGE_SIZE.
     */
    private void refreshInviteClients(int pageNo, int status) {
        RetrofitCreateHelper.createApi(InviteApi.class)
                .getMyInviteClients(AppDataUtils.getUserInfo().getCardNo(), pageNo, AppConfig.APP_PAGE_SIZE)
                .compose(ResponseHandler.rxResponseListHelper())
                .compose(SchedulerHandler.rxDefaultSchedulerHelper())
                .compose(bindToLifecycle())
                .compose(ProgressHandler.applyProgressBar(this, false))
                .subscribe(new HttpObserver<HttpResponseList<ArrayList<InviteClientBean>>>() {
                    @Override
                    public void onNext(HttpResponseList<ArrayList<InviteClientBean>> list) {

                        // Uses the server's total count, not this page's size: a total of 0 shows
                        // the hint, and any nonzero total hides it even if this page is empty.
                        showNoDataHint(list.getTotalCount() == 0);

                        refreshHandler.setStatuSuccess(status, list, mPlaceHolderView);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Errors also go through the handler with the same status, so it can end
                        // the matching refresh or load-more state.
                        refreshHandler.setStatuError(status, e);
                    }
                });
    }


    /**
     * 根据邀请码获取用户信息
     */
    private void getPhoneCardByInviteCode() {
        // Sends the inviteCode stored by submitInviteCode, which therefore has to be set first.
        RetrofitCreateHelper.createApi(InviteApi.class)
                .getPhoneCardByInviteCode(inviteCode)
                .compose(ResponseHandler.rxSimpleAllResponseHelper())
                .compose(SchedulerHandler.rxDefaultSchedulerHelper())
                .compose(bindToLifecycle())
                .compose(ProgressHandler.applyProgressBar(this, false))
                .subscribe(new HttpObserver<SimpleAllResponse<InviteCodeConfirmBean>>() {
                    @Override
                    public void onNext(SimpleAllResponse<InviteCodeConfirmBean> mSimpleAllResponse) {
                        if (mSimpleAllResponse != null) {
                            // On success the server's message is shown inside the dialog; on
                            // failure it is only toasted and the dialog is left unchanged.
                            if (mSimpleAllResponse.isSuccess()) {
                                mDialogSetInviteCode.updateDialogView(mSimpleAllResponse.getMsg());
                            } else {
                                toast(mSimpleAllResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        toast(e.getDisplayMessage());
                    }
                });
    }


    /**
     * Binds the current card to the inviteCode stored from the earlier lookup.
     */
    private void bindInviteRelation() {
        RetrofitCreateHelper.createApi(InviteApi.class)
                .bindInviteRelation(AppDataUtils.getUserInfo().getCardNo(), inviteCode)
                .compose(ResponseHandler.rxSimpleAllResponseHelper())
                .compose(SchedulerHandler.rxDefaultSchedulerHelper())
                .compose(bindToLifecycle())
                .compose(ProgressHandler.applyProgressBar(this))
                .subscribe(new HttpObserver<SimpleAllResponse<BindInviteRelationBean>>() {
                    @Override
                    public void onNext(SimpleAllResponse<BindInviteRelationBean> mSimpleAllResponse) {
                        if (mSimpleAllResponse != null) {
                            if (mSimpleAllResponse.isSuccess()) {
                                // The cached user info is updated and saved before
                                // initInviteCodeUI, which reads inviteBy from AppDataUtils to
                                // choose the visible block.
                                ServiceNumberBean userInfo = AppDataUtils.getUserInfo();
                                userInfo.setInviteBy(mSimpleAllResponse.getObj().getOwnerCode());
                                AppDataUtils.setUserInfo(userInfo);
                                initInviteCodeUI();
                            }
                            // The server message is toasted in both outcomes, after the UI update
                            // on success.
                            toast(mSimpleAllResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        toast(e.getDisplayMessage());
                    }
                });
    }

    @Override
    public void submitInviteCode(String invite) {
        // Stored for both the lookup and the later bindInviteRelation call.
        inviteCode = invite;
        getPhoneCardByInviteCode();
    }

    @Override
    public void bindInviteCode(String invite) {
        // The bind request sends the stored inviteCode field.
        bindInviteRelation();
    }
}

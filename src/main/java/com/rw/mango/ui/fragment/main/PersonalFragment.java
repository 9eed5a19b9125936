/*
 * Builds the account tab. It shows the logged-in user's number, invite code, inviter and current
 * plan usage, and sends taps to other screens. Plan data is fetched on bind and each time the tab
 * is shown again, but only when logged in. The reply updates the cached user info through
 * AppDataUtils, and the header is then redrawn from that cache. Setting an inviter takes two steps
 * through DialogSetInviteCode: submitInviteCode stores the code and asks the server to confirm it,
 * and bindInviteCode then binds the stored code to the user's card and refreshes the inviter line.
 * EventBus events for a password set or an invite code change update the screen while the fragment
 * stays registered.
 */
package com.rw.mango.ui.fragment.main;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.valtarix.sdk.net.RetrofitCreateHelper;
import com.valtarix.sdk.net.exception.ApiException;
import com.valtarix.sdk.net.handler.ProgressHandler;
import com.valtarix.sdk.net.handler.SchedulerHandler;
import com.rw.mango.R;
import com.rw.mango.bean.BindInviteRelationBean;
import com.rw.mango.bean.CardDetailBean;
import com.rw.mango.bean.InviteCodeConfirmBean;
import com.rw.mango.bean.ServiceNumberBean;
import com.rw.mango.core.AppKey;
import com.rw.mango.event.InviteCodeEvent;
import com.rw.mango.event.SetPasswordEvent;
import com.rw.mango.net.api.InviteApi;
import com.rw.mango.net.api.PlanApi;
import com.rw.mango.net.observer.HttpObserver;
import com.rw.mango.net.response.ResponseHandler;
import com.rw.mango.net.response.SimpleAllResponse;
import com.rw.mango.ui.activity.device.SetPasswordActivity;
import com.rw.mango.ui.activity.main.MainActivity;
import com.rw.mango.ui.activity.order.PackOrdersActivity;
import com.rw.mango.ui.activity.user.FaqListActivity;
import com.rw.mango.ui.activity.user.InviteCenterActivity;
import com.rw.mango.ui.activity.user.ProfileActivity;
import com.rw.mango.ui.activity.user.SettingsActivity;
import com.rw.mango.ui.dialog.DialogSetInviteCode;
import com.rw.mango.ui.dialog.DialogShare;
import com.rw.mango.ui.fragment.base.BaseUtilsFragment;
import com.rw.mango.ui.widgets.CircleImageView;
import com.rw.mango.utils.AlertUtils;
import com.rw.mango.utils.AppDataUtils;
import com.rw.mango.utils.MyAppUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the dialog's listener so the dialog can call back into the two invite steps, submit
 * then bind.
 */
public class PersonalFragment extends BaseUtilsFragment implements DialogSetInviteCode.GetInviteCodeListener {

    @BindView(R.id.ll_navi_left)
    LinearLayoutCompat llNaviLeft;

    @BindView(R.id.iv_navi_right)
    AppCompatImageView ivNaviRight;

    private MainActivity mMainActivity;

    @BindView(R.id.iv_user_logo)
    CircleImageView ivUser;
    @BindView(R.id.tv_phone_number)
    AppCompatTextView tvPhoneNumber;
    @BindView(R.id.tv_invite_code)
    AppCompatTextView tvInviteCode;

    @BindView(R.id.tv_total_volume)
    AppCompatTextView tvTotalVolume;
    @BindView(R.id.tv_remain_volume)
    AppCompatTextView tvRemainVolume;
    @BindView(R.id.tv_remain_amt)
    AppCompatTextView tvRemainAmt;
    @BindView(R.id.tv_invite_by)
    AppCompatTextView tvInviteBy;

    @BindView(R.id.llc_plan_detail)
    LinearLayoutCompat llcPlanDetail;

    /**
     * Created anew on each tap of the inviter line when no inviter is set.
     * getPhoneCardByInviteCode writes its success reply into this dialog, and it is reached only
     * through the dialog's submit callback.
     */
    private DialogSetInviteCode mDialogSetInviteCode;

    /**
     * Holds the code last submitted through the dialog. Both invite requests read it, so
     * bindInviteRelation sends this value rather than anything passed to bindInviteCode.
     */
    private String inviteCode;

    public static PersonalFragment newInstance() {
        Bundle args = new Bundle();

        PersonalFragment fragment = new PersonalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Assumes the host is MainActivity; any other host throws ClassCastException here.
        // mMainActivity is used to open screens.
        mMainActivity = (MainActivity) activity;
    }

    @Override
    protected Object setLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState, View rootView) {
        // Registered here and unregistered in onDestroy, so a recreated view finds it registered
        // already.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initToolbar();
        refreshUserInfo();
        initInviteBy();


        // The plan request sends the card number and user id from the cached user info, so it is
        // made only after login.
        if (MyAppUtil.isLogin()) {
            refreshCurrentPhonePlan();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Refetching each time the tab becomes visible keeps the plan figures current after
        // switching tabs. Hiding the tab triggers nothing.
        if (!hidden && MyAppUtil.isLogin()) {
            refreshCurrentPhonePlan();
        }
    }

    private void initInviteBy() {
        // StringUtils.isEmpty treats null and "" alike. Without an inviter the line becomes an
        // orange prompt. Otherwise it reads, for example, "Invite By:ABC" in color_22.
        if (StringUtils.isEmpty(AppDataUtils.getUserInfo().getInviteBy())) {
            tvInviteBy.setText("Set Inviter");
            tvInviteBy.setTextColor(ColorUtils.getColor(R.color.color_orange_76));
        } else {
            tvInviteBy.setText(String.format("Invite By:%s", AppDataUtils.getUserInfo().getInviteBy()));
            tvInviteBy.setTextColor(ColorUtils.getColor(R.color.color_22));
        }
    }

    private void initToolbar() {
        llNaviLeft.setVisibility(View.GONE);
        ivNaviRight.setVisibility(View.VISIBLE);
        ivNaviRight.setImageResource(R.drawable.icon_settings);
    }

    @OnClick({R.id.ll_set_password, R.id.ll_profile, R.id.ll_vouchers, R.id.ll_help, R.id.ll_invite_center, R.id.ll_current_plan, R.id.ll_pack_orders, R.id.tv_invite_by, R.id.tv_invite_share, R.id.iv_navi_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_navi_right:
                mMainActivity.open(SettingsActivity.class);
                break;
            case R.id.ll_set_password:
                mMainActivity.open(SetPasswordActivity.class);
                break;
            case R.id.ll_profile:
                mMainActivity.open(ProfileActivity.class);
                break;
            case R.id.ll_vouchers:
                // The voucher page opens only when a URL was stored in SharedPreferences under
                // this key's name. A missing or empty value makes the tap do nothing.
                if (!StringUtils.isEmpty(SPUtils.getInstance().getString(AppKey.SP_VOUCHER_URL.name()))) {
                    mActivity.openWebView(SPUtils.getInstance().getString(AppKey.SP_VOUCHER_URL.name()));
                }
                break;
            case R.id.ll_help:
                mMainActivity.open(FaqListActivity.class);
                break;
            case R.id.ll_invite_center:
                mMainActivity.open(InviteCenterActivity.class);
                break;
            case R.id.tv_invite_by:
                // Without an inviter, ask for an invite code; otherwise go to the invite center
                if (StringUtils.isEmpty(AppDataUtils.getUserInfo().getInviteBy())) {
                    mDialogSetInviteCode = new DialogSetInviteCode(mMainActivity, this);
                    mDialogSetInviteCode.show();
                } else {
                    mMainActivity.open(InviteCenterActivity.class);
                }
                break;
            case R.id.ll_pack_orders:
                mMainActivity.open(PackOrdersActivity.class);
                break;
            case R.id.ll_current_plan:
                // Tapping the plan area refetches it on demand, with the same handling as the
                // automatic refresh.
                refreshCurrentPhonePlan();
                break;
            case R.id.tv_invite_share:
                // The share dialog gets the invite code from the cached user info, which
                // refreshCurrentPhonePlan keeps updated.
                DialogShare mDialogShare = new DialogShare(mActivity, AppDataUtils.getUserInfo().getInviteCode());
                mDialogShare.show();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in onBindView, so the subscription lasts from the first
        // bind until the fragment itself is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Does nothing when logged out. When the cached invite code is empty, the invite code view
     * keeps whatever text it had.
     */
    private void refreshUserInfo() {
        if (MyAppUtil.isLogin()) {
            ServiceNumberBean userInfo = AppDataUtils.getUserInfo();
            tvPhoneNumber.setText(userInfo.getCardNo());

            if (!StringUtils.isEmpty(userInfo.getInviteCode())) {
                tvInviteCode.setText(userInfo.getInviteCode());
            }
        }
    }


    /**
     * MAIN thread mode lets the alert be built on the UI thread whatever thread posted the event.
     * The button's listener is empty, so it only dismisses.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetPasswordSuccess(SetPasswordEvent event) {
        AlertUtils.showSingleBtnAlert(mMainActivity, "The password is set successfully, you can use this password to login", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
    }

    /**
     * The event's contents are not read; the inviter line is redrawn from the cached user info.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInviteCodeEvent(InviteCodeEvent event) {
        initInviteBy();
    }

    /**
     * The chain unwraps the response, applies the default schedulers, and binds the stream to this
     * fragment's lifecycle so it ends with the fragment. A progress bar is shown while the request
     * runs.
     */
    private void refreshCurrentPhonePlan() {
        RetrofitCreateHelper.createApi(PlanApi.class)
                .getCardDetail(AppDataUtils.getUserInfo().getCardNo(), AppDataUtils.getUserId())
                .compose(ResponseHandler.rxResponseHelper())
                .compose(SchedulerHandler.rxDefaultSchedulerHelper())
                .compose(bindToLifecycle())
                .compose((ProgressHandler.applyProgressBar(_mActivity, false)))
                .subscribe(new HttpObserver<CardDetailBean>() {

                    @Override
                    public void onNext(CardDetailBean mCardDetailBean) {
                        // A null result leaves the plan panel and the cache as they were.
                        if (mCardDetailBean != null) {
                            llcPlanDetail.setVisibility(View.VISIBLE);
                            tvTotalVolume.setText(mCardDetailBean.getTotal_volumeShow());
                            tvRemainVolume.setText(mCardDetailBean.getRemain_volumeShow());
                            tvRemainAmt.setText(mCardDetailBean.getRemain_amtShow());

                            // The invite fields are written back to the cache before
                            // refreshUserInfo runs, because refreshUserInfo reads from
                            // AppDataUtils rather than from this result.
                            ServiceNumberBean userInfo = AppDataUtils.getUserInfo();
                            userInfo.setInviteCode(mCardDetailBean.getInviteCode());
                            userInfo.setInviteCodeContent(mCardDetailBean.getInviteCodeContent());
                            AppDataUtils.setUserInfo(userInfo);

                            refreshUserInfo();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (e != null && e.getDisplayMessage() != null) {
                            // Long messages go to an alert, short ones to a toast
                            if (e.getDisplayMessage().length() > 50) {
                                AlertUtils.showSingleBtnAlert(_mActivity, e.getDisplayMessage(), null);
                            } else {
                                toast(e.getDisplayMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Only checks the stored code with the server and changes no user info. On success the
     * server's message is passed to the open dialog for its next step. Otherwise the message is
     * toasted.
     */
    private void getPhoneCardByInviteCode() {
        RetrofitCreateHelper.createApi(InviteApi.class)
                .getPhoneCardByInviteCode(inviteCode)
                .compose(ResponseHandler.rxSimpleAllResponseHelper())
                .compose(SchedulerHandler.rxDefaultSchedulerHelper())
                .compose(bindToLifecycle())
                .compose((ProgressHandler.applyProgressBar(_mActivity, false)))
                .subscribe(new HttpObserver<SimpleAllResponse<InviteCodeConfirmBean>>() {

                    @Override
                    public void onNext(SimpleAllResponse<InviteCodeConfirmBean> mSimpleAllResponse) {
                        if (mSimpleAllResponse != null) {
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
     * Binds the stored inviteCode to the user's card number. This request uses the one-argument
     * progress bar overload.
     */
    private void bindInviteRelation() {
        RetrofitCreateHelper.createApi(InviteApi.class)
                .bindInviteRelation(AppDataUtils.getUserInfo().getCardNo(), inviteCode)
                .compose(ResponseHandler.rxSimpleAllResponseHelper())
                .compose(SchedulerHandler.rxDefaultSchedulerHelper())
                .compose(bindToLifecycle())
                .compose((ProgressHandler.applyProgressBar(_mActivity)))
                .subscribe(new HttpObserver<SimpleAllResponse<BindInviteRelationBean>>() {

                    @Override
                    public void onNext(SimpleAllResponse<BindInviteRelationBean> mSimpleAllResponse) {
                        if (mSimpleAllResponse != null) {
                            if (mSimpleAllResponse.isSuccess()) {
                                ServiceNumberBean userInfo = AppDataUtils.getUserInfo();
                                // On success the response object supplies the owner code. That
                                // code is saved as the inviter and the inviter line is redrawn
                                // from the cache.
                                userInfo.setInviteBy(mSimpleAllResponse.getObj().getOwnerCode());
                                AppDataUtils.setUserInfo(userInfo);

                                initInviteBy();
                            }
                            // The server message is toasted for success and failure alike.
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
        inviteCode = invite;
        getPhoneCardByInviteCode();
    }

    @Override
    public void bindInviteCode(String invite) {
        bindInviteRelation();
    }
}

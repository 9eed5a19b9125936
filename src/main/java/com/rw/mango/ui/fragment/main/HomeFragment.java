package com.rw.mango.ui.fragment.main;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.valtarix.sdk.net.RetrofitCreateHelper;
import com.valtarix.sdk.net.exception.ApiException;
import com.valtarix.sdk.net.handler.ProgressHandler;
import com.valtarix.sdk.net.handler.SchedulerHandler;
import com.rw.mango.R;
import com.rw.mango.adapter.HomeDeviceAdapter;
import com.rw.mango.adapter.HomeFourModuleAdapter;
import com.rw.mango.bean.HomeCategoryBean;
import com.rw.mango.bean.HomeDataBean;
import com.rw.mango.bean.HomeProductData;
import com.rw.mango.bean.VersionCheckBean;
import com.rw.mango.core.AppKey;
import com.rw.mango.net.api.HomeApi;
import com.rw.mango.net.api.MessageApi;
import com.rw.mango.net.observer.HttpObserver;
import com.rw.mango.net.response.ResponseHandler;
import com.rw.mango.net.response.SimpleAllResponse;
import com.rw.mango.ui.activity.device.DeviceDetailActivity;
import com.rw.mango.ui.activity.main.MainActivity;
import com.rw.mango.ui.activity.user.MessageActivity;
import com.rw.mango.ui.decoration.HomeGridItemDecoration;
import com.rw.mango.ui.fragment.base.BaseUtilsFragment;
import com.rw.mango.ui.pop.HomeCategoryPop;
import com.rw.mango.ui.widgets.CustomGridView;
import com.rw.mango.ui.widgets.GlideImageLoader;
import com.rw.mango.utils.AlertUtils;
import com.rw.mango.utils.AppDataUtils;
import com.rw.mango.utils.MyAppUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeFragment extends BaseUtilsFragment implements View.OnClickListener, HomeCategoryPop.OnCategoryChangedListener {
    private MainActivity mMainActivity;

    //banner广告列表
    private List<HomeDataBean.HomeBannersBean> banners = new ArrayList<>();

    @BindView(R.id.srf_home)
    SmartRefreshLayout srfHome;
    @BindView(R.id.rv_home_optimal)
    RecyclerView rvHomeOptimal;
    @BindView(R.id.toolbar_layout)
    LinearLayoutCompat toolbarLayout;

    private View mHeaderView;

    Banner mBanner;
    CustomGridView mCustomGridView;
    HomeFourModuleAdapter mHomeFourModuleAdapter;
    @BindView(R.id.llc_support)
    LinearLayoutCompat llcSupport;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.tv_msg_count)
    AppCompatTextView tvMsgCount;
    AppCompatImageView ivFilter;
    AppCompatTextView tvFilter;
    LinearLayoutCompat llcFilter;

    private HomeCategoryBean.CategoriesBean firstCategory;
    private HomeCategoryBean.CategoriesBean.SubCategoryBean secondCategory;

    private List<HomeCategoryBean.CategoriesBean> categoryList = new ArrayList<>();

    HomeDeviceAdapter mHomeDeviceAdapter;

    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mMainActivity = (MainActivity) activity;
    }

    @Override
    protected Object setLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState, View view) {
        initHeadViewAndFootView();
        initRecycleView();
        initRefresh();
        srfHome.autoRefresh();
        versionCheck(); //App版本更新校验
    }

    @Override
    protected void initRefresh() {
        srfHome.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshData();
                refreshProductDatas();
                queryCategory(); //查询分类
                countUnReadMsgCounts();//消息数量接口
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            countUnReadMsgCounts();
        }
    }

    private int getRecycleviewDistanceY(RecyclerView mRecyclerView) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        View child = mRecyclerView.getChildAt(0);
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        if (firstVisibleItem == 0) {
            int itemHeight = child.getHeight();
            int itemBottom = layoutManager.getDecoratedBottom(child);
            return (firstVisibleItem + 1) * itemHeight - itemBottom;
        }
        return Integer.MAX_VALUE;
    }

    private void initRecycleView() {
        rvHomeOptimal.setLayoutManager(new GridLayoutManager(_mActivity, 2));
        rvHomeOptimal.addItemDecoration(new HomeGridItemDecoration(8, 0, 2));
        mHomeDeviceAdapter = new HomeDeviceAdapter();
        mHomeDeviceAdapter.addHeaderView(mHeaderView);
        mHomeDeviceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeProductData homeProductData = (HomeProductData) adapter.getItem(position);
                if (null != homeProductData) {
                    Bundle bundle = new Bundle();
                    bundle.putString("HomeProductData", GsonUtils.toJson(homeProductData));
                    mMainActivity.open(DeviceDetailActivity.class, bundle);
                }
            }
        });
        rvHomeOptimal.setAdapter(mHomeDeviceAdapter);
    }

    private void initHeadViewAndFootView() {
        mHeaderView = LayoutInflater.from(_mActivity).inflate(R.layout.layout_home_header, null);
        initBanner();
        initFourModule();
        initCategory();
    }

    private void initCategory() {
        llcFilter = mHeaderView.findViewById(R.id.llc_filter);
        ivFilter = mHeaderView.findViewById(R.id.iv_filter);
        tvFilter = mHeaderView.findViewById(R.id.tv_filter);
        llcFilter.setOnClickListener(this);
    }

    private void initBanner() {
        mBanner = mHeaderView.findViewById(R.id.banner_home);
        LinearLayoutCompat.LayoutParams bannerLayoutParams = new LinearLayoutCompat.LayoutParams(ScreenUtils.getScreenWidth(), (int) ((ScreenUtils.getScreenWidth() / 45) * 16f));
        mBanner.setLayoutParams(bannerLayoutParams);
        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (null != banners && null != banners.get(position) && !StringUtils.isEmpty(banners.get(position).getBannerTarget())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", banners.get(position).getBannerTarget());
                    MyAppUtil.openWebView(bundle);
                }
            }
        });
    }


    @Override
    public void onCategoryChanged(HomeCategoryBean.CategoriesBean firstCategory, HomeCategoryBean.CategoriesBean.SubCategoryBean secondCategory) {
        this.firstCategory = firstCategory;
        this.secondCategory = secondCategory;
        refreshProductDatas();
        if (null != firstCategory) {
            ivFilter.setImageResource(R.drawable.icon_home_filter_select);
            tvFilter.setTextColor(ColorUtils.getColor(R.color.color_orange_76));
        } else {
            ivFilter.setImageResource(R.drawable.icon_home_filter);
            tvFilter.setTextColor(ColorUtils.getColor(R.color.color_99));
        }
    }

    private void initFourModule() {
        mCustomGridView = mHeaderView.findViewById(R.id.module_list);
        mHomeFourModuleAdapter = new HomeFourModuleAdapter(mMainActivity);
        mCustomGridView.setAdapter(mHomeFourModuleAdapter);
    }

    private void queryCategory() {
        RetrofitCreateHelper.createApi(HomeApi.class).queryCategory()
                .compose(ResponseHandler.<HomeCategoryBean>rxResponseHelper())
                .compose(SchedulerHandler.<HomeCategoryBean>rxDefaultSchedulerHelper())
                .compose(this.<HomeCategoryBean>bindToLifecycle())
                .compose(ProgressHandler.<HomeCategoryBean>applyProgressBar(_mActivity, false))
                .subscribe(new HttpObserver<HomeCategoryBean>() {
                    @Override
                    public void onNext(HomeCategoryBean mHomeCategoryBean) {
                        categoryList = mHomeCategoryBean.getCategories();
                    }

                    @Override
                    public void onError(ApiException e) {
                        toast(e.getDisplayMessage());
                    }
                });
    }

    /*
     * 滚动刷新更新首页数据
     * */
    private void refreshData() {
        RetrofitCreateHelper.createApi(HomeApi.class).getHomeData()
                .compose(ResponseHandler.<HomeDataBean>rxResponseHelper())
                .compose(SchedulerHandler.<HomeDataBean>rxDefaultSchedulerHelper())
                .compose(this.<HomeDataBean>bindToLifecycle())
                .compose(ProgressHandler.<HomeDataBean>applyProgressBar(_mActivity, false))
                .subscribe(new HttpObserver<HomeDataBean>() {
                    @Override
                    public void onNext(HomeDataBean homeDataBean) {
                        SPUtils.getInstance().put(AppKey.SP_WHATSAPP_NUMBER.name(), homeDataBean.getWhatIsApp());
                        SPUtils.getInstance().put(AppKey.SP_SUPPORT_URL.name(), homeDataBean.getSupportUrl());
                        SPUtils.getInstance().put(AppKey.SP_SERVICE_NUMBER.name(), homeDataBean.getContactNumber());
                        SPUtils.getInstance().put(AppKey.SP_VOUCHER_URL.name(), homeDataBean.getVoucherCodeUrl());
                        srfHome.finishRefresh();
                        banners = homeDataBean.getHomeBanners();
                        List<HomeDataBean.HotCardsBean> hotCards = homeDataBean.getHotCards();
                        mBanner.update(banners);
                        //四排广告位置
                        mHomeFourModuleAdapter.fillNewData(AppDataUtils.toJsonArray(GsonUtils.toJson(hotCards)));
                    }

                    @Override
                    public void onError(ApiException e) {
                        srfHome.finishRefresh();
                        toast(e.getDisplayMessage());
                    }
                });
    }

    /*
     * App版本检查
     * */
    private void versionCheck() {
        RetrofitCreateHelper.createApi(HomeApi.class).versionCheck(AppUtils.getAppVersionName())
                .compose(ResponseHandler.<VersionCheckBean>rxResponseHelper())
                .compose(SchedulerHandler.<VersionCheckBean>rxDefaultSchedulerHelper())
                .compose(this.<VersionCheckBean>bindToLifecycle())
                .compose(ProgressHandler.<VersionCheckBean>applyProgressBar(_mActivity, false))
                .subscribe(new HttpObserver<VersionCheckBean>() {
                    @Override
                    public void onNext(VersionCheckBean mVersionCheckBean) {
                        showOrHideUpdateDialog(mVersionCheckBean);
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }


    private void showOrHideUpdateDialog(VersionCheckBean mVersionCheckBean) {
        if (mVersionCheckBean.getNeedUpdate()) { //平台要求更新
            if (mVersionCheckBean.getIsForceUpdate()) { //强制更新
                AlertUtils.showForceUpdateAppAlert(mMainActivity, mVersionCheckBean.getTipTitle(), mVersionCheckBean.getTipContent(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        MyAppUtil.launchAppDetail(mActivity.getPackageName(), "com.android.vending");
                    }
                });
            } else { //非强制更新提示
                AlertUtils.showUnForceUpdateAppAlert(mMainActivity, mVersionCheckBean.getTipTitle(), mVersionCheckBean.getTipContent(), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        MyAppUtil.launchAppDetail(mActivity.getPackageName(), "com.android.vending");
                    }

                }, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }

                });
            }
        }
    }

    private void initServiceIcon() {
        if (!StringUtils.isEmpty(SPUtils.getInstance().getString(AppKey.SP_SUPPORT_URL.name()))) {
            llcSupport.setVisibility(View.VISIBLE);
        } else {
            llcSupport.setVisibility(View.GONE);
        }
    }

    private void refreshProductDatas() {
        HashMap<String, Object> map = new HashMap<>();
        if (null != firstCategory) {
            map.put("firstCategoryId", firstCategory.getCategoryId());
        }
        if (null != secondCategory) {
            map.put("secondCategoryId", secondCategory.getCategoryId());
        }
        RetrofitCreateHelper.createApi(HomeApi.class).getHomeProductData(map)
                .compose(ResponseHandler.<ArrayList<HomeProductData>>rxResponseHelper())
                .compose(SchedulerHandler.<ArrayList<HomeProductData>>rxDefaultSchedulerHelper())
                .compose(this.<ArrayList<HomeProductData>>bindToLifecycle())
                .compose(ProgressHandler.<ArrayList<HomeProductData>>applyProgressBar(_mActivity, false))
                .subscribe(new HttpObserver<ArrayList<HomeProductData>>() {
                    @Override
                    public void onNext(ArrayList<HomeProductData> mHomeProductDatas) {
                        srfHome.finishRefresh();
                        mHomeDeviceAdapter.setNewData(mHomeProductDatas);
                    }

                    @Override
                    public void onError(ApiException e) {
                        srfHome.finishRefresh();
                        toast(e.getDisplayMessage());
                    }
                });
    }


    /*
     * 统计未读消息数量
     * */
    private void countUnReadMsgCounts() {
        RetrofitCreateHelper.createApi(MessageApi.class).countUnReadMsgCounts(String.valueOf(AppDataUtils.getUserId()))
                .compose(ResponseHandler.<SimpleAllResponse<Integer>>rxSimpleAllResponseHelper())
                .compose(SchedulerHandler.<SimpleAllResponse<Integer>>rxDefaultSchedulerHelper())
                .compose(this.<SimpleAllResponse<Integer>>bindToLifecycle())
                .compose(ProgressHandler.<SimpleAllResponse<Integer>>applyProgressBar(_mActivity, false))
                .subscribe(new HttpObserver<SimpleAllResponse<Integer>>() {
                    @Override
                    public void onNext(SimpleAllResponse<Integer> mSimpleResponse) {
                        if (null != mSimpleResponse && mSimpleResponse.getObj().intValue() > 0) {
                            tvMsgCount.setVisibility(View.VISIBLE);
                            tvMsgCount.setText(String.valueOf(mSimpleResponse.getObj()));
                        } else {
                            tvMsgCount.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        toast(e.getDisplayMessage());
                    }
                });
    }


    @OnClick({R.id.iv_navi_right, R.id.llc_support, R.id.llc_whatsapp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_navi_right: //消息列表
                if (mMainActivity.checkState2Login())
                    mMainActivity.open(MessageActivity.class);
                break;
            case R.id.llc_support:
                if (!StringUtils.isEmpty(SPUtils.getInstance().getString(AppKey.SP_SERVICE_NUMBER.name())))
                    mActivity.tel(SPUtils.getInstance().getString(AppKey.SP_SERVICE_NUMBER.name()));
                break;
            case R.id.llc_whatsapp:
                if (!StringUtils.isEmpty(SPUtils.getInstance().getString(AppKey.SP_WHATSAPP_NUMBER.name())))
                    mActivity.openWhatsApp(SPUtils.getInstance().getString(AppKey.SP_WHATSAPP_NUMBER.name()), "", "", "");
                break;
            default:
                break;
        }
    }

    //点击筛选栏，弹出分类选择
    @Override
    public void onClick(View v) {
        if (null != categoryList && categoryList.size() > 0) {
            HomeCategoryPop
                    .create(_mActivity, categoryList, firstCategory, secondCategory, this)
                    .apply()
                    .showAsDropDown(viewStatusBar);
        }
    }
}

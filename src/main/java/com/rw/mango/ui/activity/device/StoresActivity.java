/*
 * Shows a horizontally scrolling carousel of stores fetched from the server, with the selected
 * store's facade image displayed as a square above it. onBindView starts two independent requests.
 * The store response builds the carousel in initData, while the address response only fills
 * addressDatas, which is later handed to the store dialog. The layout manager's selection callback
 * updates selectStoreListBean, the image and the navigate button, and the scroll and layout
 * listeners shrink the cards beside the centred one to 90% height. Phone clicks from the adapter
 * or the dialog both open the same phone-number popup.
 */
package com.rw.mango.ui.activity.device;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.valtarix.sdk.net.RetrofitCreateHelper;
import com.valtarix.sdk.net.exception.ApiException;
import com.valtarix.sdk.net.handler.ProgressHandler;
import com.valtarix.sdk.net.handler.SchedulerHandler;
import com.rw.mango.R;
import com.rw.mango.adapter.StoreScrollAdapter;
import com.rw.mango.bean.AddressBean;
import com.rw.mango.bean.StoreBean;
import com.rw.mango.net.api.OrderApi;
import com.rw.mango.net.observer.HttpObserver;
import com.rw.mango.net.response.ResponseHandler;
import com.rw.mango.ui.activity.base.BaseUtilsActivity;
import com.rw.mango.ui.dialog.DialogStores;
import com.rw.mango.ui.layoutmanager.GalleryLayoutManager;
import com.rw.mango.ui.pop.PhoneNumberPop;

import java.util.ArrayList;
import java.util.List;

/**
 * desc: 门店展示
 */
public class StoresActivity extends BaseUtilsActivity implements StoreScrollAdapter.OnPhoneClickListener, DialogStores.OnDialogPhoneClickListener {

    @BindView(R.id.root_view)
    LinearLayoutCompat rootView;
    @BindView(R.id.llc_navigate)
    LinearLayoutCompat llcNavigate;
    @BindView(R.id.tv_navi_title)
    AppCompatTextView tvNaviTitle;
    @BindView(R.id.iv_navi_right)
    AppCompatImageView ivNaviRight;
    @BindView(R.id.iv_map)
    AppCompatImageView ivMap;
    @BindView(R.id.rv_stores)
    RecyclerView rvStores;
    @BindView(R.id.llc_left_navi)
    LinearLayoutCompat llcLeftNavi;
    @BindView(R.id.llc_right_navi)
    LinearLayoutCompat llcRightNavi;
    /**
     * Created in initData, so it does not exist until the store response has arrived.
     */
    private StoreScrollAdapter mStoreScrollAdapter;
    /**
     * Stays null until the address request succeeds, so a store dialog opened before then, or
     * after that request failed, receives null.
     */
    private List<AddressBean> addressDatas;
    /**
     * Null until the first selection callback fires, and onViewClicked skips navigation while it
     * is null.
     */
    private StoreBean.StoreListBean selectStoreListBean;//当前选中的门店
    private DialogStores mDialogStores;
    private StoreBean storeInfo;
    /**
     * Null until the store response arrives. The null checks in the selection callback and in
     * onViewClicked rely on this, and the same list is given to the adapter, so carousel positions
     * index into it directly.
     */
    private List<StoreBean.StoreListBean> storeList;

    @Override
    protected Object setLayout() {
        return R.layout.activity_stores;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState, View rootView) {
        // The two requests are asynchronous and their responses can arrive in either order. The
        // carousel views are configured only from the store response, not here.
        initNaviHeadView();
        //门店数据请求
        refreshStores();
        //渠道数据请求，用于区分地址
        requestAddressData();
        LogUtils.dTag("屏幕高度--->", ScreenUtils.getScreenHeight() + "屏幕宽度--->", ScreenUtils.getScreenWidth() + "屏幕像素密度--->", ScreenUtils.getScreenDensityDpi());
    }

    @Override
    protected void initNaviHeadView() {
        tvNaviTitle.setText("Stores");
        ivNaviRight.setVisibility(View.VISIBLE);
        ivNaviRight.setImageResource(R.drawable.icon_store_locations);
    }

    private void initData() {
        //初始化RecyclerView，水平方向
        GalleryLayoutManager mLayoutManager = new GalleryLayoutManager(this, RecyclerView.HORIZONTAL);
        mLayoutManager.attach(rvStores);
        //设置图片为正方形
        LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenWidth());
        ivMap.setLayoutParams(params);
        //监听当前选中的门店,并对当前门店地图和地址进行展示
        mLayoutManager.setOnItemSelectedListener(new GalleryLayoutManager.OnItemSelectedListener() {
            @Override
            public void onItemSelected(RecyclerView recyclerView, View item, int position) {
                LogUtils.dTag("rvHomeSpecial", "第" + position + "个展示");
                if (storeList != null) {
                    // The position comes from the layout manager over the adapter filled with this
                    // same storeList, so it is a valid index into it.
                    selectStoreListBean = storeList.get(position);
                    displayImgWithGlide(StoresActivity.this, ivMap, selectStoreListBean.getFacadeImage());
                    //如果经纬度为空，不展示导航按钮
                    if (llcNavigate != null) {
                        // If either coordinate is empty the button is hidden, so navigation is
                        // never offered for a store that lacks one.
                        if (StringUtils.isEmpty(selectStoreListBean.getLatitude()) || StringUtils.isEmpty(selectStoreListBean.getLongitude())) {
                            llcNavigate.setVisibility(View.GONE);
                        } else {
                            llcNavigate.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
        mStoreScrollAdapter = new StoreScrollAdapter();
        mStoreScrollAdapter.setContext(this, this);
        rvStores.setAdapter(mStoreScrollAdapter);
        mStoreScrollAdapter.setNewData(storeList);

        //显示悬浮按钮
        llcLeftNavi.setVisibility(View.VISIBLE);
        llcRightNavi.setVisibility(View.VISIBLE);

        // The side buttons sit 60dp below the bottom of the square image, and the navigate button
        // 60dp above it, over the image. At a density of 3 with a 1080px width, 60dp is 180px,
        // giving topMargin 900 for navigate and 1260 for the side buttons. The casts require these
        // views' parent to be a FrameLayout.
        updateMarginTop(llcLeftNavi);
        updateMarginTop(llcRightNavi);

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) llcNavigate.getLayoutParams();
        layoutParams.topMargin = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(60);
        llcNavigate.setLayoutParams(layoutParams);

        rvStores.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int childCount = recyclerView.getChildCount();
                if (childCount == 0) {
                    return;
                }
                // Every item is assumed to be as wide as the first visible child.
                int width = recyclerView.getChildAt(0).getWidth();
                //让第一个item 中心在屏幕中，RecyclerView 宽度的一半再减去 item 宽度的一半 （实际就是 RecyclerView 的 paddingLeft 值)
                int halfWidth = (recyclerView.getWidth() - width) / 2;
                for (int j = 0; j < childCount; j++) {
                    //遍历当前所有展示的 item
                    View childAt = recyclerView.getChildAt(j);
                    // Cards at or left of centre shrink as they move left. With halfWidth 140 and
                    // width 800: left 140 gives v 0 and scale 1.0, left -260 gives v 0.5 and scale
                    // 0.95, and any left below -660 gives v 1 and scale 0.9.
                    if (childAt.getLeft() <= halfWidth) {
                        //如果 childAt left <= 最左边的间距，就是最左边第一个 item，缩小度从 0.9 到 1.0
                        float v = childAt.getLeft() >= (halfWidth - childAt.getWidth()) ?
                                (halfWidth - childAt.getLeft()) * 1.0f / childAt.getWidth()//左滑，当前left 〉 itemWidth
                                :
                                1;
                        childAt.setScaleY(1 - (v * 0.1f));
                    } else {
                        //计算最后一个 item
                        float v = (childAt.getLeft() <= recyclerView.getWidth() - halfWidth) ?
                                (recyclerView.getWidth() - halfWidth - childAt.getLeft()) * 1.0f / childAt.getWidth()
                                : 0;
                        childAt.setScaleY(0.9f + (v * 0.1f));
                    }
                }
            }
        });

        rvStores.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                //已添加RecyclerView的 onLayoutChange，手动让当前的展示第二个图片大小
                if (rvStores.getChildCount() < 3) {
                    if (rvStores.getChildAt(1) != null) {
                        rvStores.getChildAt(1).setScaleY(0.9f);
                    }
                } else {
                    if (rvStores.getChildAt(0) != null) {
                        rvStores.getChildAt(0).setScaleY(0.9f);
                    }
                    if (rvStores.getChildAt(2) != null) {
                        rvStores.getChildAt(2).setScaleY(0.9f);
                    }
                }
            }
        });
    }

    @OnClick({R.id.iv_navi_right, R.id.llc_navigate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_navi_right:
                //展示对话dialog
                if (storeList != null) {
                    // A new dialog is built on each click from the current lists. addressDatas may
                    // still be null at this point.
                    mDialogStores = new DialogStores(this, storeList, addressDatas, "Stores", this);
                    mDialogStores.show();
                }
                break;
            case R.id.llc_navigate:
                // Does nothing until a store has been selected.
                if (selectStoreListBean != null) {
                    goNaviByGoogleMap(selectStoreListBean.getLatitude(), selectStoreListBean.getLongitude());
                }
                break;
        }
    }

    //更换定位marginTop的值
    private void updateMarginTop(LinearLayoutCompat llcLayout) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) llcLayout.getLayoutParams();
        layoutParams.topMargin = ScreenUtils.getScreenWidth() + SizeUtils.dp2px(60);
        llcLayout.setLayoutParams(layoutParams);
    }

    /**
     * 更新信息
     */
    private void refreshStores() {
        // onNext replaces storeList and then calls initData, so the carousel is only configured
        // once data is present. On error only a toast is shown, and the carousel and buttons stay
        // unconfigured.
        RetrofitCreateHelper.createApi(OrderApi.class)
                .queryStore()
                .compose(ResponseHandler.rxResponseHelper())
                .compose(SchedulerHandler.rxDefaultSchedulerHelper())
                .compose(bindToLifecycle())
                .compose(ProgressHandler.applyProgressBar(this))
                .subscribe(new HttpObserver<StoreBean>() {
                    @Override
                    public void onNext(final StoreBean mStoreBean) {
                        storeInfo = mStoreBean;
                        storeList = mStoreBean.getStoreList();
                        initData();
                    }

                    @Override
                    public void onError(ApiException e) {
                        toast(e.getDisplayMessage());
                    }
                });
    }

    /**
     * 获取地址数据
     */
    public void requestAddressData() {
        // Only assigns addressDatas. On error that field keeps its previous value, which is null
        // on first load.
        RetrofitCreateHelper.createApi(OrderApi.class)
                .addressData()
                .compose(ResponseHandler.rxResponseHelper())
                .compose(SchedulerHandler.rxDefaultSchedulerHelper())
                .compose(bindToLifecycle())
                .compose(ProgressHandler.applyProgressBar(this))
                .subscribe(new HttpObserver<ArrayList<AddressBean>>() {
                    @Override
                    public void onNext(ArrayList<AddressBean> list) {
                        addressDatas = list;
                    }

                    @Override
                    public void onError(ApiException e) {
                        toast(e.getDisplayMessage());
                    }
                });
    }

    @Override
    public void phoneClick(List<String> phone) {
        // Anchored to the bottom of rootView. dialogPhoneClick below shows the identical popup for
        // numbers tapped inside the store dialog.
        PhoneNumberPop.create(this, phone).apply().showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void dialogPhoneClick(List<String> phone) {
        PhoneNumberPop.create(this, phone).apply().showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }
}

/*
 * Builds a pack screen from two JSON strings passed as arguments. The plan-type list becomes one
 * tab per plan type, each paging to a PackListFragment fed with that type's gauge list. The banner
 * list becomes a rotating banner whose clicks open a web view at each item's target. onBindView
 * runs the steps in a fixed order: it reads the arguments, creates the lists and the tab-style
 * listener, builds the tabs and pages, and then builds the banner. The tab-selection listener and
 * getTabView share the same two colours, so the active tab looks the same whether it was styled at
 * creation or on selection.
 */
package com.rw.mango.ui.fragment.order;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.rw.mango.R;
import com.rw.mango.adapter.FragmentAdapter;
import com.rw.mango.bean.PackBean;
import com.rw.mango.ui.fragment.base.BaseUtilsFragment;
import com.rw.mango.ui.widgets.GlideImageLoader;
import com.rw.mango.utils.AppDataUtils;
import com.rw.mango.utils.MyAppUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class PacksFragment extends BaseUtilsFragment {

    /**
     * PacksFragment_ViewBinding assigns these three views from fragment_packs and sets them back
     * to null on unbind, so they are usable only between those two points.
     */
    @BindView(R.id.banner_packs)
    Banner mBanner;
    @BindView(R.id.tl_tabs)
    TabLayout tlTabs;
    @BindView(R.id.vp_fragment)
    ViewPager vpFragment;

    /**
     * mTitles and mFragments are parallel lists: index i holds the title and the page of the same
     * plan type, and FragmentAdapter receives both.
     */
    private List<String> mTitles;
    private List<BaseUtilsFragment> mFragments;
    private List<String> images = new ArrayList<String>();

    /**
     * Raw JSON strings from the arguments: data holds a list of plan types and banner holds a list
     * of banners.
     */
    private String data;
    private String banner;

    private List<PackBean.PayTypePacksBean.PlanTypeVOSBean> datas;
    private List<PackBean.BannersBean> bannerDatas;

    /**
     * Passing the strings through a Bundle lets them survive when the system recreates the
     * fragment; either string may be null or empty, and the later steps then show nothing for that
     * part.
     */
    public static PacksFragment newInstance(String data, String banner) {
        Bundle args = new Bundle();
        args.putString("data", data);
        args.putString("banner", banner);

        PacksFragment fragment = new PacksFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            data = bundle.getString("data");
            banner = bundle.getString("banner");
        }
    }

    @Override
    protected Object setLayout() {
        return R.layout.fragment_packs;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState, View view) {
        // The arguments must be read before parsing, and initData creates the lists that
        // showTabList fills, so running showTabList earlier would hit null lists.
        initArguments();
        initData();
        showTabList();
        initBanner();
    }

    /**
     * 处理banner数据
     */
    private void initBanner() {
        // A null or empty string returns early and leaves the banner's visibility as the layout
        // set it; only a parsed list that AppDataUtils.isNull rejects hides the banner.
        if (StringUtils.isEmpty(banner)) {
            return;
        }
        bannerDatas = GsonUtils.fromJson(banner, new TypeToken<List<PackBean.BannersBean>>() {
        }.getType());
        if (AppDataUtils.isNull(bannerDatas)) {
            mBanner.setVisibility(View.GONE);
        } else {
            mBanner.setVisibility(View.VISIBLE);
            // The height is a third of the screen width; for example, a 1080 px wide screen gives
            // a 1080 by 360 banner.
            LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenWidth() / 3);
            mBanner.setLayoutParams(params);
            mBanner.setImageLoader(new GlideImageLoader());
            mBanner.setImages(bannerDatas);
            mBanner.start();
            mBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // position indexes bannerDatas, the same list handed to setImages; a null
                    // entry or an empty target makes the click do nothing.
                    if (bannerDatas != null && bannerDatas.get(position) != null && !StringUtils.isEmpty(bannerDatas.get(position).getBannerTarget())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", bannerDatas.get(position).getBannerTarget());
                        MyAppUtil.openWebView(bundle);
                    }
                }
            });
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        mTitles = new ArrayList<>();
        mFragments = new ArrayList<>();
        // Restyles the custom tab view when the selection changes: the selected tab turns orange
        // and bold, and the unselected one returns to color_33 at normal weight. Tabs without a
        // custom view are left untouched.
        tlTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    AppCompatTextView tabTitle = customView.findViewById(R.id.tv_tab_title);
                    tabTitle.setTextColor(ColorUtils.getColor(R.color.color_orange_76));
                    tabTitle.setTypeface(Typeface.DEFAULT_BOLD);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    AppCompatTextView tabTitle = customView.findViewById(R.id.tv_tab_title);
                    tabTitle.setTextColor(ColorUtils.getColor(R.color.color_33));
                    tabTitle.setTypeface(Typeface.DEFAULT);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * 显示tab列表
     */
    private void showTabList() {
        // Without data the method returns before any adapter is set, so the pager stays empty; if
        // parsing yields null, an adapter is still set, but over empty lists.
        if (StringUtils.isEmpty(data)) {
            return;
        }
        datas = GsonUtils.fromJson(data, new TypeToken<List<PackBean.PayTypePacksBean.PlanTypeVOSBean>>() {
        }.getType());
        if (datas != null) {
            mTitles.clear();
            mFragments.clear();
            for (PackBean.PayTypePacksBean.PlanTypeVOSBean item : datas) {
                // Null entries are skipped for both lists at once, which keeps each title aligned
                // with its page.
                if (item != null) {
                    mTitles.add(item.getPlanTypeName());
                    // Each page receives only its own plan type's gauge list, serialised back to
                    // JSON for PackListFragment's arguments.
                    mFragments.add(PackListFragment.newInstance(GsonUtils.toJson(item.getSourcePlanGauges())));
                    tlTabs.addTab(tlTabs.newTab());
                }
            }
        }
        vpFragment.setAdapter(new FragmentAdapter(getChildFragmentManager(), mTitles, mFragments));
        // setupWithViewPager rebuilds the tabs from the adapter, one per title, so the custom
        // views are attached after this call, and index i matches mTitles.get(i).
        tlTabs.setupWithViewPager(vpFragment);

        int tabCount = mTitles.size();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tab = tlTabs.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(getTabView(i));
            }
        }
    }

    /**
     * Inflates one tab label. Position 0 starts orange because the pager opens on the first page,
     * and the other positions start in color_33. With a null parent, the tab sizes the view
     * itself.
     */
    private View getTabView(int position) {
        View view = LayoutInflater.from(_mActivity).inflate(R.layout.tab_pack_list_layout, null);
        AppCompatTextView textView = view.findViewById(R.id.tv_tab_title);
        if (position == 0) {
            textView.setTextColor(ContextCompat.getColor(_mActivity, R.color.color_orange_76));
        } else {
            textView.setTextColor(ContextCompat.getColor(_mActivity, R.color.color_33));
        }
        textView.setText(mTitles.get(position));

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

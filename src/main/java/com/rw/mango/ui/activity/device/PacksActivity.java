/*
 * Loads the packs once, when the screen is built, and turns them into tabs. onBindView looks up
 * the three views, sets the title and calls refreshPacks, whose request runs through the response,
 * scheduler, lifecycle and progress transformers before it reaches the observer. On success
 * showPacks builds a title list and a fragment list side by side and gives both to a
 * FragmentAdapter, which the TabLayout then reads; on failure only a toast shows.
 */
package com.rw.mango.ui.activity.device;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.GsonUtils;
import com.google.android.material.tabs.TabLayout;
import com.valtarix.sdk.net.RetrofitCreateHelper;
import com.valtarix.sdk.net.exception.ApiException;
import com.valtarix.sdk.net.handler.ProgressHandler;
import com.valtarix.sdk.net.handler.SchedulerHandler;
import com.rw.mango.R;
import com.rw.mango.adapter.FragmentAdapter;
import com.rw.mango.bean.PackBean;
import com.rw.mango.net.api.OrderApi;
import com.rw.mango.net.observer.HttpObserver;
import com.rw.mango.net.response.ResponseHandler;
import com.rw.mango.ui.activity.base.BaseUtilsActivity;
import com.rw.mango.ui.fragment.order.PacksFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The packs on sale, asked from the portal: one tab per pay type, each page a PacksFragment with
 * that pay type's plan types and the banners.
 */
public class PacksActivity extends BaseUtilsActivity {

    private AppCompatTextView tvNaviTitle;
    private TabLayout tlPayTypes;
    private ViewPager vpPacks;

    @Override
    protected Object setLayout() {
        return R.layout.activity_packs;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState, View rootView) {
        tvNaviTitle = findViewById(R.id.tv_navi_title);
        tlPayTypes = findViewById(R.id.tl_pay_types);
        vpPacks = findViewById(R.id.vp_packs);
        initNaviHeadView();
        refreshPacks();
    }

    @Override
    protected void initNaviHeadView() {
        tvNaviTitle.setText("Packs");
    }

    private void refreshPacks() {
        RetrofitCreateHelper.createApi(OrderApi.class)
                .queryPacks()
                .compose(ResponseHandler.rxResponseHelper())
                .compose(SchedulerHandler.rxDefaultSchedulerHelper())
                .compose(bindToLifecycle())
                .compose(ProgressHandler.applyProgressBar(this))
                .subscribe(new HttpObserver<PackBean>() {
                    @Override
                    public void onNext(PackBean packBean) {
                        showPacks(packBean);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // After a failure the pager has no adapter, so the screen shows no tabs
                        // and nothing retries.
                        toast(e.getDisplayMessage());
                    }
                });
    }

    private void showPacks(PackBean packBean) {
        List<String> titles = new ArrayList<>();
        List<PacksFragment> fragments = new ArrayList<>();
        // Serialised once, so every page gets the same banner JSON.
        String banners = GsonUtils.toJson(packBean.getBanners());
        if (packBean.getPayTypePacks() != null) {
            for (PackBean.PayTypePacksBean payTypePacks : packBean.getPayTypePacks()) {
                // Null entries are skipped in both lists at once, so titles.get(i) always labels
                // fragments.get(i); for example, entries A, null, B give two tabs, A and B.
                if (payTypePacks != null) {
                    titles.add(payTypePacks.getPayTypeName());
                    fragments.add(PacksFragment.newInstance(GsonUtils.toJson(payTypePacks.getPlanTypeVOS()), banners));
                }
            }
        }
        vpPacks.setAdapter(new FragmentAdapter(getSupportFragmentManager(), titles, fragments));
        // Must come after setAdapter, because setupWithViewPager takes its tabs from the adapter's
        // page titles.
        tlPayTypes.setupWithViewPager(vpPacks);
    }
}

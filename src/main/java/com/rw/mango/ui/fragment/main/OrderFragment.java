/*
 * Shows a two-tab screen that switches between an order list and a recharge records list, both
 * held as child fragments in one container. On first binding both children are created and loaded
 * together. After a restore the existing children are looked up instead. Either way, mFragments
 * ends up holding the two pages in FIRST/SECOND order with FIRST visible. Tab clicks restyle both
 * tab headers and call showHideFragment with the page to show first and the page to hide second.
 */
package com.rw.mango.ui.fragment.main;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.rw.mango.R;
import com.rw.mango.ui.fragment.base.BaseUtilsFragment;
import com.rw.mango.ui.fragment.order.OrderListFragment;
import com.rw.mango.ui.fragment.order.RechargeRecordsListFragment;

import me.yokeyword.fragmentation.ISupportFragment;

public class OrderFragment extends BaseUtilsFragment {
    @BindView(R.id.ll_navi_left)
    LinearLayoutCompat llNaviLeft;
    @BindView(R.id.tv_navi_title)
    AppCompatTextView tvNaviTitle;

    @BindView(R.id.iv_pack_order)
    AppCompatImageView ivPackOrder;
    @BindView(R.id.tv_pack_orders)
    AppCompatTextView tvPackOrders;

    @BindView(R.id.iv_recharge)
    AppCompatImageView ivRecharge;
    @BindView(R.id.tv_recharge)
    AppCompatTextView tvRecharge;

    /**
     * FIRST and SECOND index mFragments, and FIRST is also the start position passed to
     * loadMultipleRootFragment.
     */
    public static final int FIRST = 0;
    public static final int SECOND = 1;

    /**
     * Filled only by initPage; onViewClicked reads both slots, so tab clicks depend on initPage
     * having run.
     */
    private BaseUtilsFragment[] mFragments = new BaseUtilsFragment[2];


    public static OrderFragment newInstance() {
        Bundle args = new Bundle();
        OrderFragment fragment = new OrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Object setLayout() {
        return R.layout.fragment_orders_and_records;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState, View rootView) {
        initNaviHeadView();
        initPage();
    }

    /**
     * Whether an OrderListFragment already exists among the children decides between a fresh load
     * and a restore. Both pages are loaded in one call, so the restore branch expects the recharge
     * page to be found as well.
     */
    private void initPage() {
        BaseUtilsFragment firstFragment = findChildFragment(OrderListFragment.class);
        if (firstFragment == null) {
            mFragments[FIRST] = OrderListFragment.newInstance();
            mFragments[SECOND] = RechargeRecordsListFragment.newInstance();

            // Adds both pages to the container in one call, showing the page at position FIRST and
            // keeping SECOND added but hidden, so later switches only toggle visibility.
            loadMultipleRootFragment(R.id.my_orders_fragment_container, FIRST,
                    new ISupportFragment[]{mFragments[FIRST], mFragments[SECOND]});
        } else {
            // 子Fragment已被恢复, 这里只需重新拿到mFragments的引用
            mFragments[FIRST] = firstFragment;
            mFragments[SECOND] = findChildFragment(RechargeRecordsListFragment.class);
            // The tabs below are styled for FIRST, so a restored recharge records page is hidden
            // again.
            showHideFragment(mFragments[FIRST], mFragments[SECOND]);
        }

        // On first load and on restore the pack orders tab is styled as selected, matching FIRST
        // being the page shown.
        ivPackOrder.setImageResource(R.drawable.icon_pack_orders_selected);
        tvPackOrders.setTextColor(ColorUtils.getColor(R.color.color_3a));

        ivRecharge.setImageResource(R.drawable.icon_recharge_record);
        tvRecharge.setTextColor(ColorUtils.getColor(R.color.color_99));
    }

    @Override
    protected void initNaviHeadView() {
        tvNaviTitle.setText("Orders & Records");
        llNaviLeft.setVisibility(View.GONE);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Each case restyles both tabs, not just the tapped one, so exactly one looks selected: the
     * selected icon with color_3a text versus the plain icon with color_99. Tapping the already
     * selected tab repeats the same calls.
     */
    @OnClick({R.id.ll_pack_orders, R.id.ll_recharge_records})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_pack_orders:
                ivPackOrder.setImageResource(R.drawable.icon_pack_orders_selected);
                tvPackOrders.setTextColor(ColorUtils.getColor(R.color.color_3a));

                ivRecharge.setImageResource(R.drawable.icon_recharge_record);
                tvRecharge.setTextColor(ColorUtils.getColor(R.color.color_99));
                // The first argument is shown and the second hidden; the recharge case below
                // passes them in reverse order.
                showHideFragment(mFragments[FIRST], mFragments[SECOND]);
                break;
            case R.id.ll_recharge_records:
                ivRecharge.setImageResource(R.drawable.icon_recharge_record_selected);
                tvRecharge.setTextColor(ColorUtils.getColor(R.color.color_3a));

                ivPackOrder.setImageResource(R.drawable.icon_pack_orders);
                tvPackOrders.setTextColor(ColorUtils.getColor(R.color.color_99));
                showHideFragment(mFragments[SECOND], mFragments[FIRST]);
                break;
        }
    }
}

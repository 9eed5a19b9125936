/*
 * Backs an expandable list in which each group is a gauge and its children are the plans stored
 * for that gauge. Group data comes from a list and child data from a map keyed by each gauge's id,
 * so a group's children are found through getId() of the gauge at that position rather than the
 * position itself. The two-argument constructor leaves both collections null, so counts stay zero
 * until fillNewData supplies data and triggers a redraw. getGroupView and getChildView fetch their
 * beans through getGroup and getChild and pass them to the fill methods, which bind text, images
 * and click handlers.
 */
package com.rw.mango.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.rw.mango.R;
import com.rw.mango.bean.PackBean;
import com.rw.mango.ui.activity.order.CheckOrderActivity;
import com.rw.mango.ui.widgets.CircleImageView;
import com.rw.mango.utils.AppDataUtils;
import com.rw.mango.utils.ViewHolder;

import java.util.List;
import java.util.Map;

public class PackPaidExpandableAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private List<PackBean.PayTypePacksBean.PlanTypeVOSBean.SourcePlanGaugesBean> mGauges; // 一级项数据列表
    /**
     * Keyed by gauge id, not by group position, so every lookup goes through mGauges first.
     */
    private Map<Integer, List<PackBean.PayTypePacksBean.PlanTypeVOSBean.SourcePlanGaugesBean.SourcePlansListBean>> mPlans; // 二级项数据列表
    private OnViewDetailListener mOnViewDetailListerner;

    public interface OnViewDetailListener {
        void viewDetail(PackBean.PayTypePacksBean.PlanTypeVOSBean.SourcePlanGaugesBean.SourcePlansListBean plansListBean);
    }

    /**
     * Stores the given references directly; later replacements should go through fillNewData so
     * the list is told to redraw.
     */
    public PackPaidExpandableAdapter(List<PackBean.PayTypePacksBean.PlanTypeVOSBean.SourcePlanGaugesBean> mGauges,
                                     Map<Integer, List<PackBean.PayTypePacksBean.PlanTypeVOSBean.SourcePlanGaugesBean.SourcePlansListBean>> mPlans, Context context, OnViewDetailListener mOnViewDetailListerner) {
        this.mGauges = mGauges;
        this.mPlans = mPlans;
        this.mContext = context;
        this.mOnViewDetailListerner = mOnViewDetailListerner;
    }

    /**
     * getGroupCount returns 0 while mGauges is null, so nothing is drawn until fillNewData runs.
     */
    public PackPaidExpandableAdapter(Activity context, OnViewDetailListener mOnViewDetailListerner) {
        this.mContext = context;
        this.mOnViewDetailListerner = mOnViewDetailListerner;
    }

    @Override
    public int getGroupCount() {
        return mGauges == null ? 0 : mGauges.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns 0 when there are no gauges, no plans, or no entry for this gauge's id; e.g. if
        // the gauge at position 2 has id 15 and mPlans has no key 15, that group shows no
        // children.
        return AppDataUtils.isNull(mGauges)
                || mPlans == null || mPlans.isEmpty()
                || mPlans.get(mGauges.get(groupPosition).getId()) == null ? 0
                : mPlans.get(mGauges.get(groupPosition).getId()).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return AppDataUtils.isNull(mGauges) ? null : mGauges.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Uses the same id lookup as getChildrenCount, so a childPosition is only in range when it
        // is below the count that method reported.
        return AppDataUtils.isNull(mGauges)
                || mPlans == null || mPlans.isEmpty() ? null : mPlans.get(mGauges.get(groupPosition).getId()).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and change when the data changes, which is why hasStableIds
        // reports false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row is inflated only when there is none to recycle; fillGroupView then overwrites
            // its fields, so a reused row shows the current group.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_pack_group, null);
        }

        PackBean.PayTypePacksBean.PlanTypeVOSBean.SourcePlanGaugesBean gauge = (PackBean.PayTypePacksBean.PlanTypeVOSBean.SourcePlanGaugesBean) getGroup(groupPosition);
        fillGroupView(groupPosition, convertView, gauge, isExpanded);

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows themselves are not selectable; their actions come from the detail and buy buttons
        // wired in fillChildView.
        return false;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_pack_child, null);
        }

        PackBean.PayTypePacksBean.PlanTypeVOSBean.SourcePlanGaugesBean gauge = (PackBean.PayTypePacksBean.PlanTypeVOSBean.SourcePlanGaugesBean) getGroup(groupPosition);
        PackBean.PayTypePacksBean.PlanTypeVOSBean.SourcePlanGaugesBean.SourcePlansListBean product = (PackBean.PayTypePacksBean.PlanTypeVOSBean.SourcePlanGaugesBean.SourcePlansListBean) getChild(
                groupPosition, childPosition);
        // When either bean is missing, the row is returned without rebinding and keeps whatever it
        // last showed.
        if (gauge == null || product == null) {
            return convertView;
        }
        fillChildView(groupPosition, childPosition, convertView, product, gauge);

        return convertView;
    }

    /**
     * Swaps both collections and calls notifyDataSetChanged so the list re-reads counts and
     * rebuilds the visible rows.
     */
    public void fillNewData(
            List<PackBean.PayTypePacksBean.PlanTypeVOSBean.SourcePlanGaugesBean> mGauges,
            Map<Integer, List<PackBean.PayTypePacksBean.PlanTypeVOSBean.SourcePlanGaugesBean.SourcePlansListBean>> mPlans) {
        this.mGauges = mGauges;
        this.mPlans = mPlans;
        this.notifyDataSetChanged();
    }

    public void fillGroupView(final int groupPos, View convertView,
                              final PackBean.PayTypePacksBean.PlanTypeVOSBean.SourcePlanGaugesBean groupData, boolean isExpanded) {
        AppCompatTextView packName = ViewHolder.get(convertView, R.id.tv_pack_name);
        AppCompatImageView ivArrow = ViewHolder.get(convertView, R.id.iv_arrow);
        packName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Rotation 0 marks an expanded group and 180 a collapsed one; both branches set it because
        // recycled rows move between expanded and collapsed groups.
        if (isExpanded) {
            ivArrow.setRotation(0);
        } else {
            ivArrow.setRotation(180);
        }

        packName.setText(groupData.getGaugeName());
    }

    private void fillChildView(final int groupPosition, final int childPosition, View convertView,
                               final PackBean.PayTypePacksBean.PlanTypeVOSBean.SourcePlanGaugesBean.SourcePlansListBean productData,
                               PackBean.PayTypePacksBean.PlanTypeVOSBean.SourcePlanGaugesBean gauge) {
        CircleImageView product_logo = ViewHolder.get(convertView, R.id.iv_pack_logo);
        AppCompatTextView amountTv = ViewHolder.get(convertView, R.id.tv_pack_amount);
        LinearLayoutCompat amountDescLLC = ViewHolder.get(convertView, R.id.llc_amount_desc);
        AppCompatTextView amountDescTv = ViewHolder.get(convertView, R.id.tv_amount_desc);
        AppCompatTextView tv_time = ViewHolder.get(convertView, R.id.tv_time);
        AppCompatTextView size_tv = ViewHolder.get(convertView, R.id.tv_size);
        AppCompatTextView feature_tv = ViewHolder.get(convertView, R.id.tv_feature);
        AppCompatTextView view_details_tv = ViewHolder.get(convertView, R.id.tv_view_details);
        AppCompatTextView buy_now_tv = ViewHolder.get(convertView, R.id.tv_buy_now);

        // 加载图像
        if (ActivityUtils.isActivityAlive(mContext)) {
            // Only called while the activity is alive, since Glide refuses a destroyed activity;
            // the placeholder covers the image until loading finishes.
            Glide.with(mContext).load(productData.getPlanImage()).placeholder(R.drawable.icon_place_holder).into(product_logo);
        }
        // 价格
        amountTv.setText(productData.getPriceShow());
        // Both branches set visibility so a recycled row does not keep the previous plan's
        // sub-price row.
        if (StringUtils.isEmpty(productData.getSubPriceShow())) {
            amountDescLLC.setVisibility(View.GONE);
        } else {
            amountDescLLC.setVisibility(View.VISIBLE);
            amountDescTv.setText(productData.getSubPriceShow());
        }
        // 时间
        tv_time.setText(productData.getAgingDaysShow());
        // 容量
        size_tv.setText(productData.getBenefits());
        // 特征
        feature_tv.setText(productData.getFeatures0Show());
        // 查看详情
        view_details_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional and taps are ignored without one; the handler is
                // replaced on every bind so it refers to this row's plan rather than the one the
                // view was first built for.
                if (mOnViewDetailListerner != null) {
                    mOnViewDetailListerner.viewDetail(productData);
                }
            }
        });
        // 立即购买
        buy_now_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Buying bypasses the listener: the plan is serialized to JSON under the key
                // "data" and CheckOrderActivity is started with that bundle.
                Bundle bundle = new Bundle();
                bundle.putString("data", GsonUtils.toJson(productData));
                ActivityUtils.startActivity(bundle, CheckOrderActivity.class);

            }
        });
    }

}

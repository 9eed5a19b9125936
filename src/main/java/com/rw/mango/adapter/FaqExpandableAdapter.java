/*
 * Backs an expandable list in which each group is a FAQ subcategory and each child is a question.
 * A group's children come from the question map, looked up by that subcategory's id. Data comes
 * either from the three-argument constructor or later from fillNewData, which replaces both
 * references and redraws the list. Until then the group count is zero. A group row shows the
 * category name with an arrow turned by its expanded state. Tapping a child row opens
 * FaqDetailActivity with the question id.
 */
package com.rw.mango.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.rw.mango.R;
import com.rw.mango.bean.FaqBean;
import com.rw.mango.ui.activity.user.FaqDetailActivity;
import com.rw.mango.utils.AppDataUtils;
import com.rw.mango.utils.ViewHolder;

import java.util.List;
import java.util.Map;

public class FaqExpandableAdapter extends BaseExpandableListAdapter {

    /**
     * Group order: the subcategory at index n is group n.
     */
    private List<FaqBean.SubCategoryBean> mSubCategories;
    /**
     * Questions per subcategory id; a group whose id has no entry reports no children.
     */
    private Map<Integer, List<FaqBean.SubCategoryBean.FaqQasBean>> mQuestions;

    private Context mContext;

    public FaqExpandableAdapter(List<FaqBean.SubCategoryBean> mSubCategories, Map<Integer, List<FaqBean.SubCategoryBean.FaqQasBean>> mQuestions
            , Context context) {
        this.mSubCategories = mSubCategories;
        this.mQuestions = mQuestions;
        this.mContext = context;
    }


    public FaqExpandableAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getGroupCount() {
        // A null list counts as zero groups, so the view draws nothing before data arrives.
        return mSubCategories == null ? 0 : mSubCategories.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (AppDataUtils.isNull(mSubCategories)
                || null == mQuestions
                || mQuestions.isEmpty())
            return 0;
        // Children are found by the group's id, not by its position: if group 2 has id 17, its
        // children come from mQuestions.get(17).
        int idSubCategory = mSubCategories.get(groupPosition).getId();

        if (null != mQuestions.get(idSubCategory)) {
            return mQuestions.get(idSubCategory).size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return AppDataUtils.isNull(mSubCategories) ? null : mSubCategories.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        if (AppDataUtils.isNull(mSubCategories)
                || null == mQuestions
                || mQuestions.isEmpty())
            return null;
        int idSubCategory = mSubCategories.get(groupPosition).getId();
        return this.mQuestions.get(idSubCategory).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, which matches hasStableIds returning false: the list cannot
        // follow a row across data changes.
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
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Inflates only when there is no recycled view; otherwise the old group row is filled
        // again.
        if (null == convertView)
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_pack_group, null);
        FaqBean.SubCategoryBean rowData = (FaqBean.SubCategoryBean) getGroup(groupPosition);
        fillGroupView(groupPosition, convertView, rowData, isExpanded);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (null == convertView)
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_faq_child, null);

        FaqBean.SubCategoryBean group = (FaqBean.SubCategoryBean) getGroup(groupPosition);
        FaqBean.SubCategoryBean.FaqQasBean child = (FaqBean.SubCategoryBean.FaqQasBean) getChild(groupPosition, childPosition);

        // When either lookup gives null, the row is returned unchanged and may still show what it
        // last held.
        if (null == group || null == child) {
            return convertView;
        }

        fillChildView(groupPosition, childPosition, convertView, child, group);

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable through the list, so taps depend on the click listener that
        // fillChildView puts on each row view.
        return false;
    }


    /**
     * Stores the given list and map by reference and calls notifyDataSetChanged so the list asks
     * again for counts and views.
     */
    public void fillNewData(List<FaqBean.SubCategoryBean> mSubCategories,
                            Map<Integer, List<FaqBean.SubCategoryBean.FaqQasBean>> mQuestions){
        this.mSubCategories = mSubCategories;
        this.mQuestions = mQuestions;
        notifyDataSetChanged();
    }

    public void fillGroupView(final int groupPos, View convertView, final FaqBean.SubCategoryBean groupData, boolean isExpanded) {

        AppCompatTextView mTvPackName = ViewHolder.get(convertView, R.id.tv_pack_name);//title
        AppCompatImageView mIvArrow = ViewHolder.get(convertView, R.id.iv_arrow);
        View topView = ViewHolder.get(convertView, R.id.top_view);

        // The arrow sits at 0 degrees when the group is open and at -90 degrees when closed, a
        // quarter turn on each toggle.
        if (isExpanded) {
            mIvArrow.setRotation(0);
        } else {
            mIvArrow.setRotation(-90);
        }
        // The top spacer is hidden for every group in this list.
        topView.setVisibility(View.GONE);

        mTvPackName.setText(groupData.getCateName());
    }


    private void fillChildView(int groupPosition, int childPosition,
                               View convertView, final FaqBean.SubCategoryBean.FaqQasBean question, FaqBean.SubCategoryBean subCategory) {

        AppCompatTextView questionDesc = ViewHolder.get(convertView, R.id.tv_question_desc);
        questionDesc.setText(question.getTitle());
        // A new listener is set on every bind so that a recycled row opens the question it now
        // shows.
        convertView.setOnClickListener(new View.OnClickListener() {

                                           @Override
                                           public void onClick(View view) {
                                               Bundle bundle = new Bundle();
                                               // The question id goes into the bundle under "id" as
                                               // a string, not a number.
                                               bundle.putString("id",""+question.getId());
                                               ActivityUtils.startActivity(bundle,FaqDetailActivity.class);

                                           }
                                       }
        );
    }


}

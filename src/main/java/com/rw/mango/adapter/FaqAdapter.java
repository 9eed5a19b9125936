/*
 * Shows each FAQ category as a title above a nested expandable list. The nested list's groups are
 * the category's subcategories, and its children are each subcategory's questions. Every bound row
 * gets a new FaqExpandableAdapter. That adapter receives the subcategory list and a map from
 * subcategory id to questions, and it looks up each group's questions by id.
 */
package com.rw.mango.adapter;

import android.widget.ExpandableListView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rw.mango.R;
import com.rw.mango.bean.FaqBean;
import com.rw.mango.ui.widgets.CustomExpandableListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FaqAdapter extends BaseQuickAdapter<FaqBean, BaseViewHolder> {

    public FaqAdapter() {
        super(R.layout.item_faq);
    }

    @Override
    protected void convert(BaseViewHolder helper, FaqBean item) {
        helper.setText(R.id.tv_title,item.getCateName());
        final CustomExpandableListView mCustomExpandableListView =
                helper.getView(R.id.custom_expandable_listview);

        FaqExpandableAdapter adapter = new FaqExpandableAdapter(getContext());

        mCustomExpandableListView.setAdapter(adapter);

        mCustomExpandableListView.setGroupIndicator(null);

        // At most one group stays open: expanding a group collapses every other group in this
        // nested list.
        mCustomExpandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                int groupsNum = mCustomExpandableListView.getExpandableListAdapter().getGroupCount();
                for (int i = 0; i < groupsNum; i++) {
                    if (groupPosition != i) {
                        mCustomExpandableListView.collapseGroup(i);
                    }
                }
            }
        });

        List<FaqBean.SubCategoryBean> subCategory = item.getSubCategory();
        // Keyed by subcategory id. If two subcategories share an id, the later one's questions
        // replace the earlier one's, and both groups then read the same list.
        Map<Integer, List<FaqBean.SubCategoryBean.FaqQasBean>> map = new HashMap<>();

        for (FaqBean.SubCategoryBean bean : subCategory){
            map.put(bean.getId(),bean.getFaqQas());
        }
        adapter.fillNewData(subCategory,map);

    }
}

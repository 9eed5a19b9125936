/*
 * Shows a two-column category picker in a popup that is full width and two fifths of the screen
 * tall. The left list holds the top categories passed in, and the right list holds the
 * sub-categories of the top category chosen when the popup was built. Both adapters read and write
 * the shared firstCategory and secondCategory fields to decide which row is highlighted. Tapping a
 * different top category clears the sub choice, while tapping a different sub-category keeps the
 * top one. Either tap sends the pair to the listener and dismisses the popup; tapping the row
 * already selected does nothing.
 */
package com.rw.mango.ui.pop;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtarix.sdk.ui.pop.BasePopup;
import com.rw.mango.R;
import com.rw.mango.bean.HomeCategoryBean;

import java.util.List;

public class HomeCategoryPop extends BasePopup<HomeCategoryPop> {

    private Context mContext;
    private RecyclerView rvCategory, rvSubCategory;
    private AppCompatTextView tvFilter;
    private AppCompatImageView ivFilter;
    private CategoryAdapter mCategoryAdapter;
    private SubCategoryAdapter mSubCategoryAdapter;
    /**
     * Current top-category selection; null means none is chosen, so nothing on the left is
     * highlighted and the right list stays empty.
     */
    private HomeCategoryBean.CategoriesBean firstCategory;
    /**
     * Current sub-category selection; reset to null whenever a different top category is picked.
     */
    private HomeCategoryBean.CategoriesBean.SubCategoryBean secondCategory;
    private List<HomeCategoryBean.CategoriesBean> data;
    private OnCategoryChangedListener mOnCategoryChangedListener;

    /**
     * The constructor is private, so instances are made only through this factory.
     */
    public static HomeCategoryPop create(Context context, List<HomeCategoryBean.CategoriesBean> list,
                                         HomeCategoryBean.CategoriesBean firstCategory,
                                         HomeCategoryBean.CategoriesBean.SubCategoryBean secondCategory,
                                         OnCategoryChangedListener onCategoryChangedListener) {
        return new HomeCategoryPop(context, list, firstCategory, secondCategory, onCategoryChangedListener);
    }

    private HomeCategoryPop(Context context, List<HomeCategoryBean.CategoriesBean> list,
                            HomeCategoryBean.CategoriesBean firstCategory,
                            HomeCategoryBean.CategoriesBean.SubCategoryBean secondCategory,
                            OnCategoryChangedListener onCategoryChangedListener) {
        super();
        this.mContext = context;
        this.data = list;
        this.firstCategory = firstCategory;
        this.secondCategory = secondCategory;
        this.mOnCategoryChangedListener = onCategoryChangedListener;
        setContext(context);
    }

    @Override
    protected void initAttributes() {
        // Height is computed with integers, multiplying before dividing, so a 2400 px tall screen
        // gives 2400 * 2 / 5 = 960 px.
        setContentView(R.layout.pop_home_category, WindowManager.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() * 2 / 5);
        setBackgroundDimEnable(true)
                .setDimValue(0.5f)
                .setAnimationStyle(R.style.popwin_anim_style);
    }

    @Override
    protected void initViews(View view, HomeCategoryPop popup) {
        rvCategory = view.findViewById(R.id.rv_category);
        rvSubCategory = view.findViewById(R.id.rv_sub_category);
        ivFilter = view.findViewById(R.id.iv_filter);
        tvFilter = view.findViewById(R.id.tv_filter);
        mCategoryAdapter = new CategoryAdapter();
        mSubCategoryAdapter = new SubCategoryAdapter();
        rvCategory.setLayoutManager(new LinearLayoutManager(mContext));
        rvSubCategory.setLayoutManager(new LinearLayoutManager(mContext));
        rvCategory.setAdapter(mCategoryAdapter);
        rvSubCategory.setAdapter(mSubCategoryAdapter);
        mCategoryAdapter.setNewData(data);
        // The sub-category list is filled once here from the initial top category; without one it
        // stays empty.
        if (firstCategory != null)
            mSubCategoryAdapter.setNewData(firstCategory.getSubCategory());
        // The filter icon and label turn orange when a top category is already chosen, and grey
        // when none is.
        if (firstCategory != null) {
            ivFilter.setImageResource(R.drawable.icon_home_filter_select);
            tvFilter.setTextColor(ColorUtils.getColor(R.color.color_orange_76));
        } else {
            ivFilter.setImageResource(R.drawable.icon_home_filter);
            tvFilter.setTextColor(ColorUtils.getColor(R.color.color_99));
        }
    }

    class CategoryAdapter extends BaseQuickAdapter<HomeCategoryBean.CategoriesBean, BaseViewHolder> {

        public CategoryAdapter() {
            super(R.layout.item_home_category_pop);
        }

        @Override
        protected void convert(BaseViewHolder helper, HomeCategoryBean.CategoriesBean item) {
            helper.setText(R.id.tv_question_desc, item.getCategoryName());
            // A row counts as selected when its id equals the id of firstCategory, so the matching
            // row gets orange text and a white background while the others get grey text on a
            // transparent background.
            helper.setTextColor(R.id.tv_question_desc, firstCategory != null && firstCategory.getCategoryId() == item.getCategoryId() ?
                    ColorUtils.getColor(R.color.color_orange_76) : ColorUtils.getColor(R.color.color_44));
            helper.setBackgroundColor(R.id.llc_layout, firstCategory != null && firstCategory.getCategoryId() == item.getCategoryId() ?
                    ColorUtils.getColor(R.color.white) : ColorUtils.getColor(R.color.transparent));
            // A new click listener is set on every bind, so each one captures the item currently
            // shown in that row.
            helper.getView(R.id.llc_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the already selected top category returns early: no callback fires
                    // and the popup stays open.
                    if (firstCategory != null && firstCategory.getCategoryId() == item.getCategoryId())
                        return;
                    // A new top category clears the sub-category chosen under the old one.
                    firstCategory = item;
                    secondCategory = null;
                    // Redraws every row so the highlight moves to the newly chosen item before the
                    // popup closes.
                    mCategoryAdapter.notifyDataSetChanged();
                    if (mOnCategoryChangedListener != null)
                        mOnCategoryChangedListener.onCategoryChanged(firstCategory, secondCategory);
                    dismiss();
                }
            });
        }
    }

    /**
     * Uses the same row layout as the top list, but highlights the selection only through text
     * colour, with no background change.
     */
    class SubCategoryAdapter extends BaseQuickAdapter<HomeCategoryBean.CategoriesBean.SubCategoryBean, BaseViewHolder> {

        public SubCategoryAdapter() {
            super(R.layout.item_home_category_pop);
        }

        @Override
        protected void convert(BaseViewHolder helper, HomeCategoryBean.CategoriesBean.SubCategoryBean item) {
            helper.setText(R.id.tv_question_desc, item.getCategoryName());
            helper.setTextColor(R.id.tv_question_desc, secondCategory != null && secondCategory.getCategoryId() == item.getCategoryId() ?
                    ColorUtils.getColor(R.color.color_orange_76) : ColorUtils.getColor(R.color.color_44));
            helper.getView(R.id.llc_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (secondCategory != null && secondCategory.getCategoryId() == item.getCategoryId())
                        return;
                    // firstCategory is left unchanged, so the callback pairs the new sub-category
                    // with the current top category.
                    secondCategory = item;
                    mSubCategoryAdapter.notifyDataSetChanged();
                    if (mOnCategoryChangedListener != null)
                        mOnCategoryChangedListener.onCategoryChanged(firstCategory, secondCategory);
                    dismiss();
                }
            });
        }
    }

    /**
     * Receives the selection after a change; subCategory is null when the change came from the
     * top-category list.
     */
    public interface OnCategoryChangedListener {
        void onCategoryChanged(HomeCategoryBean.CategoriesBean topCategory, HomeCategoryBean.CategoriesBean.SubCategoryBean subCategory);
    }

}

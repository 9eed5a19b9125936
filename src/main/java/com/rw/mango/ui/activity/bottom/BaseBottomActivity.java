/*
 * Base activity for screens with a bottom tab bar. On bind it asks the subclass for an ordered map
 * from tab to fragment, inflates one bar item per entry into the bottom_bar container, and shows
 * each item's normal icon, with the selected icon on the item at mFragmentIndex. TAB_BEANS mirrors
 * the map's key order, so a child's position, stored as its tag, leads back to its tab. Taps go
 * through onClick to an optional BottomClickListener, and the highlight moves only when that
 * listener returns false.
 */
package com.rw.mango.ui.activity.bottom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.rw.mango.R;
import com.rw.mango.ui.activity.base.BaseUtilsActivity;
import com.rw.mango.ui.fragment.base.BaseUtilsFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BaseBottomActivity extends BaseUtilsActivity implements View.OnClickListener {
    /**
     * Tab keys in insertion order. Index i matches the i-th child of mBottomBar, which resetColor,
     * changeColor and onClick all rely on.
     */
    private final ArrayList<BottomTabBean> TAB_BEANS = new ArrayList<>();
    /**
     * Filled once by initData. Keys are compared with BottomTabBean.equals, so two tabs with the
     * same icons and name end up as one entry.
     */
    private final LinkedHashMap<BottomTabBean, BaseUtilsFragment> ITEMS = new LinkedHashMap<>();
    /**
     * Index of the tab drawn as selected on first bind. It starts at 0, so the first tab is
     * highlighted.
     */
    private int mFragmentIndex = 0;
    private LinearLayoutCompat mBottomBar = null;
    private int[] textColor;

    private BottomClickListener listener;


    public abstract int[] setTextColor();

    public abstract int setIndexDelegate();

    public int getmFragmentIndex() {
        return mFragmentIndex;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState, View rootView) {
        // initData has to run first, because the loop count below comes from ITEMS.
        initData();
        mBottomBar = findViewById(R.id.bottom_bar);
        final int size = ITEMS.size();
        for (int i = 0; i < size; i++) {
            // Inflating with a parent attaches the new item to mBottomBar, so the item is then
            // read back as child i; this needs the bar to hold no other children ahead of the
            // items.
            LayoutInflater.from(this).inflate(R.layout.bottom_item_layout, mBottomBar);
            final FrameLayout item = (FrameLayout) mBottomBar.getChildAt(i);
            // The position stored here is what onClick reads to find the tab.
            item.setTag(i);
            item.setOnClickListener(this);
            // The first child of each item is taken as its icon view.
            AppCompatImageView itemIcon = (AppCompatImageView) item.getChildAt(0);
            BottomTabBean bottomTabBean = TAB_BEANS.get(i);
            itemIcon.setImageResource(bottomTabBean.getResetIcon());

            if (i == mFragmentIndex) {
                itemIcon.setImageResource(bottomTabBean.getSelectIcon());
            }
        }
    }

    public abstract LinkedHashMap<BottomTabBean, BaseUtilsFragment> setItems(ItemBuilder builder);

    private void initData() {

        // setTextColor is called again when its result is non-null; a null result leaves textColor
        // unset.
        if (setTextColor() != null) {
            textColor = setTextColor();
        }
        // The subclass gets a fresh ItemBuilder, and whatever map it returns is copied into ITEMS.
        final LinkedHashMap<BottomTabBean, BaseUtilsFragment> items = setItems(ItemBuilder.builder());
        ITEMS.putAll(items);
        for (Map.Entry<BottomTabBean, BaseUtilsFragment> entry : ITEMS.entrySet()) {
            TAB_BEANS.add(entry.getKey());
        }
    }

    private void resetColor() {
        // Loops over the bar's children and indexes TAB_BEANS with the same i, so both must have
        // the same length.
        final int count = mBottomBar.getChildCount();
        for (int i = 0; i < count; i++) {
            final BottomTabBean bottomTabBean = TAB_BEANS.get(i);
            final FrameLayout item = (FrameLayout) mBottomBar.getChildAt(i);
            AppCompatImageView itemIcon = (AppCompatImageView) item.getChildAt(0);
            itemIcon.setImageResource(bottomTabBean.getResetIcon());
        }
    }

    /**
     * Sets every item back to its normal icon, then gives only currentIndex its selected icon. An
     * index outside 0..size-1 throws from TAB_BEANS.get.
     */
    public void changeColor(int currentIndex) {
        resetColor();
        final BottomTabBean bean = TAB_BEANS.get(currentIndex);
        final FrameLayout item = (FrameLayout) mBottomBar.getChildAt(currentIndex);
        AppCompatImageView itemIcon = (AppCompatImageView) item.getChildAt(0);
        itemIcon.setImageResource(bean.getSelectIcon());
    }

    public interface BottomClickListener {
        boolean onBottomClick(int bottomId);
    }

    protected void setBottomClickListener(BottomClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The tag is the Integer position set in onBindView; unboxing it gives the tab index.
        final int tag = (int) v.getTag();
        // With no listener set, a tap does nothing, not even moving the highlight.
        if (listener != null) {
            final BottomTabBean bottomTabBean = TAB_BEANS.get(tag);
            // The listener gets the tab's bottomId, not its position. Returning true leaves the
            // icons as they are, while false highlights the tapped tab.
            final boolean needContinue = listener.onBottomClick(bottomTabBean.getBottomId());
            if (!needContinue) {
                changeColor(tag);
            }
        }
    }
}

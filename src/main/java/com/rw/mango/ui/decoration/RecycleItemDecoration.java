package com.rw.mango.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Spacing for a vertical list: marginStart above the first item and marginEnd below every item,
 * so (8, 8) gives 8 dp at the top, between the items and at the bottom.
 */
public class RecycleItemDecoration extends RecyclerView.ItemDecoration {

    private int marginStart;
    private int marginEnd;

    /**
     * Both arguments are in dp and are converted to px once, here.
     */
    public RecycleItemDecoration(int marginStart, int marginEnd) {
        this.marginStart = SizeUtils.dp2px(marginStart);
        this.marginEnd = SizeUtils.dp2px(marginEnd);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = marginStart;
        }
        outRect.bottom = marginEnd;
    }
}

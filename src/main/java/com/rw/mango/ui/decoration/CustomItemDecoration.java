/*
 * Spaces the items of a linear list using two dp values: the gap between items and an amount
 * trimmed from the list's edges. Offsets are set only when a layout manager is present. The
 * orientation decides whether spacing goes above or beside each item.
 */
package com.rw.mango.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 自定义的ItemDecoration
 */
public class CustomItemDecoration extends RecyclerView.ItemDecoration {


    private int showMargin; //设计稿中 每个item的距离
    private int exitMagin; //设计稿中 第一个item和最后一个item 的多余间距

    public CustomItemDecoration(int showMargin, int exitMagin) {
        // Both margins are converted from dp to pixels once here, so getItemOffsets works only in
        // pixels.
        this.showMargin = SizeUtils.dp2px(showMargin);
        this.exitMagin = SizeUtils.dp2px(exitMagin);
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();

        // Example: showMargin 16 and exitMagin 4 give edgeOffset 12 and cOffset 8, so the first
        // item sits 12 from the edge and later items sit 8 from their neighbour.
        int edgeOffset = showMargin - exitMagin; //设计稿中第一个item和最后一个item的距离
        int cOffset = showMargin - exitMagin * 2; //设计稿中除第一个item和最后一个item其他的距离

        if (layoutManager != null) {
            if (layoutManager.getOrientation() == LinearLayoutManager.VERTICAL) {
                // The first item gets the edge offset above it and every other item gets the inner
                // gap; a single item that is both first and last gets the edge offset above and
                // below.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = edgeOffset;
                } else {
                    outRect.top = cOffset;
                }
                if (parent.getChildAdapterPosition(view) == layoutManager.getItemCount() - 1) {
                    //如果是最后一个
                    outRect.bottom = edgeOffset;
                }
                outRect.left = edgeOffset;
                outRect.right = edgeOffset;

            } else {
                if (parent.getChildAdapterPosition(view) == 0) {
                    //是第一个
                    outRect.left = edgeOffset;
                } else {
                    outRect.left = cOffset;
                }
                if (parent.getChildAdapterPosition(view) == layoutManager.getItemCount() - 1) {
                    //如果是最后一个
                    outRect.right = edgeOffset;
                }
                outRect.top = edgeOffset;
                outRect.bottom = edgeOffset;
            }

        }
    }
}

/*
 * Spaces a staggered grid using a gap and an edge-trim value, both in dp. Each item is placed by
 * its adapter position: pos % spanCount is its lane across the scroll direction and pos /
 * spanCount is its line along it. spanCount comes from the constructor, not from the layout
 * manager. Outer sides get the edge offset and inner sides get half the inner gap, so adjacent
 * items add up to the full gap. Horizontal layouts swap top/bottom with left/right, and a
 * single-lane layout looks only at whether a position is first or last.
 */
package com.rw.mango.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;

public class StaggeredGridDecoration extends RecyclerView.ItemDecoration {

    private int showMargin; //设计稿中 每个item的距离
    private int exitMagin; //设计稿中 第一个item和最后一个item 的多余间距

    private int spanCount; //列数 也就是一行有几个展示

    /**
     * @param showMargin 2item的展示距离  自适应的展示距离会依照这个距离 适当的分开
     * @param exitMagin  边界距离
     * @param spanCount  列数
     */
    public StaggeredGridDecoration(int showMargin, int exitMagin, int spanCount) {
        this.showMargin = SizeUtils.dp2px(showMargin);
        this.exitMagin = SizeUtils.dp2px(exitMagin);
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The cast requires the RecyclerView to use a StaggeredGridLayoutManager; the null check
        // below only covers a missing manager.
        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) parent.getLayoutManager();

        int edgeOffset = showMargin - exitMagin; //设计稿中第一个item和最后一个item的距离
        // Example: showMargin 12 and exitMagin 2 give edgeOffset 10 and centerOffset 8, so each
        // inner side gets 4 and the gap between two items is 8.
        int centerOffset = showMargin - exitMagin * 2; //设计稿中除第一个item和最后一个item其他的距离

        if (layoutManager != null) {
            int count = layoutManager.getItemCount();
            int pos = parent.getChildAdapterPosition(view);

            if (layoutManager.getOrientation() == StaggeredGridLayoutManager.VERTICAL) {

                // With one lane both sides take the edge offset, and only the first and last items
                // differ at top and bottom; a lone item takes the pos == 0 branch and keeps a
                // half-gap bottom.
                if (spanCount < 2) {  //如果展示的列数小于2
                    outRect.left = edgeOffset;
                    outRect.right = edgeOffset;

                    if (pos == 0) {
                        outRect.top = edgeOffset;
                        outRect.bottom = (int) (centerOffset * 1.0f / 2);

                    } else if (pos == count - 1) {
                        outRect.top = (int) (centerOffset * 1.0f / 2);
                        outRect.bottom = edgeOffset;
                    } else {
                        outRect.bottom = outRect.top = (int) (centerOffset * 1.0f / 2);
                    }
                    return;
                }

                int remainder = count % spanCount;
                // lineCount is count / spanCount rounded up, and it marks the last line: count 5
                // with two spans gives 3.
                int lineCount = count / spanCount;
                if (remainder != 0) {
                    lineCount = lineCount + 1;
                }

                //左边和右边
                if (pos % spanCount == 0) {
                    outRect.left = edgeOffset; //左边第一列的左边距离
                    outRect.right = (int) (centerOffset * 1.0f / 2);
                } else if (pos % spanCount == spanCount - 1) {
                    outRect.left = (int) (centerOffset * 1.0f / 2);
                    outRect.right = edgeOffset;
                } else {
                    outRect.right = outRect.left = (int) (centerOffset * 1.0f / 2);
                }

                //上边和下边
                if (pos / spanCount == 0) {
                    outRect.top = edgeOffset;
                    outRect.bottom = (int) (centerOffset * 1.0f / 2);
                } else if (pos / spanCount == lineCount - 1) {
                    outRect.top = (int) (centerOffset * 1.0f / 2);
                    outRect.bottom = edgeOffset;
                } else {
                    outRect.bottom = outRect.top = (int) (centerOffset * 1.0f / 2);
                }

            } else {
                //横向
                if (spanCount < 2) {  //如果展示的列数小于2
                    outRect.top = edgeOffset;
                    outRect.bottom = edgeOffset;

                    if (pos == 0) {
                        outRect.left = edgeOffset;
                        outRect.right = (int) (centerOffset * 1.0f / 2);
                    } else if (pos == count - 1) {
                        outRect.left = (int) (centerOffset * 1.0f / 2);
                        outRect.right = edgeOffset;
                    } else {
                        outRect.right = outRect.left = (int) (centerOffset * 1.0f / 2);
                    }
                    return;
                }

                // Here lineCount counts the columns along the horizontal scroll, rounding a partly
                // filled last column up.
                int remainder = count % spanCount;
                int lineCount = count / spanCount;
                if (remainder != 0) {
                    lineCount = lineCount + 1;
                }

                //上边和下边

                if (pos % spanCount == 0) {
                    outRect.top = edgeOffset;
                    outRect.bottom = (int) (centerOffset * 1.0f / 2);
                } else if (pos % spanCount == spanCount - 1) {
                    outRect.top = (int) (centerOffset * 1.0f / 2);
                    outRect.bottom = edgeOffset;
                } else {
                    outRect.bottom = outRect.top = (int) (centerOffset * 1.0f / 2);
                }
                //左边和右边
                if (pos / spanCount == 0) {
                    outRect.left = edgeOffset;
                    outRect.right = (int) (centerOffset * 1.0f / 2);
                } else if (pos / spanCount == lineCount - 1) {
                    outRect.left = (int) (centerOffset * 1.0f / 2);
                    outRect.right = edgeOffset;
                } else {
                    outRect.right = outRect.left = (int) (centerOffset * 1.0f / 2);
                }

            }
        }
    }
}

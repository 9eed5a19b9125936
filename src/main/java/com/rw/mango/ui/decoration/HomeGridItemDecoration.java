/*
 * Spaces a grid whose first adapter item is a header; that item gets no offsets, and the rest are
 * handled as if indexed from zero. Each item's column and row, taken from its shifted index,
 * decide whether each side gets the edge offset or half the inner gap. Two neighbouring items
 * therefore show the full gap between them.
 */
package com.rw.mango.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

public class HomeGridItemDecoration extends RecyclerView.ItemDecoration {


    private int showMargin;
    private int exitMagin;
    private int spanCount;

    /**
     * @param showMargin 2控制了展示的宽度
     * @param exitMagin  控制了边界的宽度
     * @param spanCount  列数
     */
    public HomeGridItemDecoration(int showMargin, int exitMagin, int spanCount) {
        this.showMargin = SizeUtils.dp2px(showMargin);
        this.exitMagin = SizeUtils.dp2px(exitMagin);
        this.spanCount = spanCount;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int edgeOffset = showMargin - exitMagin; //设计稿中第一个item和最后一个item的距离
        int centerOffset = showMargin - exitMagin * 2; //设计稿中除第一个item和最后一个item其他的距离

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager != null) {
            int count = layoutManager.getItemCount();
            int pos = parent.getChildAdapterPosition(view);

            //头部距离
            if (pos == 0) {
                return;
            }
            // Shifting the index and the count down by one removes the header, so the item after
            // it is treated as column 0, row 0.
            int fixPos = pos - 1;
            int fixCount = count - 1;

            int remainder = fixCount % spanCount;
            // lineCount is fixCount / spanCount rounded up, and serves as the number of rows
            // below: count 8 with two spans gives fixCount 7 and lineCount 4.
            int lineCount = fixCount / spanCount;
            if (remainder != 0) {
                lineCount = lineCount + 1;
            }

            //左边和右边
            if ((fixPos) % spanCount == 0) {
                outRect.left = edgeOffset; //左边第一列的左边距离
                outRect.right = (int) (centerOffset * 1.0f / 2);
            } else if (fixPos % spanCount == spanCount - 1) {
                outRect.left = (int) (centerOffset * 1.0f / 2);
                outRect.right = edgeOffset;
            } else {
                outRect.right = outRect.left = (int) (centerOffset * 1.0f / 2);
            }

            //上边和下边
            if (fixPos / spanCount == 0) {
                outRect.top = edgeOffset;
                outRect.bottom = (int) (centerOffset * 1.0f / 2);
            } else if (fixPos / spanCount == lineCount - 1) {
                outRect.top = (int) (centerOffset * 1.0f / 2);
                outRect.bottom = edgeOffset;
            } else {
                outRect.bottom = outRect.top = (int) (centerOffset * 1.0f / 2);
            }
        }
    }
}

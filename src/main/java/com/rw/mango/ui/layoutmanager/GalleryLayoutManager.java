package com.rw.mango.ui.layoutmanager;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A one-row gallery: items line up in the given orientation, a fling or drag settles with one item
 * centred, and the listener hears which item that is (first after the first layout, then after
 * every scroll that changes it).
 */
public class GalleryLayoutManager extends LinearLayoutManager {

    private final LinearSnapHelper mSnapHelper = new LinearSnapHelper();
    private RecyclerView mRecyclerView;
    private OnItemSelectedListener mOnItemSelectedListener;
    private int mCurSelectedPosition = RecyclerView.NO_POSITION;

    public interface OnItemSelectedListener {
        void onItemSelected(RecyclerView recyclerView, View item, int position);
    }

    public GalleryLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    /**
     * Becomes the RecyclerView's layout manager and starts snapping and reporting the selection.
     */
    public void attach(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        recyclerView.setLayoutManager(this);
        recyclerView.addItemDecoration(new CenterEdgeDecoration());
        mSnapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateSelectedPosition();
                }
            }
        });
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        mOnItemSelectedListener = onItemSelectedListener;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        updateSelectedPosition();
    }

    private void updateSelectedPosition() {
        View selectedView = mSnapHelper.findSnapView(this);
        if (selectedView == null) {
            return;
        }
        int position = getPosition(selectedView);
        if (position != mCurSelectedPosition) {
            mCurSelectedPosition = position;
            if (mOnItemSelectedListener != null) {
                mOnItemSelectedListener.onItemSelected(mRecyclerView, selectedView, position);
            }
        }
    }

    /**
     * Leaves room before the first item and after the last one, so that they too can sit in the
     * centre. Items of a fixed size only; others get no extra room.
     */
    private class CenterEdgeDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            boolean horizontal = getOrientation() == HORIZONTAL;
            int itemSize = horizontal ? params.width : params.height;
            // The layout manager's size is known already while the RecyclerView measures itself.
            int parentSize = horizontal ? getWidth() : getHeight();
            if (itemSize <= 0 || parentSize <= itemSize) {
                return;
            }
            int edge = (parentSize - itemSize) / 2;
            int position = parent.getChildAdapterPosition(view);
            if (position == 0) {
                if (horizontal) {
                    outRect.left = edge;
                } else {
                    outRect.top = edge;
                }
            }
            if (position == state.getItemCount() - 1) {
                if (horizontal) {
                    outRect.right = edge;
                } else {
                    outRect.bottom = edge;
                }
            }
        }
    }
}

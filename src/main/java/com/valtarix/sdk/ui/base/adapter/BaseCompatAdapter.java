/*
 * Shared base for the SDK's list adapters; both constructors only pass the row layout and an
 * optional starting list to BaseQuickAdapter.
 */
package com.valtarix.sdk.ui.base.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * The SDK's base for list adapters, on BaseRecyclerViewAdapterHelper's BaseQuickAdapter.
 */
public abstract class BaseCompatAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    public BaseCompatAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * The list may be null, as the annotation allows.
     */
    public BaseCompatAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }
}

/*
 * Collects tab-to-fragment pairs in insertion order. Each add call returns the same builder, and
 * build returns the internal map itself.
 */
package com.rw.mango.ui.activity.bottom;

import com.rw.mango.ui.fragment.base.BaseUtilsFragment;

import java.util.LinkedHashMap;

public final class ItemBuilder {
    private final LinkedHashMap<BottomTabBean, BaseUtilsFragment> ITEMS = new LinkedHashMap<>();

    /**
     * Package-private, so only classes in this package, such as BaseBottomActivity, can create a
     * builder.
     */
    static ItemBuilder builder() {
        return new ItemBuilder();
    }

    public final ItemBuilder addItem(BottomTabBean tabBean, BaseUtilsFragment delegate) {
        // A tab equal to one already added keeps its first position but takes the new fragment.
        ITEMS.put(tabBean, delegate);
        return this;
    }

    public final ItemBuilder addItems(LinkedHashMap<BottomTabBean, BaseUtilsFragment> items) {
        ITEMS.putAll(items);
        return this;
    }

    public final LinkedHashMap<BottomTabBean, BaseUtilsFragment> build() {
        return ITEMS;
    }
}

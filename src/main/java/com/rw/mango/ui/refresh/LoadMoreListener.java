/*
 * Callback that receives the page number to fetch when more items are requested.
 */
package com.rw.mango.ui.refresh;

public interface LoadMoreListener {
    void onLoadMore(int pageNo);
}

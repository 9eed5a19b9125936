/*
 * Callback that the refresh handler always calls with page 1.
 */
package com.rw.mango.ui.refresh;

public interface RefreshListener {
    void onRefresh(int pageNo);
}

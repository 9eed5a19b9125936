/*
 * Pair of callbacks for the start and the end of a page load.
 */
package com.valtarix.sdk.web;

public interface IPageLoadListener {
    void onLoadStart();
    void onLoadEnd();
}

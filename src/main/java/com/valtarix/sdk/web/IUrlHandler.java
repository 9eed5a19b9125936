/*
 * Single-method callback that is given a WebFragment and returns nothing.
 */
package com.valtarix.sdk.web;

public interface IUrlHandler {
    void handlerUrl(WebFragment webFragment);
}

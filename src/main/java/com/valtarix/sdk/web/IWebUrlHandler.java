package com.valtarix.sdk.web;

/**
 * Lets the host intercept a URL before the app's own handling.
 */
public interface IWebUrlHandler {
    //返回true 代表已处理
    //返回false 交给app本身处理
    boolean handleWebUrl(WebFragment webFragment, String url);
}

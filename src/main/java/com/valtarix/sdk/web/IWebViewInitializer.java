/*
 * Lets outside code prepare a WebView and supply the WebViewClient and WebChromeClient it should
 * use.
 */
package com.valtarix.sdk.web;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** 外部初始化WebViewClient和WebChromeClient */
public interface IWebViewInitializer {
    WebView initWebView(WebView webView);

    WebViewClient initWebViewClient();

    WebChromeClient initWebChromeClient();
}

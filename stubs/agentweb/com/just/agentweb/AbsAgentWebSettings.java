// Stand-in for AgentWeb (com.just.agentweb), which no registry serves: only the members this app
// calls.
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Settings AgentWeb applies to its WebView before loading: JavaScript (which the pages' bridge
 * objects need) and DOM storage on. Apps extend it and add theirs in toSetting after super.
 */
public abstract class AbsAgentWebSettings {

    private WebSettings mWebSettings;

    public void toSetting(WebView webView) {
        mWebSettings = webView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setDomStorageEnabled(true);
    }

    /**
     * The WebView's settings, once toSetting has run.
     */
    public WebSettings getWebSettings() {
        return mWebSettings;
    }
}

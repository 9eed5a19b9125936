// Stand-in for AgentWeb (com.just.agentweb), which no registry serves: only the members this app
// calls.
package com.just.agentweb;

import android.webkit.WebView;

/**
 * Gives access to the WebView an AgentWeb created.
 */
public interface WebCreator {

    WebView getWebView();
}

// Stand-in for AgentWeb (com.just.agentweb), which no registry serves: only the members this app
// calls.
package com.just.agentweb;

/**
 * The client type AgentWeb's builder takes: an Android WebViewClient, for apps to extend.
 */
public class WebViewClient extends android.webkit.WebViewClient {
}

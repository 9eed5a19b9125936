// Stand-in for AgentWeb (com.just.agentweb), which no registry serves: only the members this app
// calls.
package com.just.agentweb;

/**
 * Exposes Java objects to the page's JavaScript.
 */
public interface JsInterfaceHolder {

    /**
     * Makes object's @JavascriptInterface methods callable from the page as the global name.
     */
    JsInterfaceHolder addJavaObject(String name, Object object);
}

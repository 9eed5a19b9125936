/*
 * Reports each finished page's title to the callback given at construction, after AgentWeb's own
 * finish handling.
 */
package com.rw.mango.ui.web.client;

import android.webkit.WebView;

import com.just.agentweb.WebViewClient;

/**
 * Hands the title of each page that finishes loading to the callback.
 */
public class CustomWebViewClient extends WebViewClient {

    private ReceivedTitleCallback mReceivedTitleCallback;

    public interface ReceivedTitleCallback {
        void setTitle(String title);
    }

    public CustomWebViewClient(ReceivedTitleCallback receivedTitleCallback) {
        mReceivedTitleCallback = receivedTitleCallback;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // A null callback is allowed; the title is then simply dropped.
        if (mReceivedTitleCallback != null) {
            mReceivedTitleCallback.setTitle(view.getTitle());
        }
    }
}

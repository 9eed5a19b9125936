// Stand-in for AgentWeb (com.just.agentweb), which no registry serves: only the members this app
// calls.
package com.just.agentweb;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * An Android WebView put into a parent view, with a thin progress bar over its top edge while a
 * page loads. Built with AgentWeb.with(activity)...createAgentWeb().ready().go(url).
 */
public class AgentWeb {

    private final Activity mActivity;
    private final ViewGroup mParent;
    private final ViewGroup.LayoutParams mLayoutParams;
    private final int mIndicatorColor;
    private final int mIndicatorHeightDp;
    private final WebViewClient mWebViewClient;
    private final AbsAgentWebSettings mSettings;
    private WebView mWebView;

    private AgentWeb(AgentBuilder builder) {
        mActivity = builder.mActivity;
        mParent = builder.mParent;
        mLayoutParams = builder.mLayoutParams;
        mIndicatorColor = builder.mIndicatorColor;
        mIndicatorHeightDp = builder.mIndicatorHeightDp;
        mWebViewClient = builder.mWebViewClient;
        mSettings = builder.mSettings;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    /**
     * Creates the WebView and the progress bar in the parent and applies the client and
     * settings.
     */
    public AgentWeb ready() {
        if (mWebView != null) {
            return this;
        }
        mWebView = new WebView(mActivity);
        final ProgressBar indicator = new ProgressBar(mActivity, null, android.R.attr.progressBarStyleHorizontal);
        indicator.setMax(100);
        indicator.setProgressTintList(ColorStateList.valueOf(mIndicatorColor));
        indicator.setVisibility(View.GONE);

        FrameLayout frame = new FrameLayout(mActivity);
        frame.addView(mWebView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        int heightPx = (int) (mIndicatorHeightDp * mActivity.getResources().getDisplayMetrics().density + 0.5f);
        frame.addView(indicator, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, heightPx, Gravity.TOP));
        mParent.addView(frame, mLayoutParams);

        if (mSettings != null) {
            mSettings.toSetting(mWebView);
        }
        if (mWebViewClient != null) {
            mWebView.setWebViewClient(mWebViewClient);
        }
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                indicator.setProgress(newProgress);
                indicator.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        return this;
    }

    /**
     * Loads the URL in the WebView.
     */
    public AgentWeb go(String url) {
        ready();
        mWebView.loadUrl(url);
        return this;
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return new JsInterfaceHolder() {
            @Override
            public JsInterfaceHolder addJavaObject(String name, Object object) {
                mWebView.addJavascriptInterface(object, name);
                return this;
            }
        };
    }

    public WebCreator getWebCreator() {
        return new WebCreator() {
            @Override
            public WebView getWebView() {
                return mWebView;
            }
        };
    }

    /**
     * Goes one page back in the WebView's history; false when there is none to go back to.
     */
    public boolean back() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    /**
     * Collects what the AgentWeb is made of: the parent and its layout params, the progress bar
     * colour and height (dp), the client and the settings.
     */
    public static final class AgentBuilder {
        private final Activity mActivity;
        private ViewGroup mParent;
        private ViewGroup.LayoutParams mLayoutParams;
        private int mIndicatorColor;
        private int mIndicatorHeightDp;
        private WebViewClient mWebViewClient;
        private AbsAgentWebSettings mSettings;

        private AgentBuilder(Activity activity) {
            mActivity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            mParent = parent;
            mLayoutParams = layoutParams;
            return this;
        }

        public AgentBuilder useDefaultIndicator(int color, int heightDp) {
            mIndicatorColor = color;
            mIndicatorHeightDp = heightDp;
            return this;
        }

        public AgentBuilder setWebViewClient(WebViewClient webViewClient) {
            mWebViewClient = webViewClient;
            return this;
        }

        public AgentBuilder setAgentWebWebSettings(AbsAgentWebSettings settings) {
            mSettings = settings;
            return this;
        }

        public AgentWeb createAgentWeb() {
            return new AgentWeb(this);
        }
    }
}

/*
 * Shows a web page in a full-size AgentWeb view under a navigation bar, loading the URL taken from
 * the intent's "url" extra. Binding sets up the close button first and then the web view. The web
 * view's client copies each non-empty page title into the bar, and page scripts can reach a Java
 * object exposed as "Android". Back steps through web history first and closes the screen only
 * when there is nowhere left to go. Both that path and the close button post a PayCompleteEvent
 * with value 3 before finishing, but only when the intent's "payFrom" extra is 3.
 */
package com.rw.mango.ui.web;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.ContentFrameLayout;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.just.agentweb.AgentWeb;
import com.rw.mango.R;
import com.rw.mango.event.PayCompleteEvent;
import com.rw.mango.ui.activity.base.BaseUtilsActivity;
import com.rw.mango.ui.web.client.CustomWebViewClient;
import com.rw.mango.ui.web.js.Js2Android;
import com.rw.mango.ui.web.websettings.WebSettingsImpl;

import org.greenrobot.eventbus.EventBus;

public class WebViewActivity extends BaseUtilsActivity {

    @BindView(R.id.tv_navi_title)
    AppCompatTextView tvNaviTitle;
    @BindView(R.id.iv_navi_left2)
    AppCompatImageView ivNaviLeft2;
    @BindView(R.id.ll_navi_left2)
    LinearLayoutCompat llNaviLeft2;
    @BindView(R.id.web_container)
    ContentFrameLayout webContainer;
    @BindView(R.id.tv_navi_right)
    AppCompatTextView tvNaviRight;
    @BindView(R.id.iv_navi_right)
    AppCompatImageView ivNaviRight;
    @BindView(R.id.iv_navi_left)
    AppCompatImageView ivNaviLeft;
    @BindView(R.id.toolbar_layout)
    LinearLayoutCompat toolbarLayout;

    private AgentWeb mAgentWeb;

    @Override
    protected Object setLayout() {
        return R.layout.activity_webview;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState, View rootView) {
        initNaviHeadView();
        initWebview();
    }

    @Override
    protected void initNaviHeadView() {
        // Shows the second left slot as a close icon. onViewClicked uses it to finish without
        // walking back through web history.
        llNaviLeft2.setVisibility(View.VISIBLE);
        ivNaviLeft2.setImageResource(R.drawable.icon_close);
    }

    private void initWebview() {
        // The web view fills webContainer.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(webContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(ContextCompat.getColor(this, R.color.color_orange_76), 2)
                .setWebViewClient(new CustomWebViewClient(new CustomWebViewClient.ReceivedTitleCallback() {
                    @Override
                    public void setTitle(String title) {
                        // Empty titles are ignored, so the bar keeps its previous text. The null
                        // check covers a callback that arrives after the views have been unbound.
                        if (!StringUtils.isEmpty(title)) {
                            if (tvNaviTitle != null) {
                                tvNaviTitle.setText(title);
                            }
                        }
                    }
                }))
                .setAgentWebWebSettings(new WebSettingsImpl())
                .createAgentWeb()
                .ready()
                .go(getIntentString("url"));

        // Registered after go(), this object is reached from page scripts as "Android". payFrom is
        // passed on so that its payComplete event carries the same value.
        mAgentWeb.getJsInterfaceHolder()
                .addJavaObject("Android", new Js2Android(this, mAgentWeb, getIntentInt("payFrom")));
    }

    @Override
    public void goBack() {
        // The screen closes only when back() reports that it did not step back to an earlier page.
        // A null mAgentWeb turns back into a no-op.
        if (mAgentWeb != null && !mAgentWeb.back()) {
            if (getIntentInt("payFrom") == 3) {
                EventBus.getDefault().post(new PayCompleteEvent(3));
            }
            finshWeb();
        }
    }

    @OnClick(R.id.ll_navi_left2)
    public void onViewClicked() {
        if (getIntentInt("payFrom") == 3) {
            EventBus.getDefault().post(new PayCompleteEvent(3));
        }
        finshWeb();
    }

    private void finshWeb() {
        finish();
    }
}

/*
 * Exposes methods to page JavaScript that finish the hosting activity after payment, open native
 * screens, and report the login state back to the page. The context handed in must be a
 * BaseUtilsActivity. The type given at construction is the value sent in every payment event.
 */
package com.rw.mango.ui.web.js;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.just.agentweb.AgentWeb;
import com.rw.mango.event.PayCompleteEvent;
import com.rw.mango.ui.activity.base.BaseUtilsActivity;
import com.rw.mango.ui.activity.device.PacksActivity;
import com.rw.mango.ui.activity.device.RechargeActivity;
import com.rw.mango.ui.activity.device.StoresActivity;
import com.rw.mango.ui.activity.sign.LoginActivity;
import com.rw.mango.utils.AppDataUtils;
import com.rw.mango.utils.MyAppUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.util.regex.Pattern;

public class Js2Android {
    /**
     * Accepts a bare or dotted identifier such as app.onLogin. It rejects anything containing
     * brackets, quotes, spaces or semicolons, such as foo() or a;b.
     */
    private static final Pattern JS_FUNCTION_NAME =
            Pattern.compile("^[A-Za-z_$][A-Za-z0-9_$]*(\\.[A-Za-z_$][A-Za-z0-9_$]*)*$");

    private BaseUtilsActivity mActivity;
    private AgentWeb mAgentWeb;
    private int type;

    /**
     * The cast fails with a ClassCastException if the context is not a BaseUtilsActivity.
     */
    public Js2Android(Context context, AgentWeb agentWeb, int type) {
        this.mActivity = (BaseUtilsActivity) context;
        this.mAgentWeb = agentWeb;
        this.type = type;
    }

    @JavascriptInterface
    public void payComplete() {
        /**
         *  支付完成后 由js调用
         */
        EventBus.getDefault().post(new PayCompleteEvent(type));
        mActivity.finish();
    }

    @JavascriptInterface
    public void openPacksVC(){
        /**
         * 打开套餐页面
         */
        mActivity.open(PacksActivity.class);
    }
    @JavascriptInterface
    public void openRechargeVC(){
        /**
         * 打开充值页面
         */
        mActivity.open(RechargeActivity.class);
    }
    @JavascriptInterface
    public void openStoreVC(){
        /**
         * 打开商城页面
         */
        mActivity.open(StoresActivity.class);
    }
    @JavascriptInterface
    public void openLoginVC(){
        /**
         * 打开登录页面
         */
        mActivity.open(LoginActivity.class);
    }
    @JavascriptInterface
    public void getLoginStatus(String jsonString){
        // Expects JSON such as {"callback":"app.onLogin"}, naming the page function that receives
        // the result.
        String methodName = AppDataUtils.toJsonObject(jsonString).optString("callback");
        if (methodName == null || !JS_FUNCTION_NAME.matcher(methodName).matches()) {
            return;
        }
        JSONObject reply = new JSONObject();
        AppDataUtils.addKeyValue2JsonObject(reply,"isLogin", MyAppUtil.isLogin());
        // Bridge calls arrive off the main thread, while loadUrl must run on it.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // For the callback app.onLogin this runs app.onLogin('<reply JSON>') with the
                // login state under the key isLogin. The page therefore receives a string that it
                // must parse itself.
                mAgentWeb.getWebCreator().getWebView().loadUrl("javascript:"+methodName+"('" + reply.toString() + "')" );
            }
        });
    }

}

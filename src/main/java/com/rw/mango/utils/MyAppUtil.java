package com.rw.mango.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.rw.mango.bean.ServiceNumberBean;
import com.rw.mango.core.AppKey;
import com.rw.mango.core.Constants;
import com.rw.mango.ui.activity.main.MainActivity;
import com.rw.mango.ui.web.WebViewActivity;

/**
 * Sign-in state and app-wide navigation helpers.
 */
public class MyAppUtil {

    /**
     * True while an account is stored.
     */
    public static boolean isLogin() {
        return !StringUtils.isEmpty(SPUtils.getInstance().getString(AppKey.SP_LAST_LOGIN_USER_INFO.name()));
    }

    /**
     * Stores the account and opens MainActivity with ARG_KEY_FROM FROM_MAIN_LOGIN, as sign2Main does, so the
     * tabs are built for the signed-in user.
     */
    public static void login(Activity activity, ServiceNumberBean serviceNumberBean) {
        AppDataUtils.setUserInfo(serviceNumberBean);
        Bundle bundle = new Bundle();
        bundle.putInt(AppKey.ARG_KEY_FROM.name(), Constants.FROM_MAIN_LOGIN);
        ActivityUtils.startActivity(bundle, activity, MainActivity.class);
    }

    /**
     * Removes the stored account. The caller then goes back to the main screen.
     */
    public static void logOut(Activity activity) {
        AppDataUtils.setUserInfo(null);
    }

    /**
     * Opens WebViewActivity with the given extras ("url", and optionally "title" and "payFrom").
     */
    public static void openWebView(Bundle bundle) {
        ActivityUtils.startActivity(bundle, WebViewActivity.class);
    }

    /**
     * Opens the store page of appPkg, in the market app marketPkg when given. Without a store app
     * the page opens in the browser.
     */
    public static void launchAppDetail(String appPkg, String marketPkg) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPkg));
        if (!StringUtils.isEmpty(marketPkg)) {
            intent.setPackage(marketPkg);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            Utils.getApp().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent webIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + appPkg));
            webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Utils.getApp().startActivity(webIntent);
        }
    }
}

package com.rw.mango.ui.activity.main;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.rw.mango.R;
import com.rw.mango.core.Constants;
import com.rw.mango.jpush.JPushHandler;
import com.rw.mango.ui.activity.base.BaseUtilsActivity;
import com.rw.mango.utils.AppDataUtils;

import org.json.JSONObject;

import java.util.Set;

/**
 *  启动页
 */

public class SplashActivity extends BaseUtilsActivity {

    @Override
    protected Object setLayout() {
        return R.layout.activity_splash;
    }


    @Override
    protected void onBindView(Bundle savedInstanceState, View rootView) {
        //跳转MainActivity
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // MainActivity is opened 2000 ms after the splash binds, unless the user has left
                // the splash (back) by then.
                if (!isFinishing()) {
                    open(MainActivity.class, true);
                }
            }
        }, 2000L);

       //推送拉起过来的数据处理
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // This runs 500 ms after MainActivity is opened, so it can receive the data. If
                // MainActivity is not in the stack, the push payload is dropped.
                if (ActivityUtils.isActivityExistsInStack(MainActivity.class)) {
                    // Only intents carrying the Firebase google.delivered_priority extra are
                    // treated as push launches. Every extra is copied into the JSON passed on as
                    // RECEIVER_HANDLER_WHAT_PUSH_MSG_OPEN.
                    if (getIntent().hasExtra("google.delivered_priority")) {
                        JSONObject jsonObject = new JSONObject();
                        Set<String> keys = getIntent().getExtras().keySet();
                        for (String key : keys) {
                            AppDataUtils.addKeyValue2JsonObject(jsonObject, key, getIntent().getExtras().get(key));
                        }
                        JPushHandler.handleMessage(Constants.RECEIVER_HANDLER_WHAT_PUSH_MSG_OPEN, jsonObject.toString());
                    }
                }
            }
        }, 2500L);
    }
}

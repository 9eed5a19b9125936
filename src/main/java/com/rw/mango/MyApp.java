/*
 * Application subclass that sets up app-wide services once per process in onCreate. It publishes
 * itself as a static instance, configures the network layer with the API host and two
 * interceptors, and starts the utility library, JPush, Firebase Messaging and the Facebook SDK. It
 * then asks Firebase for the push token. When the token arrives, it is saved to preferences and
 * sent to the server through getFcmTokenToServer, which ignores both the response and any error.
 * getAppEventsLogger hands out one lazily created Facebook event logger.
 */
package com.rw.mango;

import androidx.multidex.MultiDexApplication;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.valtarix.sdk.global.Configurator;
import com.valtarix.sdk.net.RetrofitCreateHelper;
import com.valtarix.sdk.net.exception.ApiException;
import com.valtarix.sdk.net.handler.SchedulerHandler;
import com.rw.mango.core.AppKey;
import com.rw.mango.net.api.LoginApi;
import com.rw.mango.net.interceptors.PublicParameterInterceptor;
import com.rw.mango.net.observer.HttpObserver;
import com.rw.mango.net.response.ResponseHandler;
import com.rw.mango.net.response.SimpleResponse;

import okhttp3.logging.HttpLoggingInterceptor;

public class MyApp extends MultiDexApplication {
    /**
     * Set at the start of onCreate, so it stays null only until the application object has been
     * created.
     */
    public static MyApp INSTANCE;

    public static MyApp getInstance() {
        return INSTANCE;
    }

    public AppEventsLogger logger;

    @Override
    public void onCreate() {
        super.onCreate();
        INSTANCE = this;
        Configurator.builder()
                .withApplication(this)
                .withApiHost("https://portal.example")
                .withInterceptor(new PublicParameterInterceptor())
                .withInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
                .configure();
        // Utils.init registers the application with the utility library that SPUtils, LogUtils and
        // DeviceUtils rely on, so it must run before the token callback uses them.
        initTool();
        initJpush();
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);
        FirebaseMessaging.getInstance().setDeliveryMetricsExportToBigQuery(true);
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        FacebookSdk.setAutoLogAppEventsEnabled(true);
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {
                        // On failure nothing is stored or uploaded, and nothing here retries.
                        if (!task.isSuccessful()) {
                            return;
                        }
                        // Get new FCM registration token
                        String token = task.getResult();
                        // Saved under the enum constant's name in the default preferences store,
                        // so later reads must use the same key.
                        SPUtils.getInstance().put(AppKey.SP_FCM_TOKEN.name(), token);
                        LogUtils.dTag("初始化获取到fcm-token", token);
                        getFcmTokenToServer(token);
                    }
                });
    }

    private void initJpush() {
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
    }

    private void initTool() {
        Utils.init(this);
        LogUtils.getConfig().setLogSwitch(false);
    }

    /**
     * Created on the first call and reused afterwards; because the field is public, callers may
     * also set it directly.
     */
    public AppEventsLogger getAppEventsLogger() {
        if (logger == null) {
            logger = AppEventsLogger.newLogger(this);
        }
        return logger;
    }

    /**
     * 上传fcm-token到服务器
     */
    public void getFcmTokenToServer(String fcmToken) {
        // Sends the Android ID, the fixed channel label "FCM" and the token; both observer
        // callbacks are empty, so success and failure look the same to the app.
        RetrofitCreateHelper.createApi(LoginApi.class)
                .fcmRegister(
                        DeviceUtils.getAndroidID(),
                        "FCM",
                        fcmToken
                )
                .compose(ResponseHandler.rxSimpleResponseHelper())
                .compose(SchedulerHandler.rxDefaultSchedulerHelper())
                .subscribe(new HttpObserver<SimpleResponse>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onNext(SimpleResponse simpleResponse) {

                    }
                });
    }
}

/*
 * Builds Retrofit API proxies that all share one lazily created OkHttpClient. Each createApi call
 * builds a new Retrofit from the current host, with Gson conversion and RxJava2 call adapters, so
 * the returned interface methods can give Observables.
 */
package com.valtarix.sdk.net;

import com.valtarix.sdk.global.Configurator;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Creates Retrofit API interfaces. The base URL is the Configurator's API host at the time of the
 * call; the OkHttp client is built once, with the interceptors configured by then.
 */
public class RetrofitCreateHelper {

    /**
     * Applied to connect, read and write alike, so any one stalled phase fails the call after 15
     * seconds.
     */
    private static final int TIMEOUT_SECONDS = 15;
    private static OkHttpClient sClient;

    public static <T> T createApi(Class<T> clazz) {
        return new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(getClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(clazz);
    }

    private static String getBaseUrl() {
        String host = Configurator.builder().getApiHost();
        return host.endsWith("/") ? host : host + "/";
    }

    /**
     * Synchronized so concurrent first calls build only one client; interceptors added after that
     * first build never reach it.
     */
    private static synchronized OkHttpClient getClient() {
        if (sClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
            for (Interceptor interceptor : Configurator.builder().getInterceptors()) {
                builder.addInterceptor(interceptor);
            }
            sClient = builder.build();
        }
        return sClient;
    }
}

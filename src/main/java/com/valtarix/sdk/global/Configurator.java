package com.valtarix.sdk.global;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;

/**
 * Holds the SDK's settings: the application, the API host and the OkHttp interceptors.
 * There is one instance; each with* call changes it at once, and readers such as
 * RetrofitCreateHelper take the current values each time they need them.
 */
public class Configurator {

    private static final Configurator INSTANCE = new Configurator();

    private Application mApplication;
    private String mApiHost;
    private final List<Interceptor> mInterceptors = new ArrayList<>();

    private Configurator() {
    }

    public static Configurator builder() {
        return INSTANCE;
    }

    public Configurator withApplication(Application application) {
        this.mApplication = application;
        return this;
    }

    /**
     * The server the APIs talk to, e.g. "https://host/"; a missing trailing slash is added when an
     * API is created.
     */
    public Configurator withApiHost(String apiHost) {
        this.mApiHost = apiHost;
        return this;
    }

    /**
     * Adds an interceptor; interceptors run in the order they were added.
     */
    public Configurator withInterceptor(Interceptor interceptor) {
        mInterceptors.add(interceptor);
        return this;
    }

    /**
     * Ends the chain; the values are in effect as soon as they are set.
     */
    public void configure() {
    }

    public Application getApplication() {
        return mApplication;
    }

    public String getApiHost() {
        return mApiHost;
    }

    public List<Interceptor> getInterceptors() {
        return mInterceptors;
    }
}

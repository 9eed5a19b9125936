package com.rw.mango.net.interceptors;

import com.blankj.utilcode.util.SPUtils;
import com.rw.mango.BuildConfig;
import com.rw.mango.core.AppKey;
import com.rw.mango.net.HttpConfig;
import com.rw.mango.utils.AppDataUtils;
import com.rw.mango.utils.MyAppUtil;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds HttpConfig's public parameters to every request: as query parameters on a GET, as extra
 * fields on a form POST. Other requests go out unchanged.
 */
public class PublicParameterInterceptor implements Interceptor {

    /**
     * Value of HttpConfig.OS_TYPE.
     */
    private static final String OS_TYPE = "android";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Map<String, String> params = publicParameters();
        if ("GET".equals(request.method())) {
            HttpUrl.Builder urlBuilder = request.url().newBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
            request = request.newBuilder().url(urlBuilder.build()).build();
        } else if ("POST".equals(request.method()) && request.body() instanceof FormBody) {
            FormBody oldBody = (FormBody) request.body();
            FormBody.Builder bodyBuilder = new FormBody.Builder();
            for (int i = 0; i < oldBody.size(); i++) {
                bodyBuilder.addEncoded(oldBody.encodedName(i), oldBody.encodedValue(i));
            }
            for (Map.Entry<String, String> entry : params.entrySet()) {
                bodyBuilder.add(entry.getKey(), entry.getValue());
            }
            request = request.newBuilder().post(bodyBuilder.build()).build();
        }
        return chain.proceed(request);
    }

    /**
     * The signed-in card's id ("" when nobody is signed in), the push token saved under
     * SP_FCM_TOKEN ("" until one arrives), the os type and the app's version name.
     */
    private Map<String, String> publicParameters() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put(HttpConfig.USERID, MyAppUtil.isLogin() ? String.valueOf(AppDataUtils.getUserId()) : "");
        params.put(HttpConfig.JPUSHREGID, SPUtils.getInstance().getString(AppKey.SP_FCM_TOKEN.name()));
        params.put(HttpConfig.OS_TYPE, OS_TYPE);
        params.put(HttpConfig.VERSION, BuildConfig.VERSION_NAME);
        return params;
    }
}

/*
 * Turns any throwable from a network call into an ApiException that carries a short numeric code,
 * the throwable's own message and a localized text. Parse failures get code 1001. Connect,
 * unknown-host and timeout failures get 1002. Anything else gets 1000 with an empty text. The
 * localized strings are read once, when the class is first loaded, so the application instance
 * must already be set up by then.
 */
package com.rw.mango.net.exception;

import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.valtarix.sdk.net.exception.ApiException;
import com.rw.mango.MyApp;
import com.rw.mango.R;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

public class CustomException {
    public static final String UNKNOWN = "1000";           // 未知错误
    public static final String PARSE_ERROR = "1001";       // 解析错误
    public static final String NETWORK_ERROR = "1002";     // 网络错误
    public static final String HTTP_ERROR = "1003";
    public static final String DEFAULT_HTTP_ERROR = "";


    public static final String JSON_PARSE_ERROR = MyApp.getInstance().getString(R.string.net_exception_json_parse);
    public static final String NET_WORK_UNABLE = MyApp.getInstance().getString(R.string.net_exception_work_unable);
    public static final String NET_CONNECTION_TIMEOUT = MyApp.getInstance().getString(R.string.net_exception_connect_timeout);

    /**
     * 获取不同错误，抛出不同的ApiException，处理不同的错误
     *
     * @param throwable 异常
     * @return 返回ApiException异常
     */
    public static ApiException handleException(Throwable throwable) {
        ApiException apiException;
        // The checks run in order and the first match wins. For example, a SocketTimeoutException
        // fails the first two tests and ends with code 1002 and the timeout text. A
        // ConnectException also gets 1002, but with the unable-to-connect text.
        if (throwable instanceof JsonParseException ||
                throwable instanceof JSONException ||
                throwable instanceof ParseException) {
            //解析错误
            apiException = new ApiException(PARSE_ERROR, throwable.getMessage(), JSON_PARSE_ERROR);
        } else if (throwable instanceof ConnectException) {
            //连接错误
            apiException = new ApiException(NETWORK_ERROR, throwable.getMessage(), NET_WORK_UNABLE);
        } else if (throwable instanceof UnknownHostException || throwable instanceof SocketTimeoutException) {
            //网络错误
            apiException = new ApiException(NETWORK_ERROR, throwable.getMessage(), NET_CONNECTION_TIMEOUT);
        } else {
            //未知错误
            apiException = new ApiException(UNKNOWN, throwable.getMessage(), DEFAULT_HTTP_ERROR);
        }
        return apiException;
    }


}

package com.rw.mango.utils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.rw.mango.bean.ServiceNumberBean;
import com.rw.mango.core.AppKey;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The signed-in account, kept as JSON in the default SPUtils store under SP_LAST_LOGIN_USER_INFO
 * (the key is present only while someone is signed in), and small data helpers shared by the
 * screens.
 */
public class AppDataUtils {

    /**
     * @return the stored account; an empty bean (all fields null or 0) when nobody is signed in,
     * since screens built while signed out read it unchecked (e.g. PersonalFragment's inviter
     * label). MyAppUtil.isLogin tells the two apart.
     */
    public static ServiceNumberBean getUserInfo() {
        String json = SPUtils.getInstance().getString(AppKey.SP_LAST_LOGIN_USER_INFO.name());
        if (StringUtils.isEmpty(json)) {
            return new ServiceNumberBean();
        }
        return GsonUtils.fromJson(json, ServiceNumberBean.class);
    }

    /**
     * Stores the account; null removes it, which signs the user out.
     */
    public static void setUserInfo(ServiceNumberBean userInfo) {
        if (userInfo == null) {
            SPUtils.getInstance().remove(AppKey.SP_LAST_LOGIN_USER_INFO.name());
        } else {
            SPUtils.getInstance().put(AppKey.SP_LAST_LOGIN_USER_INFO.name(), GsonUtils.toJson(userInfo));
        }
    }

    /**
     * @return the id of the signed-in phone card (the phoneCardId of the requests), 0 when nobody
     * is signed in
     */
    public static long getUserId() {
        return getUserInfo().getId();
    }

    /**
     * True for a null or empty collection.
     */
    public static boolean isNull(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * Parses a JSON object; null, empty or malformed text gives an empty object.
     */
    public static JSONObject toJsonObject(String json) {
        if (StringUtils.isEmpty(json)) {
            return new JSONObject();
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /**
     * Copies a map (e.g. a push message's data) into a JSON object.
     */
    public static JSONObject toJsonObject(Map<String, ?> map) {
        return map == null ? new JSONObject() : new JSONObject(map);
    }

    /**
     * Parses a JSON array; null, empty or malformed text gives an empty array.
     */
    public static JSONArray toJsonArray(String json) {
        if (StringUtils.isEmpty(json)) {
            return new JSONArray();
        }
        try {
            return new JSONArray(json);
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    /**
     * Puts key/value into jsonObject; a value JSONObject refuses (e.g. NaN) is left out.
     */
    public static void addKeyValue2JsonObject(JSONObject jsonObject, String key, Object value) {
        try {
            jsonObject.put(key, value);
        } catch (JSONException e) {
        }
    }

    /**
     * Formats a byte count for display with two decimals, e.g. 1536 gives "1.50KB" and
     * 5242880 gives "5.00MB". Below 1 KB gives "0KB".
     */
    public static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0KB";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return format(kiloByte) + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return format(megaByte) + "MB";
        }
        double teraByte = gigaByte / 1024;
        if (teraByte < 1) {
            return format(gigaByte) + "GB";
        }
        return format(teraByte) + "TB";
    }

    private static String format(double value) {
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}

/*
 * Gives one static entry point to a private-mode SPUtils store with a fixed name.
 */
package com.valtarix.sdk.utils;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;

/**
 * SP工具类使用的初步封装
 */

public class SpUtils {
    public static SPUtils getInstance(){
        return SPUtils.getInstance("", Context.MODE_PRIVATE);
    }
}

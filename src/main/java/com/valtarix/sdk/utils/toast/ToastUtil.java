/*
 * Shows short or long toasts centered on screen, with white text on a black background that is
 * partly transparent (alpha 0xcc).
 */
package com.valtarix.sdk.utils.toast;

import android.graphics.Color;
import android.view.Gravity;

import com.blankj.utilcode.util.ToastUtils;

public class ToastUtil {
    public static void centerToast(String content) {
        centerToast(content, false);
    }

    @SuppressWarnings("all")
    public static void centerToast(String content, boolean isLong) {
        // Changes the shared default maker on every call, before showing the toast.
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).setBgColor(0xcc000000).setTextColor(Color.WHITE);
        if (isLong) {
            ToastUtils.showLong(content);
        } else {
            ToastUtils.showShort(content);
        }
    }
}

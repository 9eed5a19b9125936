package com.valtarix.sdk.utils.dialog.loader;

import android.app.Dialog;
import android.content.Context;

import java.util.ArrayList;

public class DialogUtils {

    private static final String LOAD_TXT = "Please waiting...";
    private static final ArrayList<Dialog> LOADERS = new ArrayList<>();

    /**
     * Each call creates and shows a new dialog and records it so stopLoading can cancel it.
     */
    public static void showLoading(Context context, String txt) {
        final CustomProgressDialog dialog = new CustomProgressDialog(context, txt);
        LOADERS.add(dialog);
        dialog.show();
    }

    public static void showLoading(Context context) {
        showLoading(context, LOAD_TXT);
    }

    /**
     * Cancels each recorded dialog that is still showing; null entries are skipped. The record is
     * then emptied, so no dialog or its screen is held after.
     */
    public static void stopLoading() {
        for (Dialog dialog : LOADERS) {
            if (dialog != null) {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
            }
        }
        LOADERS.clear();
    }
}

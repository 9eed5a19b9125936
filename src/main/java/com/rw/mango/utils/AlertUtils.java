package com.rw.mango.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * The app's system alerts. A null listener makes its button only close the alert.
 */
public class AlertUtils {

    /**
     * Title and message with Cancel and OK; OK calls listener.
     */
    public static void showTwoBtnWithTitleAlert(Context context, String title, String message,
                                                DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton("Cancel", null)
                .setPositiveButton("OK", listener)
                .show();
    }

    /**
     * A question with Cancel and OK; OK calls listener.
     */
    public static void showPositiveAlert(Context context, String message,
                                         DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setNegativeButton("Cancel", null)
                .setPositiveButton("OK", listener)
                .show();
    }

    /**
     * A message with a single OK button.
     */
    public static void showSingleBtnAlert(Context context, String message,
                                          DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("OK", listener)
                .show();
    }

    /**
     * Update prompt that cannot be dismissed: Update calls updateListener and the alert stays up.
     */
    public static void showForceUpdateAppAlert(Context context, String title, String message,
                                               final DialogInterface.OnClickListener updateListener) {
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Update", null)
                .show();
        // Set after show, so the click does not close the alert.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (updateListener != null) {
                    updateListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
            }
        });
    }

    /**
     * Update prompt with Later and Update; each button closes the alert and calls its listener.
     */
    public static void showUnForceUpdateAppAlert(Context context, String title, String message,
                                                 DialogInterface.OnClickListener updateListener,
                                                 DialogInterface.OnClickListener cancelListener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton("Later", cancelListener)
                .setPositiveButton("Update", updateListener)
                .show();
    }
}

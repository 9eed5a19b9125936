// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging): the served library needs
// Google Play services and cannot start under Robolectric. Only the members this app calls; the
// token is made on the device.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/**
 * Holds the messaging settings and this install's registration token.
 */
public class FirebaseMessaging {

    private static FirebaseMessaging sInstance;

    private boolean mAutoInitEnabled;
    private boolean mDeliveryMetricsExportToBigQuery;
    private String mToken;

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseMessaging();
        }
        return sInstance;
    }

    public void setAutoInitEnabled(boolean enable) {
        mAutoInitEnabled = enable;
    }

    public void setDeliveryMetricsExportToBigQuery(boolean enable) {
        mDeliveryMetricsExportToBigQuery = enable;
    }

    /**
     * A completed task holding the token: a random UUID made on the first call and kept after.
     */
    public synchronized Task<String> getToken() {
        if (mToken == null) {
            mToken = UUID.randomUUID().toString();
        }
        return Tasks.forResult(mToken);
    }
}

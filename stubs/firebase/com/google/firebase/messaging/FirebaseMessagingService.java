// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging): the served library needs
// Google Play services and cannot start under Robolectric. Only the members this app calls.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service an app extends and registers for com.google.firebase.MESSAGING_EVENT; the host calls
 * onMessageReceived with each message that arrives. It offers no binding.
 */
public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }
}

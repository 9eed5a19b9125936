package com.rw.mango.jpush;

import com.blankj.utilcode.util.GsonUtils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Receives FCM's messages while the app runs and hands each on as push message 11, which the
 * activity in front shows as an alert.
 */
public class FcmMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        JPushHandler.handleMessage(11, GsonUtils.toJson(message));
    }
}

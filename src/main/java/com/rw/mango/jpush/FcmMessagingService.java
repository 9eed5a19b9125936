package com.rw.mango.jpush;

import com.blankj.utilcode.util.GsonUtils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.rw.mango.core.Constants;

/**
 * Receives FCM's messages while the app runs and hands each on as
 * RECEIVER_HANDLER_WHAT_PUSH_MSG, which the activity in front shows as an alert.
 */
public class FcmMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        JPushHandler.handleMessage(Constants.RECEIVER_HANDLER_WHAT_PUSH_MSG, GsonUtils.toJson(message));
    }
}

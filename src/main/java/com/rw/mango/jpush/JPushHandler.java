/*
 * Packs a type code and a content string into a Message and sends it to the Handler held in the
 * shared static field, dropping it when that field is null.
 */
package com.rw.mango.jpush;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

public class JPushHandler extends Handler {

    public static Handler handler;

    public static void handleMessage(int type, String content) {
        Message message = new Message();
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        message.what = type;
        message.setData(bundle);
        // The local copy keeps the null check and the send on one reference.
        Handler handler = JPushHandler.handler;
        if (handler != null) {
            handler.sendMessage(message);
        }
    }
}

// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging): the served library needs
// Google Play services and cannot start under Robolectric. Only the members this app calls.
package com.google.firebase.messaging;

import java.util.Map;

/**
 * A push message: its data map and its notification part. The app passes it around as Gson JSON
 * ({"data":{...},"notification":{"title":...,"body":...}}).
 */
public class RemoteMessage {

    private final Map<String, String> data;
    private final Notification notification;

    public RemoteMessage(Map<String, String> data, Notification notification) {
        this.data = data;
        this.notification = notification;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    /**
     * The part of the message shown to the user.
     */
    public static class Notification {
        private final String title;
        private final String body;

        public Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}

// Stand-in for com.thirtydays.pushservice's PushManager (not served on Maven Central). The push service is
// not rebuilt: this gives the device a token, keeps the notification handler, and delivers nothing by itself.
package com.thirtydays.pushservice;

import android.content.Context;

import com.thirtydays.pushservice.entity.PushMessage;
import com.thirtydays.pushservice.handler.NotificationHandler;

public final class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private TokenCallback tokenCallback;
    private String token;
    private NotificationHandler notificationHandler;
    private boolean debug;

    /** Told the device's push token once the service has one. */
    public interface TokenCallback {
        void onToken(int status, String token);
    }

    private PushManager() {
    }

    /** Registers the device: it gets a token (one per process here) and the callback is told it. */
    public static void init(Context context, TokenCallback callback) {
        INSTANCE.tokenCallback = callback;
        if (INSTANCE.token == null) {
            INSTANCE.token = java.util.UUID.randomUUID().toString().replace("-", "");
        }
        callback.onToken(0, INSTANCE.token);
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setNotificationHandler(NotificationHandler handler) {
        this.notificationHandler = handler;
    }

    /**
     * The stand-in's way in for what the push server would send (the host's `push` command): the message arrives
     * as a notification, and tapping it tells the handler so.
     */
    public void deliver(Context context, PushMessage message, boolean tapped) {
        if (notificationHandler != null) {
            notificationHandler.onNotificationArrived(context, message);
            if (tapped) {
                notificationHandler.onNotificationClicked(context, message);
            }
        }
    }
}

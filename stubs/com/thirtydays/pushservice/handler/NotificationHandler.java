// Stand-in for com.thirtydays.pushservice's NotificationHandler (not served on Maven Central): what the app
// does when a notification arrives or is tapped.
package com.thirtydays.pushservice.handler;

import android.content.Context;

import com.thirtydays.pushservice.entity.PushMessage;

public class NotificationHandler {
    public void onNotificationArrived(Context context, PushMessage message) {
    }

    public void onNotificationClicked(Context context, PushMessage message) {
    }
}

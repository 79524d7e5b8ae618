/*
 * Opens the splash screen when a push notification is tapped; notification arrival does nothing.
 */
package com.valrovex.topten.push;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.thirtydays.pushservice.entity.PushMessage;
import com.thirtydays.pushservice.handler.NotificationHandler;
import com.valrovex.topten.ui.main.activity.SplashActivity;

public class PushNotificationHandler extends NotificationHandler {
    @Override
    public void onNotificationArrived(Context context, PushMessage xgPushShowedResult) {

    }

    @Override
    public void onNotificationClicked(Context context, PushMessage xgPushClickedResult) {
        Log.e("onNotificationClicked", "onNotificationClicked");
        // The NEW_TASK flag is needed because the context passed in may not be an activity, and
        // starting an activity from a non-activity context requires it.
        context.startActivity(new Intent(context, SplashActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}

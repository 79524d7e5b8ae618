package com.valrovex.topten.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Keeps the app's main screen, set once MainActivity is created. The reference is weak, so a
 * destroyed screen is not held.
 */
public class ActivityUtils {

    private static WeakReference<Activity> mainActivity;

    public static void init(Activity activity) {
        mainActivity = new WeakReference<>(activity);
    }
}

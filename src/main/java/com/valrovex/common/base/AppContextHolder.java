package com.valrovex.common.base;

import android.app.Application;
import android.content.Context;

/**
 * Application base that keeps the application context for code that has none of its own
 * (toasts, phone calls, settings).
 */
public class AppContextHolder extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}

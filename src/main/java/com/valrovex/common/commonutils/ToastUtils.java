/*
 * Shows short or long toasts, from text or from a string resource, on the application context
 * through one private helper.
 */
package com.valrovex.common.commonutils;

import android.content.Context;
import android.widget.Toast;

import com.valrovex.common.base.AppContextHolder;

/**
 * Toasts on the application context.
 */
public class ToastUtils {
    public static void showShort(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showShort(int textRes) {
        Context context = AppContextHolder.getContext();
        if (context != null) {
            show(context.getString(textRes), Toast.LENGTH_SHORT);
        }
    }

    public static void showLong(String text) {
        show(text, Toast.LENGTH_LONG);
    }

    private static void show(String text, int duration) {
        Context context = AppContextHolder.getContext();
        // Nothing is shown before the application context is held, or when the text is null or "".
        if (context != null && !StringUtils.isEmpty(text)) {
            Toast.makeText(context, text, duration).show();
        }
    }
}

/*
 * Converts dp to px and back with the system display density, rounding halves up: 3 dp at density
 * 1.5 is 4.5, which becomes 5 px.
 */
package com.valrovex.common.commonutils;

import android.content.res.Resources;

/**
 * dp and px on the screen's density.
 */
public class ConvertUtils {
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(float px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}

/*
 * Static helpers that convert dp and sp values into pixels using the context's display metrics,
 * and that format integers as two-digit strings for the countdown display.
 */
package com.valrovex.topten.widget.countdownview;

import android.content.Context;

public class DisplayUtils {
    public static int dp2px(Context context, float dp) {
        if (dp <= 0) return 0;
        // Rounds to the nearest pixel by adding 0.5 before truncating: 10dp at a density of 2.75
        // gives 27.5 + 0.5, which becomes 28. Values of zero or less return 0.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static float sp2px(Context context, float sp) {
        if (sp <= 0) return 0;
        return sp * context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static String padTwoDigits(int number) {
        return number < 10 ? "0" + number : String.valueOf(number);
    }

    public static String formatTimeValue(int number) {
        // Values above 99 drop their last digit (123 gives "12"), values below 10 are zero-padded
        // (7 gives "07"), and 45 stays "45".
        return number > 99 ? String.valueOf(number / 10) : padTwoDigits(number);
    }
}

// Stand-in for PictureSelector 2.2's tools.DateUtils (not served on Maven Central): media lengths as text.
package com.luck.picture.lib.tools;

import java.util.Locale;

public final class DateUtils {
    private DateUtils() {
    }

    /** A length in milliseconds as "mm:ss" ("h:mm:ss" from one hour on), rounded to the second. */
    public static String timeParse(long duration) {
        long seconds = Math.round(duration / 1000.0);
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}

package com.example.pickers.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers of the app's picker module.
 */
public class DateUtils {

    /**
     * Formats the date with a SimpleDateFormat pattern such as "yyyyMMdd", in the default locale
     * and time zone.
     */
    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}

/*
 * Converts between epoch milliseconds and "yyyy-MM-dd HH:mm:ss" text, and turns such a time into a
 * short relative label. getFriendlyTimeSpanByNow parses the text through string2Millis, where -1
 * marks unreadable input. It then picks a label from the gap to now and from the start of today
 * that startOfToday computes.
 */
package com.valrovex.common.commonutils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times as the server writes them, "yyyy-MM-dd HH:mm:ss".
 */
public class TimeUtils {
    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    private static DateFormat defaultFormat() {
        // A new format is made on each call because SimpleDateFormat keeps mutable state and is
        // not thread-safe.
        return new SimpleDateFormat(PATTERN, Locale.getDefault());
    }

    public static long getNowMills() {
        return System.currentTimeMillis();
    }

    public static String getNowString() {
        return millis2String(getNowMills(), defaultFormat());
    }

    /** -1 when the text is not a time in the server's pattern. */
    public static long string2Millis(String time) {
        try {
            return defaultFormat().parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            // A null time also ends up here, through the NullPointerException thrown by parse.
            return -1;
        }
    }

    public static String millis2String(long millis, DateFormat format) {
        return format.format(new Date(millis));
    }

    /**
     * "刚刚" under a minute, then minutes and hours ago, "昨天 HH:mm", else the date; a time that
     * cannot be read comes back as given.
     */
    public static String getFriendlyTimeSpanByNow(String time) {
        long millis = string2Millis(time);
        if (millis == -1) {
            return time;
        }
        long span = getNowMills() - millis;
        if (span < 0) {
            // A time in the future is shown as the full date down to the minute.
            return millis2String(millis, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()));
        }
        if (span < 60 * 1000L) {
            return "刚刚";
        }
        if (span < 60 * 60 * 1000L) {
            // Counts whole minutes, rounded down: a gap of 5 min 50 s gives "5分钟前".
            return span / (60 * 1000L) + "分钟前";
        }
        long startOfToday = startOfToday();
        if (millis >= startOfToday) {
            // Reached only for gaps of an hour or more: at 15:30, a time of 13:10 is 2 h 20 min
            // back, giving "2小时前".
            return span / (60 * 60 * 1000L) + "小时前";
        }
        // One day before today's midnight is the start of yesterday.
        if (millis >= startOfToday - 24 * 60 * 60 * 1000L) {
            return millis2String(millis, new SimpleDateFormat("昨天 HH:mm", Locale.getDefault()));
        }
        return millis2String(millis, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
    }

    private static long startOfToday() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(java.util.Calendar.HOUR_OF_DAY, 0);
        c.set(java.util.Calendar.MINUTE, 0);
        c.set(java.util.Calendar.SECOND, 0);
        c.set(java.util.Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}

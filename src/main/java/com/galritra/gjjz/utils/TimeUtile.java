/*
 * Each public method picks a pattern and passes the string to format, which parses it as epoch
 * milliseconds and renders it in the default locale and time zone.
 */
package com.galritra.gjjz.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats a time given as a millisecond string, in local time.
 */
public class TimeUtile {

    /** yyyy-MM-dd HH:mm */
    public static String stampToDateTime(String millis) {
        return format(millis, "yyyy-MM-dd HH:mm");
    }

    /** yyyy-MM-dd */
    public static String stampToDate(String millis) {
        return format(millis, "yyyy-MM-dd");
    }

    /** HH:mm */
    public static String stampToTime(String millis) {
        return format(millis, "HH:mm");
    }

    /** MM */
    public static String stampToMonth(String millis) {
        return format(millis, "MM");
    }

    private static String format(String millis, String pattern) {
        // A string that is not a whole number makes Long.parseLong throw NumberFormatException.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(Long.parseLong(millis)));
    }
}

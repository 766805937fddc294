/*
 * Wall-clock helpers: now() gives epoch milliseconds, getTimestamp() renders that same value as
 * decimal text, and format applies whatever SimpleDateFormat the caller passes.
 */
package com.evrimex.oldsmartmedicinebox.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Time stamps and date formatting.
 */
public class TimeUtils {

    public static long now() {
        return System.currentTimeMillis();
    }

    public static String getTimestamp() {
        return String.valueOf(now());
    }

    public static String format(Date date, SimpleDateFormat format) {
        return format.format(date);
    }
}

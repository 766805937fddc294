package com.evrimex.oldsmartmedicinebox.utils;

/**
 * Text checks on CharSequence.
 */
public class StringUtils2 {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}

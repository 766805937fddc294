package com.evrimex.oldsmartmedicinebox.utils;

import java.util.regex.Pattern;

/**
 * Text and phone number checks.
 */
public class StringUtils {

    /** A mainland mobile number: 11 digits starting with 1. */
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    /** A mobile or a fixed-line number with optional area code, e.g. 010-12345678. */
    private static final Pattern PHONE = Pattern.compile("^(1\\d{10})|(0\\d{2,3}-?\\d{7,8})$");

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean isMobile(String text) {
        return text != null && MOBILE.matcher(text).matches();
    }

    public static boolean isPhoneNumber(String text) {
        return text != null && PHONE.matcher(text).matches();
    }
}

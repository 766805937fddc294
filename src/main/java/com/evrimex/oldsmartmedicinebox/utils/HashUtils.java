/*
 * Turns a text into the MD5 digest of its UTF-8 bytes, written as 32 lower-case hex characters.
 */
package com.evrimex.oldsmartmedicinebox.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hashes a text to its MD5 digest in lower-case hex.
 */
public class HashUtils {

    public static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns a negative byte into 0 to 255, so -1 becomes "ff" and
                // not a sign-extended value.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is required on every Java platform, so this path signals a broken runtime.
            throw new IllegalStateException(e);
        }
    }
}

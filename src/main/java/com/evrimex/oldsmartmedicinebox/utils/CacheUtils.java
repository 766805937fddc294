/*
 * Measures and empties the app's internal and external cache directories. Both walk the tree
 * recursively: size adds up the lengths of files and gives directories no size of their own, while
 * deleteContents removes children depth-first and leaves the top directories in place. An external
 * cache that is null or missing counts as zero and is skipped.
 */
package com.evrimex.oldsmartmedicinebox.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * The app's cache: the internal and the external cache directory.
 */
public class CacheUtils {

    /**
     * The size of both cache directories as text, e.g. "0B", "12.50KB", "3.20MB".
     */
    public static String getSize(Context context) {
        // Gives the total in bytes: 1536 bytes, for example, falls in the KB range and is shown as
        // "1.50KB".
        long size = size(context.getCacheDir()) + size(context.getExternalCacheDir());
        if (size < 1024) {
            return size + "B";
        }
        if (size < 1024 * 1024) {
            // Locale.US keeps the decimal point a dot whatever the device language is.
            return String.format(Locale.US, "%.2fKB", size / 1024.0);
        }
        return String.format(Locale.US, "%.2fMB", size / 1024.0 / 1024.0);
    }

    /**
     * Deletes everything inside both cache directories.
     */
    public static void clear(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long size(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        File[] children = file.listFiles();
        // listFiles returns null for a plain file, so that is where its length is counted.
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += size(child);
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Emptying a child first is needed because File.delete fails on a directory that still
            // has contents.
            deleteContents(child);
            child.delete();
        }
    }
}

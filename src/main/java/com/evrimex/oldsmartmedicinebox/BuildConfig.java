package com.evrimex.oldsmartmedicinebox;

/**
 * Build settings under the name the Android build gives them (the Maven build keeps the class
 * here): this build is a debug build, so logs also go to logcat.
 */
public final class BuildConfig {
    public static final boolean DEBUG = true;
}

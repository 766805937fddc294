package app.build.config;

/**
 * Build settings: this build is a debug build, so logs also go to logcat.
 */
public class DebugConfig {
    public static final boolean debug = true;
}

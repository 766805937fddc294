package com.evrimex.oldsmartmedicinebox.utils;

import android.content.pm.PackageManager;

import com.evrimex.oldsmartmedicinebox.AppLike;

/**
 * The installed version of the app: its version name, also the one the start-up uploads report.
 */
public class VersionUtils {

    public static String getVersionName() {
        try {
            return AppLike.getContext().getPackageManager()
                    .getPackageInfo(AppLike.getContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}

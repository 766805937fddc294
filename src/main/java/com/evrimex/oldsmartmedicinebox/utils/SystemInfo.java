package com.evrimex.oldsmartmedicinebox.utils;

import android.os.Build;
import android.os.CountDownTimer;
import android.widget.Toast;

/**
 * Device facts for the uploads, and a toast shown for a chosen time.
 */
public class SystemInfo {

    public static String getSystemName() {
        return "Android " + Build.VERSION.RELEASE;
    }

    public static String getRomName() {
        return Build.MANUFACTURER + " " + Build.DISPLAY;
    }

    /**
     * Shows the toast again until the given time has passed.
     */
    public static void showToast(final Toast toast, long durationMillis) {
        toast.show();
        new CountDownTimer(durationMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                toast.show();
            }

            @Override
            public void onFinish() {
                toast.cancel();
            }
        }.start();
    }
}

package com.evrimex.oldsmartmedicinebox.utils;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.evrimex.oldsmartmedicinebox.utils.InstallUtils.ActivityResultListener;

/**
 * Turns an activity result into a two-way callback. Only RESULT_OK counts as ok; every other code,
 * including user-defined ones, goes to onDenied.
 */
final class OkCancelResultListener implements ActivityResultListener {
    final InstallUtils.OkCancelCallback listener;

    OkCancelResultListener(InstallUtils.OkCancelCallback okCancelCallback) {
        this.listener = okCancelCallback;
    }

    @Override
    public void onActivityResult(int resultCode, Intent intent) {
        Log.i(InstallUtils.LOG_TAG, "onActivityResult:" + resultCode);
        if (resultCode == Activity.RESULT_OK) {
            if (listener != null) {
                listener.onGranted();
            }
        } else {
            // A null listener drops the result silently, but it is still logged above.
            if (listener != null) {
                listener.onDenied();
            }
        }
    }
}

package com.evrimex.oldsmartmedicinebox.utils;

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
        // -1 is Activity.RESULT_OK
        if (resultCode == -1) {
            InstallUtils.OkCancelCallback okCancelCallback = this.listener;
            if (okCancelCallback != null) {
                okCancelCallback.onGranted();
            }
        } else {
            // A null listener drops the result silently, but it is still logged above.
            InstallUtils.OkCancelCallback okCancelCallback2 = this.listener;
            if (okCancelCallback2 != null) {
                okCancelCallback2.onDenied();
            }
        }
    }
}

/*
 * Turns any activity result into one success callback. The result code is only logged, and
 * onSuccess fires for every code, including cancellation, whenever a callback was supplied.
 */
package com.evrimex.oldsmartmedicinebox.utils;

import android.content.Intent;
import android.util.Log;

import com.evrimex.oldsmartmedicinebox.utils.InstallUtils.ActivityResultListener;

final class SuccessResultListener implements ActivityResultListener {
    final InstallUtils.InstallResultCallback listener;

    SuccessResultListener(InstallUtils.InstallResultCallback callback) {
        this.listener = callback;
    }

    @Override
    public void onActivityResult(int resultCode, Intent intent) {
        Log.i(InstallUtils.LOG_TAG, "onActivityResult:" + resultCode);
        if (listener != null) {
            listener.onSuccess();
        }
    }
}

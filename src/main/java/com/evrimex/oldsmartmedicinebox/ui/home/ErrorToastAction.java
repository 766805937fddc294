package com.evrimex.oldsmartmedicinebox.ui.home;

import android.widget.Toast;

import rx.functions.Action1;

/**
 * Shows the error message of a failed request as a short toast.
 */
class ErrorToastAction implements Action1<Throwable> {
    final MainActivity.QiniuTokenTask host;

    ErrorToastAction(MainActivity.QiniuTokenTask qiniuTokenTask) {
        this.host = qiniuTokenTask;
    }

    @Override
    public void call(Throwable throwable) {
        Toast.makeText(this.host.activity, throwable.getMessage(), Toast.LENGTH_SHORT).show();
    }
}

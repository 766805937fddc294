/*
 * Error callback for the token request that shows the throwable's message as a short toast on the
 * task's activity, with no retry and nothing stored.
 */
package com.evrimex.oldsmartmedicinebox.ui.pharmacy;

import android.widget.Toast;

import rx.functions.Action1;

class QiniuTokenErrorAction implements Action1<Throwable> {
    final UploadServiceActivity.QiniuTokenTask task;

    QiniuTokenErrorAction(UploadServiceActivity.QiniuTokenTask task) {
        this.task = task;
    }

    @Override
    public void call(Throwable throwable) {
        Toast.makeText(this.task.activity, throwable.getMessage(), Toast.LENGTH_SHORT).show();
    }
}

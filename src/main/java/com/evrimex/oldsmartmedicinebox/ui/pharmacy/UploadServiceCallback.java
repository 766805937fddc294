/*
 * Runs once the needed permissions are granted: it clears the replacing flag that a slot click
 * sets, then opens the gallery allowing up to maxSelectNum images.
 */
package com.evrimex.oldsmartmedicinebox.ui.pharmacy;

import com.evrimex.oldsmartmedicinebox.utils.PermissionUtils;

class UploadServiceCallback implements PermissionUtils.PermissionCallback {
    final UploadServiceActivity activity;

    UploadServiceCallback(UploadServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        this.activity.replacing = false;
        UploadServiceActivity.openGallery(this.activity, this.activity.maxSelectNum);
    }
}

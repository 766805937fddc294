package com.evrimex.oldsmartmedicinebox.ui.home;

import com.evrimex.oldsmartmedicinebox.utils.PermissionUtils;

/**
 * Runs once the permission check grants access and opens the camera picker in MainActivity.
 */
class CameraPickCallback implements PermissionUtils.PermissionCallback {
    final MainActivity activity;

    CameraPickCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onGranted() {
        // The argument 1 picks the camera; AlbumPickCallback passes 2 for the album instead.
        this.activity.startPictureSelector(1);
    }
}

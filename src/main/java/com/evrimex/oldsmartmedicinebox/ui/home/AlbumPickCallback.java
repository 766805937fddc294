package com.evrimex.oldsmartmedicinebox.ui.home;

import com.evrimex.oldsmartmedicinebox.utils.PermissionUtils;

/**
 * Runs once the permission check grants access and opens the album picker in MainActivity.
 */
class AlbumPickCallback implements PermissionUtils.PermissionCallback {
    final MainActivity activity;

    AlbumPickCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onGranted() {
        // The argument 2 picks the album; CameraPickCallback passes 1 for the camera instead.
        this.activity.startPictureSelector(2);
    }
}

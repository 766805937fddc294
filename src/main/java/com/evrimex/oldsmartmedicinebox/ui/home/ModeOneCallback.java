package com.evrimex.oldsmartmedicinebox.ui.home;

import com.evrimex.oldsmartmedicinebox.utils.PermissionUtils;

/**
 * Runs once the permission check grants access and starts mode 1 in MainActivity.
 */
class ModeOneCallback implements PermissionUtils.PermissionCallback {
    final MainActivity activity;

    ModeOneCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onGranted() {
        // The argument 1 picks mode one; ModeTwoCallback passes 2 instead.
        this.activity.startPictureSelector(1);
    }
}

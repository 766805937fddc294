package com.evrimex.oldsmartmedicinebox.ui.home;

import com.evrimex.oldsmartmedicinebox.utils.PermissionUtils;

/**
 * Runs once the permission check grants access and starts mode 2 in MainActivity.
 */
class ModeTwoCallback implements PermissionUtils.PermissionCallback {
    final MainActivity activity;

    ModeTwoCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onGranted() {
        // The argument 2 picks mode two; ModeOneCallback passes 1 instead.
        this.activity.startPictureSelector(2);
    }
}

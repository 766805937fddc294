/*
 * Click handler for the portrait dialog's camera entry: it requests the same two permissions as
 * the album entry but with cameraCallback, whose onGranted opens the camera picker, and then
 * closes the dialog.
 */
package com.evrimex.oldsmartmedicinebox.ui.home;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.evrimex.oldsmartmedicinebox.utils.PermissionUtils;

class CameraPermissionClickListener implements View.OnClickListener {
    final MainActivity activity;
    final AlertDialog dialog;

    CameraPermissionClickListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        PermissionUtils.getInstance().requestPermissions(activity, activity.permissions, activity.cameraCallback);
        dialog.dismiss();
    }
}

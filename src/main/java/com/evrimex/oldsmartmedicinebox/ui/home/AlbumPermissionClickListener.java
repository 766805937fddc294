/*
 * Click handler for the portrait dialog's album entry: it asks PermissionUtils for the activity's
 * camera and storage permissions with albumCallback, whose onGranted opens the gallery picker, and
 * then closes the dialog.
 */
package com.evrimex.oldsmartmedicinebox.ui.home;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.evrimex.oldsmartmedicinebox.utils.PermissionUtils;

class AlbumPermissionClickListener implements View.OnClickListener {
    final MainActivity activity;
    final AlertDialog dialog;

    AlbumPermissionClickListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The permission request is started before dismiss, while the dialog still shows.
        PermissionUtils.getInstance().requestPermissions(activity, activity.permissions, activity.albumCallback);
        dialog.dismiss();
    }
}

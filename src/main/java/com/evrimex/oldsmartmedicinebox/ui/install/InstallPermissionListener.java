/*
 * Receives the result of the install-permission check made after a finished download. On grant it
 * installs the file at the activity's downloadedPath. On denial it shows a prompt whose settings
 * button hands on to InstallSettingsClickListener, while the cancel button just closes the prompt.
 */
package com.evrimex.oldsmartmedicinebox.ui.install;

import androidx.appcompat.app.AlertDialog;

import com.evrimex.oldsmartmedicinebox.utils.InstallUtils;

class InstallPermissionListener implements InstallUtils.OkCancelCallback {

    final DownloadProgressListener parent;
    InstallPermissionListener(DownloadProgressListener parent){
        this.parent = parent;
    }
    

    @Override
    public void onGranted() {
        parent.activity.installApk(parent.activity.downloadedPath);
    }

    @Override
    public void onDenied() {

        new AlertDialog.Builder(parent.activity)
                .setTitle("温馨提示")
                .setMessage("必须授权才能安装APK，请设置允许安装")
                .setNegativeButton("取消", null)
                .setPositiveButton("设置", new InstallSettingsClickListener(this))
                .create()
                .show();
    }
}

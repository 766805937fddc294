/*
 * Handles the result once the user returns from the install-source settings. On grant it installs
 * the downloaded APK, reaching the activity back through the chain of listeners that led here. On
 * denial it only shows a toast.
 */
package com.evrimex.oldsmartmedicinebox.ui.install;

import android.widget.Toast;

import com.evrimex.oldsmartmedicinebox.utils.InstallUtils;

class ForceUpdatePermissionListener implements InstallUtils.OkCancelCallback {
    final InstallSettingsClickListener parent;
    ForceUpdatePermissionListener(InstallSettingsClickListener parent){
        this.parent = parent;
    }

    @Override
    public void onGranted() {
            parent.parent.parent.activity.installApk(parent.parent.parent.activity.downloadedPath);
    }

    @Override
    public void onDenied() {
        Toast.makeText(parent.parent.parent.activity, "不允许安装咋搞？强制更新就退出应用程序吧！", Toast.LENGTH_SHORT).show();
    }
}

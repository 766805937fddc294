/*
 * Shows the progress of one APK download in the dialog built by showProgressDialog, then hands off
 * to the install flow on success. The download reports onStart, then onLoading as bytes arrive,
 * then one of onComplete, onFail or onCancel, and each of these endings closes the dialog.
 */
package com.evrimex.oldsmartmedicinebox.ui.install;

import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.evrimex.oldsmartmedicinebox.utils.InstallUtils;

class DownloadProgressListener implements InstallUtils.DownloadCallback {
    final InstallActivity activity;
    final TextView progressText;
    final TextView statusText;
    final AlertDialog dialog;

    DownloadProgressListener(InstallActivity activity,TextView progressText,TextView statusText,AlertDialog dialog){
        this.activity = activity;
        this.progressText = progressText;
        this.statusText = statusText;
        this.dialog = dialog;
    }
    @Override
    public void onCancel() {
        Log.i("BaseActivity", "InstallUtils---cancle");
        statusText.setText("下载取消");
        dialog.dismiss();
    }

    @Override
    public void onLoading(long total, long current) {
        Log.i("BaseActivity", "InstallUtils----onLoading:-----total:" + total + ",current:" + current);
        // The product is computed in long before the division, so the percentage keeps its
        // precision: total 2000 and current 500 give 500*100/2000 = 25.
        int progress = (int) (current * 100 / total);
        progressText.setText(progress + "%");
    }

    @Override
    public void onFail(Exception e) {
        Log.i("BaseActivity", "InstallUtils---onFail:" + e.getMessage());
        statusText.setText("下载失败:" + e.toString());
        Toast.makeText(activity, "下载失败:" + e.toString(), Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }

    @Override
    public void onComplete(String path) {
        Log.i("BaseActivity", "InstallUtils---onComplete:" + path);
        // This must be stored before the permission check, because both install paths read
        // downloadedPath from the activity.
        activity.downloadedPath = path;
        progressText.setText("100%");
        statusText.setText("下载成功");
        dialog.dismiss();
        InstallUtils.checkInstallPermission(activity, new InstallPermissionListener(this));
        
    }
    
    @Override
    public void onStart() {
        Log.i("BaseActivity", "InstallUtils---onStart");
        progressText.setText("0%");
        statusText.setText("正在下载...");
    }
}

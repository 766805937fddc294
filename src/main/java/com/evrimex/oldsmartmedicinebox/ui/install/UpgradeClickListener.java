/*
 * Confirm button of the upgrade dialog. It starts the download unless StringUtils.isEmpty reports
 * the url empty, and it closes the dialog in either case, so an empty url just dismisses it.
 */
package com.evrimex.oldsmartmedicinebox.ui.install;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.evrimex.oldsmartmedicinebox.utils.StringUtils;

class UpgradeClickListener implements View.OnClickListener {
    final InstallActivity activity;
    final String url;
    final AlertDialog dialog;
    UpgradeClickListener(InstallActivity activity,String url,AlertDialog dialog){
        this.activity = activity;
        this.url = url;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        if (!StringUtils.isEmpty(url)) {
            activity.startDownload(url);
        }
        dialog.dismiss();
    }
}

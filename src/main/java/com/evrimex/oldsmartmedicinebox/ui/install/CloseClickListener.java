/*
 * Dismisses the upgrade prompt built by showUpgradeDialog when its close button is tapped, so the
 * user leaves without downloading anything.
 */
package com.evrimex.oldsmartmedicinebox.ui.install;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

class CloseClickListener implements View.OnClickListener {
    final InstallActivity activity;
    final AlertDialog dialog;
    CloseClickListener(InstallActivity activity,AlertDialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

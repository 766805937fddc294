/*
 * Positive button of the install-permission prompt. It opens the install-source settings through
 * InstallUtils, and ForceUpdatePermissionListener handles what the user chose there; the which
 * argument is ignored.
 */
package com.evrimex.oldsmartmedicinebox.ui.install;

import android.content.DialogInterface;

import com.evrimex.oldsmartmedicinebox.utils.InstallUtils;

class InstallSettingsClickListener implements DialogInterface.OnClickListener {

    final InstallPermissionListener parent;
    InstallSettingsClickListener(InstallPermissionListener parent){
        this.parent = parent;
    }
    
    @Override

    public void onClick(DialogInterface dialog, int which) {
        InstallUtils.openInstallSettings(parent.parent.activity, new ForceUpdatePermissionListener(this));
    }
}

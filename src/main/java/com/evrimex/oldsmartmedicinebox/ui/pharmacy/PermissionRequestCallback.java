package com.evrimex.oldsmartmedicinebox.ui.pharmacy;

import android.content.Intent;
import android.provider.ContactsContract;

import com.evrimex.oldsmartmedicinebox.utils.PermissionUtils;

/**
 * Once the permissions are granted, opens the phone book to pick a number (request 100).
 */
class PermissionRequestCallback implements PermissionUtils.PermissionCallback {
    final AddPharmacyActivity activity;

    PermissionRequestCallback(AddPharmacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        this.activity.startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), 100);
    }
}

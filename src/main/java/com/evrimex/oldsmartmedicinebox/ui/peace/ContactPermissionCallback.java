package com.evrimex.oldsmartmedicinebox.ui.peace;

import android.content.Intent;
import android.provider.ContactsContract;

import com.evrimex.oldsmartmedicinebox.utils.PermissionUtils;

/**
 * Once the contact permissions are granted, opens the phone book to pick a number; the pick comes
 * back to the activity's onActivityResult under request 100.
 */
class ContactPermissionCallback implements PermissionUtils.PermissionCallback {
    final PeaceBellActivity activity;

    ContactPermissionCallback(PeaceBellActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        activity.startActivityForResult(intent, 100);
    }
}

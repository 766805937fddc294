/*
 * Closes the dialog it was given on click and changes nothing else in the activity.
 */
package com.evrimex.oldsmartmedicinebox.ui.pharmacy;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

class CancelClickListener implements View.OnClickListener {
    final AddPharmacyActivity activity;
    final AlertDialog dialog;

    CancelClickListener(AddPharmacyActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // This only dismisses; no list or server state is touched.
        this.dialog.dismiss();
    }
}

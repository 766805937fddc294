/*
 * Runs the confirmed delete in three steps, on the activity's presenter, its prescriptions list
 * and its pages, then closes the dialog.
 */
package com.evrimex.oldsmartmedicinebox.ui.pharmacy;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.evrimex.oldsmartmedicinebox.ui.pharmacy.info.FileInfo;

/**
 * Confirmed: deletes the prescription at the server, drops it from the list and rebuilds the pages.
 */
class DeleteClickListener implements View.OnClickListener {
    final AddPharmacyActivity activity;
    final FileInfo fileInfo;
    final AlertDialog dialog;

    DeleteClickListener(AddPharmacyActivity activity, FileInfo fileInfo, AlertDialog dialog) {
        this.activity = activity;
        this.fileInfo = fileInfo;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.activity.presenter.deletePrescription(this.fileInfo.getId());
        // The item leaves the list without waiting for the server's answer; FileInfo has no
        // equals, so the removal matches only the very object held in prescriptions.
        this.activity.prescriptions.remove(this.fileInfo);
        this.activity.refreshPages();
        this.dialog.dismiss();
    }
}

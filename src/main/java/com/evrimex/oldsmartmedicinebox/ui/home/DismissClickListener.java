/*
 * Closes the dialog it was built with and does nothing more; MainActivity puts it on the cancel
 * side of its unbind and logout dialogs.
 */
package com.evrimex.oldsmartmedicinebox.ui.home;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

class DismissClickListener implements View.OnClickListener {
    final MainActivity activity;
    final AlertDialog dialog;

    DismissClickListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

/*
 * Click handler in a MainActivity dialog that opens IndividuationActivity for a result with
 * request code 100, then dismisses the dialog. The result comes back to MainActivity's
 * onActivityResult under that code.
 */
package com.evrimex.oldsmartmedicinebox.ui.home;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

class OpenIndividuationClickListener implements View.OnClickListener {
    final MainActivity activity;
    final AlertDialog dialog;

    OpenIndividuationClickListener(MainActivity mainActivity, AlertDialog alertDialog) {
        this.activity = mainActivity;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        this.activity.startActivityForResult(new Intent(this.activity, IndividuationActivity.class), 100);
        this.dialog.dismiss();
    }
}

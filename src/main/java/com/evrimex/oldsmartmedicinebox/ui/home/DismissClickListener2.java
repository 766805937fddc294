package com.evrimex.oldsmartmedicinebox.ui.home;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Cancel button for a MainActivity dialog; it only closes the dialog and leaves all state as it
 * is.
 */
class DismissClickListener2 implements View.OnClickListener {
    final MainActivity activity;
    final AlertDialog dialog;

    DismissClickListener2(MainActivity mainActivity, AlertDialog alertDialog) {
        this.activity = mainActivity;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}

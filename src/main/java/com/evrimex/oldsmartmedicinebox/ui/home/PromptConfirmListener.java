package com.evrimex.oldsmartmedicinebox.ui.home;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Sends the unbind request for the box serial boxSn, then closes the dialog.
 */
class PromptConfirmListener implements View.OnClickListener {
    final MainActivity activity;
    final String boxSn;
    final AlertDialog dialog;

    PromptConfirmListener(MainActivity activity, String boxSn, AlertDialog dialog) {
        this.activity = activity;
        this.boxSn = boxSn;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.presenter.unbind(boxSn);
        dialog.dismiss();
    }
}

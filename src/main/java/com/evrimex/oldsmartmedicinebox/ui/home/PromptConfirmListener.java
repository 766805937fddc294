package com.evrimex.oldsmartmedicinebox.ui.home;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Sends the unbind request for the box serial held in content, then closes the dialog.
 */
class PromptConfirmListener implements View.OnClickListener {
    final MainActivity activity;
    final String content;
    final AlertDialog dialog;

    PromptConfirmListener(MainActivity activity, String content, AlertDialog dialog) {
        this.activity = activity;
        this.content = content;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.presenter.unbind(content);
        dialog.dismiss();
    }
}

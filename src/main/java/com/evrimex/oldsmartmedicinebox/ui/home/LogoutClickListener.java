/*
 * Handles the confirm button of a logout dialog. It closes the dialog, logs out through
 * LoginManager, clears the stored login flag, removes the JPush alias and stops push, then opens
 * LoginActivity in a fresh task.
 */
package com.evrimex.oldsmartmedicinebox.ui.home;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import cn.jpush.android.api.JPushInterface;

import com.evrimex.oldsmartmedicinebox.login.LoginManager;
import com.evrimex.oldsmartmedicinebox.ui.login.LoginActivity;
import com.evrimex.oldsmartmedicinebox.utils.AppConfig;

class LogoutClickListener implements View.OnClickListener {
    final MainActivity activity;
    final AlertDialog dialog;

    LogoutClickListener(MainActivity mainActivity, AlertDialog alertDialog) {
        this.activity = mainActivity;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before navigating away, so it does not outlive the screen it
        // belongs to.
        this.dialog.dismiss();
        LoginManager.getInstance(null).logout(null);
        AppConfig.setLogin(false);
        JPushInterface.deleteAlias(this.activity, 0);
        JPushInterface.stopPush(this.activity);
        Intent intent = new Intent(this.activity, LoginActivity.class);
        // LoginActivity reads the activityType extra, and 1 is the value this logout path sends.
        intent.putExtra("activityType", 1);
        // The back stack is cleared, so Back cannot return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.activity.startActivity(intent);
    }
}

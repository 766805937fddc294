package com.evrimex.oldsmartmedicinebox.ui.home;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import cn.jpush.android.api.JPushInterface;

import com.evrimex.oldsmartmedicinebox.login.LoginCallback;
import com.evrimex.oldsmartmedicinebox.login.LoginManager;
import com.evrimex.oldsmartmedicinebox.ui.base.BasePresenter;
import com.evrimex.oldsmartmedicinebox.ui.login.LoginActivity;
import com.evrimex.oldsmartmedicinebox.utils.AppConfig;

/**
 * Logs the user out from a confirmation dialog and returns to the login screen.
 */
class LogoutClickListener implements View.OnClickListener {
    final MainActivity activity;
    final AlertDialog dialog;

    LogoutClickListener(MainActivity mainActivity, AlertDialog alertDialog) {
        this.activity = mainActivity;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        // Both arguments are null, so no presenter or callback hears the result of the logout.
        LoginManager.getInstance((BasePresenter) null).logout((LoginCallback) null);
        AppConfig.setLogin(false);
        // Clearing the push alias and stopping push keeps this device from getting messages for
        // the old account.
        JPushInterface.deleteAlias(this.activity, 0);
        JPushInterface.stopPush(this.activity);
        Intent intent = new Intent(this.activity, LoginActivity.class);
        // activityType 1 tells LoginActivity it was opened by a logout.
        intent.putExtra("activityType", 1);
        // 268468224 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK, so the back stack is
        // cleared and Back cannot return here.
        intent.setFlags(268468224);
        this.activity.startActivity(intent);
    }
}

/*
 * Handles the current-user-info response by its code. Code 1 passes the data to
 * homeView.showUserInfo as a JSON string, code 3 sends the user to LoginActivity, and any other
 * code toasts the server message.
 */
package com.evrimex.oldsmartmedicinebox.ui.home.presenter;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.google.gson.Gson;
import com.evrimex.oldsmartmedicinebox.http.task.model.ResponseWrapper;
import com.evrimex.oldsmartmedicinebox.ui.base.ActivityStack;
import com.evrimex.oldsmartmedicinebox.ui.login.LoginActivity;

import rx.functions.Action1;

class UserInfoResponseAction implements Action1<ResponseWrapper> {
    final HomePresenter presenter;

    UserInfoResponseAction(HomePresenter homePresenter) {
        this.presenter = homePresenter;
    }

    @Override
    public void call(ResponseWrapper responseWrapper) {
        if (responseWrapper.getCode() == 1) {
            // The data is re-serialized with Gson, so the view gets JSON text rather than the data
            // object.
            this.presenter.homeView.showUserInfo(new Gson().toJson(responseWrapper.getData()));
        } else if (responseWrapper.getCode() == 3) {
            Activity activity = ActivityStack.currentActivity();
            Intent intent = new Intent(activity, LoginActivity.class);
            // NEW_TASK together with CLEAR_TASK empties the task, so Back cannot return to the
            // screen that got code 3.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        } else {
            Toast.makeText(ActivityStack.currentActivity(), responseWrapper.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}

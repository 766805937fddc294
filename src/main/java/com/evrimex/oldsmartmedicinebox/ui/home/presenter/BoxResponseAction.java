/*
 * Handles the response to BoxApi's my-box request by its code. Code 1 passes the data to
 * homeView.showBox as a JSON string, code 3 sends the user to LoginActivity, and any other code
 * toasts the server message.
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

class BoxResponseAction implements Action1<ResponseWrapper> {
    final HomePresenter presenter;

    BoxResponseAction(HomePresenter homePresenter) {
        this.presenter = homePresenter;
    }

    @Override
    public void call(ResponseWrapper responseWrapper) {
        if (responseWrapper.getCode() == 1) {
            // The data is re-serialized with Gson, so the view gets JSON text rather than the data
            // object.
            this.presenter.homeView.showBox(new Gson().toJson(responseWrapper.getData()));
        } else if (responseWrapper.getCode() == 3) {
            Activity activity = ActivityStack.currentActivity();
            Intent intent = new Intent(activity, LoginActivity.class);
            // Clearing the task means Back cannot return to the screen that got code 3.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        } else {
            Toast.makeText(ActivityStack.currentActivity(), responseWrapper.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * Success handler for the bell info request that branches on the wrapper's result code. Depending
 * on the code it passes data to the view, returns the user to login, or shows a toast with the
 * server's message.
 */
package com.evrimex.oldsmartmedicinebox.ui.peace.mvp;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.google.gson.Gson;
import com.evrimex.oldsmartmedicinebox.http.task.model.ResponseWrapper;
import com.evrimex.oldsmartmedicinebox.ui.base.ActivityStack;
import com.evrimex.oldsmartmedicinebox.ui.login.LoginActivity;

import rx.functions.Action1;

class SafelyBellSuccessAction implements Action1<ResponseWrapper> {
    final SafelyBellPresenter presenter;

    SafelyBellSuccessAction(SafelyBellPresenter safelyBellPresenter) {
        this.presenter = safelyBellPresenter;
    }

    @Override
    public void call(ResponseWrapper responseWrapper) {
        if (responseWrapper.getCode() == 1) {
            // The untyped data is turned back into JSON with Gson, so the view can parse it into
            // whatever type it needs.
            this.presenter.safelyBellView.showSafelyBellInfo(new Gson().toJson(responseWrapper.getData()));
        } else if (responseWrapper.getCode() == 3) {
            // Code 3 sends the user back to the login screen in a fresh task
            Activity activity = ActivityStack.currentActivity();
            Intent intent = new Intent(activity, LoginActivity.class);
            // NEW_TASK together with CLEAR_TASK removes every existing activity of the task, so
            // Back from login cannot return here.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        } else {
            // Any other code, such as 0 or 2, shows the wrapper's message.
            Toast.makeText(ActivityStack.currentActivity(), responseWrapper.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}

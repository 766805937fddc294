/*
 * Handles the emergency-contact list response in the same three branches as the delete action,
 * keyed on the wrapper's code.
 */
package com.evrimex.oldsmartmedicinebox.ui.box.presenter;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.google.gson.Gson;
import com.evrimex.oldsmartmedicinebox.http.task.model.ResponseWrapper;
import com.evrimex.oldsmartmedicinebox.ui.base.ActivityStack;
import com.evrimex.oldsmartmedicinebox.ui.login.LoginActivity;

import rx.functions.Action1;

class EmergencyCallsAction implements Action1<ResponseWrapper> {
    final BoxSetPresenter presenter;

    EmergencyCallsAction(BoxSetPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(ResponseWrapper wrapper) {
        if (wrapper.getCode() == 1) {
            // Code 1 passes the list data as a Gson JSON string, so a null data field reaches the
            // view as the text null.
            presenter.boxSetView.showEmergencyCalls(new Gson().toJson(wrapper.getData()));
        } else if (wrapper.getCode() == 3) {
            // Code 3 clears the task and starts LoginActivity; any other code only toasts the
            // server message and the view gets nothing.
            Activity activity = ActivityStack.currentActivity();
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        } else {
            Toast.makeText(ActivityStack.currentActivity(), wrapper.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}

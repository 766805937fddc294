package com.evrimex.oldsmartmedicinebox.ui.pharmacy.reminder;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.google.gson.Gson;
import com.evrimex.oldsmartmedicinebox.http.task.model.ResponseWrapper;
import com.evrimex.oldsmartmedicinebox.ui.base.ActivityStack;
import com.evrimex.oldsmartmedicinebox.ui.login.LoginActivity;

import rx.functions.Action1;

class GetRemindSetAction implements Action1<ResponseWrapper> {
    final ReminderPresenter presenter;

    GetRemindSetAction(ReminderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(ResponseWrapper rsp) {
        // Code 1 is success and code 3 sends the user to login; any other code shows the server
        // message.
        if (rsp.getCode() == 1) {
            this.presenter.view.onRemindSetLoaded(new Gson().toJson(rsp.getData()));
        } else if (rsp.getCode() == 3) {
            Activity activity = ActivityStack.currentActivity();
            Intent intent = new Intent(activity, LoginActivity.class);
            // The flag value is passed as a raw int.
            intent.addFlags(268468224);
            activity.startActivity(intent);
        } else {
            // Zero is Toast.LENGTH_SHORT.
            Toast.makeText(ActivityStack.currentActivity(), rsp.getMessage(), 0).show();
        }
    }
}

/*
 * Handles the reply to deleting an uploaded file by result code, as the prescription delete does.
 * Code 1 sends the data as JSON to onDeleteSuccess, the same view callback that delete uses, so
 * the view cannot tell the two apart by callback. Code 3 opens login and other codes toast the
 * server message.
 */
package com.evrimex.oldsmartmedicinebox.ui.pharmacy.reminder;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.google.gson.Gson;
import com.evrimex.oldsmartmedicinebox.http.task.model.ResponseWrapper;
import com.evrimex.oldsmartmedicinebox.ui.base.ActivityStack;
import com.evrimex.oldsmartmedicinebox.ui.login.LoginActivity;

import rx.functions.Action1;

class DeleteQiniuFileAction implements Action1<ResponseWrapper> {
    final ReminderPresenter presenter;

    DeleteQiniuFileAction(ReminderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(ResponseWrapper rsp) {
        if (rsp.getCode() == 1) {
            this.presenter.view.onDeleteSuccess(new Gson().toJson(rsp.getData()));
        } else if (rsp.getCode() == 3) {
            Activity activity = ActivityStack.currentActivity();
            Intent intent = new Intent(activity, LoginActivity.class);
            // Clearing the task leaves no screen of the signed-out session behind login.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        } else {
            Toast.makeText(ActivityStack.currentActivity(), rsp.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}

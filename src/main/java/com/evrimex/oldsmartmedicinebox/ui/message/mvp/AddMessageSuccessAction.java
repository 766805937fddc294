/*
 * Success handler for the add-message request that branches on the response code. Code 1
 * re-encodes the data field with Gson and passes that JSON to the view's onAddSuccess, code 3
 * opens LoginActivity, and any other code toasts the server's message on the current activity.
 */
package com.evrimex.oldsmartmedicinebox.ui.message.mvp;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.google.gson.Gson;
import com.evrimex.oldsmartmedicinebox.http.task.model.ResponseWrapper;
import com.evrimex.oldsmartmedicinebox.ui.base.ActivityStack;
import com.evrimex.oldsmartmedicinebox.ui.login.LoginActivity;

import rx.functions.Action1;

class AddMessageSuccessAction implements Action1<ResponseWrapper> {
    final MessageBoardPresenter presenter;

    AddMessageSuccessAction(MessageBoardPresenter presenter) {

        this.presenter = presenter;
    }

    @Override
    public void call(ResponseWrapper responseWrapper) {
        if(responseWrapper.getCode() == 1) {
            Gson gson = new Gson();
            // A null data field reaches the view as the JSON text "null".
            presenter.view.onAddSuccess(gson.toJson(responseWrapper.getData()));
        }else if(responseWrapper.getCode() == 3){
            Activity activity = ActivityStack.currentActivity();
            Intent intent = new Intent(activity, LoginActivity.class);
            // NEW_TASK with CLEAR_TASK replaces the whole task, so Back cannot return to the
            // message board.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        } else{
            Activity activity = ActivityStack.currentActivity();
            Toast.makeText(activity,responseWrapper.getMessage(),Toast.LENGTH_SHORT).show();
        }
    }
}

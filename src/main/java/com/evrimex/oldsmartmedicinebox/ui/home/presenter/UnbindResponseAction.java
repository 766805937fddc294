/*
 * Handles the unbind response. Code 3 sends the user to LoginActivity in a cleared task, and every
 * other code, including non-success ones, goes to homeView.showResult with the whole wrapper.
 */
package com.evrimex.oldsmartmedicinebox.ui.home.presenter;

import android.app.Activity;
import android.content.Intent;

import com.evrimex.oldsmartmedicinebox.http.task.model.ResponseWrapper;
import com.evrimex.oldsmartmedicinebox.ui.base.ActivityStack;
import com.evrimex.oldsmartmedicinebox.ui.login.LoginActivity;

import rx.functions.Action1;

class UnbindResponseAction implements Action1<ResponseWrapper> {
    final HomePresenter presenter;

    UnbindResponseAction(HomePresenter homePresenter) {
        this.presenter = homePresenter;
    }

    @Override
    public void call(ResponseWrapper responseWrapper) {
        // Unlike the other response actions, no code is toasted here, so the view must check the
        // code itself.
        if (responseWrapper.getCode() != 3) {
            this.presenter.homeView.showResult(responseWrapper);
            return;
        }
        Activity activity = ActivityStack.currentActivity();
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }
}

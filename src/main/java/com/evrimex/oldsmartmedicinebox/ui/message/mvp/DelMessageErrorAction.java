/*
 * Error handler for the delete-message request: it shows the throwable's message as a short toast
 * on whichever activity ActivityStack reports as current.
 */
package com.evrimex.oldsmartmedicinebox.ui.message.mvp;

import android.app.Activity;
import android.widget.Toast;

import com.evrimex.oldsmartmedicinebox.ui.base.ActivityStack;

import rx.functions.Action1;

class DelMessageErrorAction implements Action1<Throwable> {
    final MessageBoardPresenter presenter;

    DelMessageErrorAction(MessageBoardPresenter presenter) {

        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        Activity activity = ActivityStack.currentActivity();
        Toast.makeText(activity,throwable.getMessage(),Toast.LENGTH_SHORT).show();
    }
}

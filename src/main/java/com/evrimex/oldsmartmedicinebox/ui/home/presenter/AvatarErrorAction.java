/*
 * Error handler for HomePresenter's avatar-frame request. It toasts the throwable's message, using
 * the activity that ActivityStack reports as current as the Toast context.
 */
package com.evrimex.oldsmartmedicinebox.ui.home.presenter;

import android.widget.Toast;

import com.evrimex.oldsmartmedicinebox.ui.base.ActivityStack;

import rx.functions.Action1;

class AvatarErrorAction implements Action1<Throwable> {
    final HomePresenter presenter;

    AvatarErrorAction(HomePresenter homePresenter) {
        this.presenter = homePresenter;
    }

    @Override
    public void call(Throwable throwable) {
        Toast.makeText(ActivityStack.currentActivity(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
    }
}

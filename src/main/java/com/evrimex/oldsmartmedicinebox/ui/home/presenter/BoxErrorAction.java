/*
 * Error handler for HomePresenter's box request. It toasts the throwable's message on the activity
 * that ActivityStack reports as current.
 */
package com.evrimex.oldsmartmedicinebox.ui.home.presenter;

import android.widget.Toast;

import com.evrimex.oldsmartmedicinebox.ui.base.ActivityStack;

import rx.functions.Action1;

class BoxErrorAction implements Action1<Throwable> {
    final HomePresenter presenter;

    BoxErrorAction(HomePresenter homePresenter) {
        this.presenter = homePresenter;
    }

    @Override
    public void call(Throwable throwable) {
        Toast.makeText(ActivityStack.currentActivity(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
    }
}

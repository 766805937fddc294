/*
 * Error callback for loading emergency contacts; it toasts the throwable's message on the activity
 * ActivityStack reports as current and leaves the view untouched.
 */
package com.evrimex.oldsmartmedicinebox.ui.box.presenter;

import android.widget.Toast;

import com.evrimex.oldsmartmedicinebox.ui.base.ActivityStack;

import rx.functions.Action1;

class EmergencyCallsErrorAction implements Action1<Throwable> {
    final BoxSetPresenter presenter;

    EmergencyCallsErrorAction(BoxSetPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        Toast.makeText(ActivityStack.currentActivity(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
    }
}

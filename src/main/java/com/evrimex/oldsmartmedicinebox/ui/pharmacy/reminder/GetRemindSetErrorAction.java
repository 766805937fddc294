/*
 * Error callback for loading reminder settings that toasts the throwable's message on the activity
 * ActivityStack reports as current.
 */
package com.evrimex.oldsmartmedicinebox.ui.pharmacy.reminder;

import android.widget.Toast;

import com.evrimex.oldsmartmedicinebox.ui.base.ActivityStack;

import rx.functions.Action1;

class GetRemindSetErrorAction implements Action1<Throwable> {
    final ReminderPresenter presenter;

    GetRemindSetErrorAction(ReminderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        Toast.makeText(ActivityStack.currentActivity(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
    }
}

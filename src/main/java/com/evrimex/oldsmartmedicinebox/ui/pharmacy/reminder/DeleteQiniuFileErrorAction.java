/*
 * Error callback for the uploaded-file delete that toasts the throwable's message on the activity
 * ActivityStack reports as current.
 */
package com.evrimex.oldsmartmedicinebox.ui.pharmacy.reminder;

import android.widget.Toast;

import com.evrimex.oldsmartmedicinebox.ui.base.ActivityStack;

import rx.functions.Action1;

class DeleteQiniuFileErrorAction implements Action1<Throwable> {
    final ReminderPresenter presenter;

    DeleteQiniuFileErrorAction(ReminderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        Toast.makeText(ActivityStack.currentActivity(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
    }
}

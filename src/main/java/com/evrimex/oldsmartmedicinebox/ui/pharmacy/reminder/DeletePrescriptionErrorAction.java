/*
 * Error callback for the prescription delete that toasts the throwable's message on whichever
 * activity ActivityStack reports as current, not through the view.
 */
package com.evrimex.oldsmartmedicinebox.ui.pharmacy.reminder;

import android.widget.Toast;

import com.evrimex.oldsmartmedicinebox.ui.base.ActivityStack;

import rx.functions.Action1;

class DeletePrescriptionErrorAction implements Action1<Throwable> {
    final ReminderPresenter presenter;

    DeletePrescriptionErrorAction(ReminderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        Toast.makeText(ActivityStack.currentActivity(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
    }
}

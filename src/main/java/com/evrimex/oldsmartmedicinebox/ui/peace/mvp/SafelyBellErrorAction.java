/*
 * Error handler for the bell info request that shows the throwable's message as a short toast on
 * whichever activity ActivityStack reports as current.
 */
package com.evrimex.oldsmartmedicinebox.ui.peace.mvp;

import android.widget.Toast;

import com.evrimex.oldsmartmedicinebox.ui.base.ActivityStack;

import rx.functions.Action1;

class SafelyBellErrorAction implements Action1<Throwable> {
    final SafelyBellPresenter presenter;

    SafelyBellErrorAction(SafelyBellPresenter safelyBellPresenter) {
        this.presenter = safelyBellPresenter;
    }

    @Override
    public void call(Throwable throwable) {
        Toast.makeText(ActivityStack.currentActivity(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
    }
}

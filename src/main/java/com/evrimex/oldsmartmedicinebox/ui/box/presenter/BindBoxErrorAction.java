/*
 * Error callback for binding a box: it shows the throwable's message as a short toast on whichever
 * activity ActivityStack reports as current, without calling the view.
 */
package com.evrimex.oldsmartmedicinebox.ui.box.presenter;

import android.widget.Toast;

import com.evrimex.oldsmartmedicinebox.ui.base.ActivityStack;

import rx.functions.Action1;

class BindBoxErrorAction implements Action1<Throwable> {
    final BoxSetPresenter presenter;

    BindBoxErrorAction(BoxSetPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        Toast.makeText(ActivityStack.currentActivity(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
    }
}

/*
 * Success callback for binding a box; it forwards the whole response wrapper to the view without
 * looking at its code, leaving that check to the view.
 */
package com.evrimex.oldsmartmedicinebox.ui.box.presenter;

import com.evrimex.oldsmartmedicinebox.http.task.model.ResponseWrapper;

import rx.functions.Action1;

class BindBoxAction implements Action1<ResponseWrapper> {
    final BoxSetPresenter presenter;

    BindBoxAction(BoxSetPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(ResponseWrapper wrapper) {
        presenter.boxSetView.showBindResult(wrapper);
    }
}

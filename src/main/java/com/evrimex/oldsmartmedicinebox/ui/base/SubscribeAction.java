/*
 * Writes one log line, through AppLike.log, naming the presenter's concrete class each time this
 * action runs as a request's subscribe callback.
 */
package com.evrimex.oldsmartmedicinebox.ui.base;

import com.evrimex.oldsmartmedicinebox.AppLike;

import rx.functions.Action0;

/**
 * Logs the start of a request.
 */
class SubscribeAction implements Action0 {
    final BasePresenter presenter;

    SubscribeAction(BasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call() {
        AppLike.log("request subscribed by " + presenter.getClass().getSimpleName());
    }
}

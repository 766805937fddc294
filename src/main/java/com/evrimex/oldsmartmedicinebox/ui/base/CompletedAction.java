/*
 * Completion hook of a presenter's request, reading the presenter's view field when it runs. For a
 * BaseActivity view, the hideLoading it calls is empty.
 */
package com.evrimex.oldsmartmedicinebox.ui.base;

import rx.functions.Action0;

/**
 * A finished request hides the loading indicator.
 */
class CompletedAction implements Action0 {
    final BasePresenter presenter;

    CompletedAction(BasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call() {
        presenter.view.hideLoading();
    }
}

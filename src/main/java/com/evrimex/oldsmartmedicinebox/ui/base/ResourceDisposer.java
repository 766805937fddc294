package com.evrimex.oldsmartmedicinebox.ui.base;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * At the end of a request, shows the first queued message on the main thread.
 */
class ResourceDisposer implements Action1<ResponseMessageQueue> {
    final BasePresenter presenter;

    ResourceDisposer(BasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(ResponseMessageQueue queue) {
        AndroidSchedulers.mainThread().createWorker().schedule(() -> presenter.showResponseMessage(queue));
    }
}

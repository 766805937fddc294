package com.evrimex.oldsmartmedicinebox.ui.base;

import rx.functions.Func0;

/**
 * Creates the message queue that lives as long as one request.
 */
class ResourceFactory implements Func0<ResponseMessageQueue> {
    final BasePresenter presenter;

    ResourceFactory(BasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public ResponseMessageQueue call() {
        return new ResponseMessageQueue();
    }
}

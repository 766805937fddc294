package com.evrimex.oldsmartmedicinebox.ui.base;

import rx.functions.Action0;

/**
 * No-op subscribe hook. It only holds the transformer reference.
 */
class ResponseSubscribeAction implements Action0 {
    final ResponseTransformer transformer;

    ResponseSubscribeAction(ResponseTransformer transformer) {
        this.transformer = transformer;
    }

    @Override
    public void call() {
    }
}

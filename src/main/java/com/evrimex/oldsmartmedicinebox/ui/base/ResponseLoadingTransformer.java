package com.evrimex.oldsmartmedicinebox.ui.base;

import rx.Observable;

/**
 * The app shows no loading dialog, so the stream passes unchanged.
 */
class ResponseLoadingTransformer implements Observable.Transformer {
    final ResponseTransformer transformer;

    ResponseLoadingTransformer(ResponseTransformer transformer) {
        this.transformer = transformer;
    }

    @Override
    public Object call(Object observable) {
        return observable;
    }
}

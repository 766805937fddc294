/*
 * Completion callback for ResponseTransformer that takes no action when a request stream
 * completes.
 */
package com.evrimex.oldsmartmedicinebox.ui.base;

import rx.functions.Action0;

class EmptyCompletedAction implements Action0 {
    final ResponseTransformer transformer;

    EmptyCompletedAction(ResponseTransformer transformer) {
        this.transformer = transformer;
    }

    @Override
    public void call() {

    }
}

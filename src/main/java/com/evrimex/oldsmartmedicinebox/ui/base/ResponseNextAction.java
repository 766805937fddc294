/*
 * Per-item hook run by ResponseTransformer's doOnNext. It leaves each response as it is, so
 * doOnNext forwards it downstream unchanged.
 */
package com.evrimex.oldsmartmedicinebox.ui.base;

import com.evrimex.oldsmartmedicinebox.http.task.model.ResponseWrapper;

import rx.functions.Action1;

class ResponseNextAction implements Action1<ResponseWrapper> {
    final ResponseTransformer transformer;

    ResponseNextAction(ResponseTransformer transformer) {
        this.transformer = transformer;
    }

    public void call(ResponseWrapper response) {
    }
}

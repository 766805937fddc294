package com.evrimex.oldsmartmedicinebox.ui.base;

import com.evrimex.oldsmartmedicinebox.http.task.model.ResponseWrapper;

import rx.Observable;

/**
 * What responseTransformer() hands on: the request chain of the presenter, which passes on the data
 * of a good answer and shows a bad one's message.
 */
class ResponseWrapperTransformer<T> implements Observable.Transformer<ResponseWrapper<T>, T> {
    final BasePresenter presenter;

    ResponseWrapperTransformer(BasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Observable<T> call(Observable<ResponseWrapper<T>> observable) {
        return presenter.request(observable);
    }
}

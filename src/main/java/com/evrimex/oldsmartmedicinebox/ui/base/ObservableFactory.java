package com.evrimex.oldsmartmedicinebox.ui.base;

import com.evrimex.oldsmartmedicinebox.http.task.model.ResponseWrapper;
import com.evrimex.oldsmartmedicinebox.ui.base.transformer.LoginRequiredTransformer;

import rx.Observable;
import rx.functions.Func1;

/**
 * Queues the message of each answer, opens login on a login-needed one (the wrappers end here)
 * and passes on the data of the good ones (code 1).
 */
class ObservableFactory<T> implements Func1<ResponseMessageQueue, Observable<T>> {
    final BasePresenter presenter;
    final Observable<ResponseWrapper<T>> observable;

    ObservableFactory(BasePresenter presenter, Observable<ResponseWrapper<T>> observable) {
        this.presenter = presenter;
        this.observable = observable;
    }

    @Override
    public Observable<T> call(ResponseMessageQueue queue) {
        return observable
                .doOnNext(queue::enqueueMessage)
                .compose(new LoginRequiredTransformer<>())
                .filter(response -> response.getCode() == 1)
                .map(ResponseWrapper::getData);
    }
}

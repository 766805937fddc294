/*
 * Wraps a response stream with login checking, scheduling, error recovery through
 * RequestErrorHandler, ResponseSubscribeAction and ResponseLoadingTransformer. Each helper holds
 * this transformer so it can reach the presenter and its view.
 */
package com.evrimex.oldsmartmedicinebox.ui.base;

import com.evrimex.oldsmartmedicinebox.ui.base.transformer.LoginRequiredTransformer;
import com.evrimex.oldsmartmedicinebox.schedulers.RxSchedulers;

import rx.Observable;

class ResponseTransformer implements Observable.Transformer {
    final BasePresenter presenter;

    ResponseTransformer(BasePresenter presenter) {
        this.presenter = presenter;
    }

    public Observable call(Observable observable) {
        // onErrorResumeNext comes after doOnNext and doOnCompleted, so a handled error ends the
        // stream as an empty completion.
        return observable
                .compose(new LoginRequiredTransformer<>())
                .compose(RxSchedulers.applySchedulers())
                .doOnNext(new ResponseNextAction(this))
                .doOnCompleted(new EmptyCompletedAction(this))
                .onErrorResumeNext(new RequestErrorHandler(this))
                .doOnSubscribe(new ResponseSubscribeAction(this))
                .compose(new ResponseLoadingTransformer(this));
    }

    /**
     * The raw Transformer interface needs this Object overload, which casts and delegates to the
     * typed call.
     */
    @Override
    public Object call(Object observable) {
        return call((Observable) observable);
    }
}

/*
 * Binds a request stream to the presenter's lifecycle provider, or returns the stream unchanged
 * when there is none. The provider is read when compose runs, so setting it later affects only
 * streams built afterwards.
 */
package com.evrimex.oldsmartmedicinebox.ui.base;

import com.trello.rxlifecycle.LifecycleProvider;

import rx.Observable;

class LifecycleTransformer implements Observable.Transformer {
    final BasePresenter presenter;

    LifecycleTransformer(BasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object call(Object observableObj) {
        Observable observable = (Observable)observableObj;
        LifecycleProvider provider = presenter.lifecycleProvider;
        return provider != null ? observable.compose(provider.bindToLifecycle()) : observable;
    }
}

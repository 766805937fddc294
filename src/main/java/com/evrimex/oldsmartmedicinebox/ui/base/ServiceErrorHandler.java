/*
 * Error fallback at the end of BasePresenter.request. It logs the failure, dismisses the progress
 * dialog, chooses how to show the error, and returns an empty stream so the request completes
 * instead of failing.
 */
package com.evrimex.oldsmartmedicinebox.ui.base;

import com.evrimex.oldsmartmedicinebox.AppLike;
import com.evrimex.oldsmartmedicinebox.exception.BusinessException;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

class ServiceErrorHandler implements Func1<Throwable, Observable<?>> {
    final BasePresenter presenter;

    ServiceErrorHandler(BasePresenter presenter) {
        this.presenter = presenter;
    }

    public Observable<?> call(Throwable e) {
        AppLike.log("request error : " + e.getMessage());

        presenter.view.dismissProgress();

        if(e instanceof HttpException) {
            HttpException httpException = (HttpException) e;

            // For 401 and 500 the server's body message is preferred and shown as a warning; if
            // none can be read, the exception text is shown as an error.
            if(httpException.code() == 401 || httpException.code() == 500) {
                Response response = httpException.response();

                if(!presenter.showErrorIfPresent(response)) {
                    presenter.view.showError(e.getMessage());
                }
            } else {
                presenter.view.showError(e.getMessage());
            }
        } else if(e instanceof BusinessException) {
            presenter.view.showWarning(e.getMessage());
        } else {
            presenter.view.showError(e.getMessage());
        }

        return Observable.empty()
                .subscribeOn(Schedulers.immediate())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

/*
 * Error fallback for ResponseTransformer. It logs the failure, hides the loading view, shows a
 * message, and replaces the error with an empty stream so subscribers see completion instead of
 * onError. An HTTP 500 shows the server's message from the error body, or a fixed default text
 * when none can be read.
 */
package com.evrimex.oldsmartmedicinebox.ui.base;

import com.evrimex.oldsmartmedicinebox.AppLike;
import com.tencent.bugly.crashreport.CrashReport;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

class RequestErrorHandler implements Func1<Throwable, Observable<?>> {
    final ResponseTransformer transformer;

    RequestErrorHandler(ResponseTransformer transformer) {
        this.transformer = transformer;
    }

    public Observable<?> call(Throwable throwable) {
        AppLike.log("request error : " + throwable.getMessage());

        /** 隐藏加载框  */
        transformer.presenter.view.hideLoading();

        /** 若是http异常 */
        if(throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            Response response = httpException.response();
            // Only 500 takes this path and skips crash reporting. Other HTTP codes, such as 404,
            // fall through to the generic branch below.
            if(httpException.code() == 500) {
                String errorMsg = transformer.presenter.extractErrorMessage(response);

                if(errorMsg == null) {
                    errorMsg = "似乎出了什么问题~~";
                }

                /** 展示错误信息 */
                transformer.presenter.view.showError(errorMsg);


                AppLike.log("error occurred during request: " + errorMsg);

                return Observable.empty()
                        .subscribeOn(Schedulers.immediate())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        }

        // Every error other than a 500 is sent to the crash reporter and shown with the
        // throwable's own message.
        String message = throwable.getMessage();

        AppLike.log("error occurred during request: " + message);
        /** 上报  */
        CrashReport.postCatchedException(throwable);

        transformer.presenter.view.showError(message);

        return Observable.empty()
                .subscribeOn(Schedulers.immediate())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

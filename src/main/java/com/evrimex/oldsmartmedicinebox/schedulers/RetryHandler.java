package com.evrimex.oldsmartmedicinebox.schedulers;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

/**
 * retryWhen handler: a network failure is tried again up to MAX_RETRIES times, one second apart;
 * any other error, or the last network failure, passes on.
 */
public class RetryHandler implements Func1<Observable<? extends Throwable>, Observable<?>> {

    private static final int MAX_RETRIES = 2;

    private int retries;

    @Override
    public Observable<?> call(Observable<? extends Throwable> errors) {
        return errors.flatMap(error -> {
            if (error instanceof IOException && retries++ < MAX_RETRIES) {
                return Observable.timer(1, TimeUnit.SECONDS);
            }
            return Observable.error(error);
        });
    }
}

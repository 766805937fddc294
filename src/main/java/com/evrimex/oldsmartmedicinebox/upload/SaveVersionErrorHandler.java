/*
 * Logs an error from saving version info and replaces it with an empty stream, so the subscriber
 * in saveVersionInfo never receives onError.
 */
package com.evrimex.oldsmartmedicinebox.upload;

import com.evrimex.oldsmartmedicinebox.AppLike;

import rx.Observable;
import rx.functions.Func1;

final class SaveVersionErrorHandler implements Func1<Throwable, Observable<? extends Boolean>> {
    @Override
    public Observable<? extends Boolean> call(Throwable throwable) {
        AppLike.log("failed to save new version info :"+throwable);
        return Observable.empty();
    }
}

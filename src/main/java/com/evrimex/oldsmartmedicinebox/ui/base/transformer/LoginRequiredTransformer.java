/*
 * Rx transformer that watches a stream's items and passes each on unchanged. When an item is a
 * ResponseWrapper with code 3, it posts work to the main thread that opens LoginActivity from the
 * current activity.
 */
package com.evrimex.oldsmartmedicinebox.ui.base.transformer;

import android.app.Activity;
import android.content.Intent;

import com.evrimex.oldsmartmedicinebox.http.task.model.ResponseWrapper;
import com.evrimex.oldsmartmedicinebox.ui.base.ActivityStack;
import com.evrimex.oldsmartmedicinebox.ui.login.LoginActivity;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * An answer with code 3 (login needed) opens the login screen over a cleared task; every item
 * passes on unchanged.
 */
public class LoginRequiredTransformer<T> implements Observable.Transformer<T, T> {

    @Override
    public Observable<T> call(Observable<T> observable) {
        return observable.doOnNext(item -> {
            if (item instanceof ResponseWrapper && ((ResponseWrapper) item).getCode() == 3) {
                // doOnNext runs on whatever thread emits the item, so starting an activity is
                // posted to the Android main thread.
                AndroidSchedulers.mainThread().createWorker().schedule(() -> {
                    Activity activity = ActivityStack.currentActivity();
                    // With no current activity nothing opens, and the item still flows on.
                    if (activity != null) {
                        Intent intent = new Intent(activity, LoginActivity.class);
                        // NEW_TASK together with CLEAR_TASK empties the task, so back cannot
                        // return to the screens beneath the login screen.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        activity.startActivity(intent);
                    }
                });
            }
        });
    }
}

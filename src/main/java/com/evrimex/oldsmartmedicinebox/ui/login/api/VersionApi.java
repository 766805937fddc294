/*
 * Lazily created singleton that wraps two AccountApi calls, the upload-token request and the
 * update check, and applies RxSchedulers.applySchedulers to each. Callers get observables ready to
 * subscribe.
 */
package com.evrimex.oldsmartmedicinebox.ui.login.api;

import com.evrimex.oldsmartmedicinebox.AppLike;
import com.evrimex.oldsmartmedicinebox.http.task.model.ResponseWrapper;
import com.evrimex.oldsmartmedicinebox.schedulers.RxSchedulers;

import rx.Observable;

/**
 * Process-wide entry point for the update check and the upload token.
 */
public class VersionApi {

    private static VersionApi instance;

    private VersionApi() {
    }

    public static VersionApi getInstance() {
        // In this double-checked locking, the outer test skips the lock once the instance exists.
        // The inner test stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (VersionApi.class) {
                if (instance == null) {
                    instance = new VersionApi();
                }
            }
        }
        return instance;
    }

    /**
     * The storage upload token (QINIUToken) of the box owner.
     */
    public Observable<ResponseWrapper> getQiniuToken() {
        return AppLike.getAccountApi().updateQiniuToken().compose(RxSchedulers.<ResponseWrapper>applySchedulers());
    }

    public Observable<ResponseWrapper> getVersion(String version, int type) {
        return AppLike.getAccountApi().updatecheck(version, type).compose(RxSchedulers.<ResponseWrapper>applySchedulers());
    }
}

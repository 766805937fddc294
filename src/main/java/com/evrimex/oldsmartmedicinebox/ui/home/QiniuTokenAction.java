/*
 * Stores the upload token from a token response in MainActivity.qiniuToken when the code is 1. Any
 * other code leaves the previous token in place.
 */
package com.evrimex.oldsmartmedicinebox.ui.home;

import com.google.gson.Gson;
import com.evrimex.oldsmartmedicinebox.http.task.model.ResponseWrapper;
import com.evrimex.oldsmartmedicinebox.ui.login.info.QINIUToken;

import rx.functions.Action1;

class QiniuTokenAction implements Action1<ResponseWrapper> {
    final MainActivity.QiniuTokenTask host;

    QiniuTokenAction(MainActivity.QiniuTokenTask qiniuTokenTask) {
        this.host = qiniuTokenTask;
    }

    @Override
    public void call(ResponseWrapper responseWrapper) {
        if (responseWrapper.getCode() == 1) {
            // The data is written back to JSON and parsed as QINIUToken to get a typed object.
            this.host.activity.qiniuToken = new Gson().fromJson(new Gson().toJson(responseWrapper.getData()), QINIUToken.class);
        }
    }
}

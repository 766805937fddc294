/*
 * Success callback for the token request: when the server reports code 1, it turns the response
 * data into a QINIUToken and stores it on the task's activity.
 */
package com.evrimex.oldsmartmedicinebox.ui.pharmacy;

import com.google.gson.Gson;
import com.evrimex.oldsmartmedicinebox.http.task.model.ResponseWrapper;
import com.evrimex.oldsmartmedicinebox.ui.login.info.QINIUToken;

import rx.functions.Action1;

class QiniuTokenAction implements Action1<ResponseWrapper> {
    final UploadServiceActivity.QiniuTokenTask task;

    QiniuTokenAction(UploadServiceActivity.QiniuTokenTask task) {
        this.task = task;
    }

    @Override
    public void call(ResponseWrapper rsp) {
        if (rsp.getCode() == 1) {
            // Serialising the untyped data back to JSON and parsing it again yields the typed
            // object; any other code leaves the previously stored token as it was.
            this.task.activity.qiniuToken = new Gson().fromJson(new Gson().toJson(rsp.getData()), QINIUToken.class);
        }
    }
}

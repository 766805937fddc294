/*
 * Receives the result of a Qiniu upload of a new avatar bitmap. On success it shows the bitmap in
 * MainActivity's avatar view and asks the presenter to save the returned key as the user's file
 * id, leaving nickname and frame type null. On failure it only logs, and the old avatar stays.
 */
package com.evrimex.oldsmartmedicinebox.ui.home;

import android.graphics.Bitmap;
import android.util.Log;

import com.google.gson.Gson;
import com.evrimex.oldsmartmedicinebox.ui.login.info.ValuePairs;
import com.evrimex.oldsmartmedicinebox.utils.AppConfig;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

class AvatarUploadHandler implements UpCompletionHandler {
    final Bitmap bitmap;
    final MainActivity activity;

    AvatarUploadHandler(MainActivity mainActivity, Bitmap bitmap) {
        this.activity = mainActivity;
        this.bitmap = bitmap;
    }

    @Override
    public void complete(String key, ResponseInfo responseInfo, JSONObject response) {
        if (responseInfo.isOK()) {
            Log.i("qiniu", "Upload Success");
            // The saved key is read from the parsed response body, not from the key argument of
            // this callback.
            ValuePairs valuePairs = new Gson().fromJson(responseInfo.response.toString(), ValuePairs.class);
            this.activity.iv_avatar.setImageBitmap(this.bitmap);
            this.activity.presenter.updateUser(AppConfig.getUserId(), null, valuePairs.getKey(), null);
        } else {
            Log.i("qiniu", "Upload Fail");
        }
        Log.i("qiniu", key + ",\r\n " + responseInfo + ",\r\n " + response);
    }
}

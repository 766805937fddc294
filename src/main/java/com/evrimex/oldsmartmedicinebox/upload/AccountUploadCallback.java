/*
 * Handles the reply to the account report that UpgradeUploader.uploadAccountInfo sends
 * asynchronously. A transport error or a non-success status is only logged through AppLike.log,
 * and a success only writes a debug line. Nothing is stored locally and nothing is retried.
 */
package com.evrimex.oldsmartmedicinebox.upload;

import com.evrimex.oldsmartmedicinebox.AppLike;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import timber.log.Timber;

final class AccountUploadCallback implements Callback {
    @Override
    public void onFailure(Call call, IOException e) {
        AppLike.log("failed to upload account info to server: " + e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        response.close();
        // Error statuses reach here too, since only transport failures reach onFailure.
        if (!response.isSuccessful()) {
            AppLike.log("failed to upload account info to server: " + response.code());
            return;
        }
        Timber.d("accept: \u4e0a\u4f20\u8d26\u6237\u4fe1\u606f\u6210\u529f");
    }
}

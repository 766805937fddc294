/*
 * Receives the result of the patch upload queued by UpgradeUploader.uploadPatchInfo. On a success
 * status it marks the held DevicePatch as uploaded and writes it back through savePatchInfo, so
 * uploadPatchInfo returns early on later starts.
 */
package com.evrimex.oldsmartmedicinebox.upload;

import com.evrimex.oldsmartmedicinebox.AppLike;
import com.evrimex.oldsmartmedicinebox.skyeye.model.DevicePatch;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

final class PatchUploadCallback implements Callback {
    final DevicePatch patch;

    PatchUploadCallback(DevicePatch patch) {
        this.patch = patch;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        AppLike.log("failed to upload Patch info");
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        response.close();
        // An error status leaves the patch unflagged, so it is sent again on the next start.
        if (!response.isSuccessful()) {
            AppLike.log("failed to upload Patch info");
            return;
        }
        // The flag has to be set before saving, because the saved file is what the next check
        // reads.
        patch.setUploaded(true);
        UpgradeUploader.savePatchInfo(patch);
    }
}

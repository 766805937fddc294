/*
 * Finishes the version upload queued by UpgradeUploader.uploadVersionInfo. On a success status it
 * compares the running version with the record's new version. A match means the installed update
 * has been reported, so version.dat is deleted. Otherwise the in-memory record's uploaded flag is
 * set. Transport failures and error statuses are only logged.
 */
package com.evrimex.oldsmartmedicinebox.upload;

import com.evrimex.oldsmartmedicinebox.AppLike;
import com.evrimex.oldsmartmedicinebox.skyeye.model.VersionInfo;
import com.evrimex.oldsmartmedicinebox.utils.StringUtils;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

final class VersionUploadCallback implements Callback{
    final String currentVersion;
    final VersionInfo versionInfo;
    final File versionFile;
    VersionUploadCallback(String currentVersion,VersionInfo versionInfo,File versionFile){
        this.currentVersion=currentVersion;
        this.versionInfo=versionInfo;
        this.versionFile=versionFile;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        AppLike.log("failed to upload version info :" + e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        response.close();
        // An error status means the server did not store the record, so it is kept as it was.
        if (!response.isSuccessful()) {
            AppLike.log("failed to upload version info :" + response.code());
            return;
        }
        if (StringUtils.equals(currentVersion, versionInfo.getNewVersion())) {
            versionFile.delete();
        } else {
            versionInfo.setUploaded(true);
        }
    }
}

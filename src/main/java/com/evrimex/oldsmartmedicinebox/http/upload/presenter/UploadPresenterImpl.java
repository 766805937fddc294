/*
 * Implements IUpload; uploadFile returns immediately without reading its UploadInfo argument.
 */
package com.evrimex.oldsmartmedicinebox.http.upload.presenter;

import com.evrimex.oldsmartmedicinebox.http.upload.model.UploadInfo;

public class UploadPresenterImpl implements IUpload {

    @Override
    public void uploadFile(UploadInfo uploadInfo) {
    }
}

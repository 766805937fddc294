/*
 * Presenter contract with one method that takes an UploadInfo to upload.
 */
package com.evrimex.oldsmartmedicinebox.http.upload.presenter;

import com.evrimex.oldsmartmedicinebox.http.upload.model.UploadInfo;

public interface IUpload {
    // 上传图片
    void uploadFile(UploadInfo uploadInfo);
}

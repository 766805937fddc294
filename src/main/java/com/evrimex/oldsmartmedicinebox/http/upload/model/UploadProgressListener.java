/*
 * Callback receiving upload progress as a current amount against a total.
 */
package com.evrimex.oldsmartmedicinebox.http.upload.model;

/**
 * Desc: 上传进度监听
 */
public interface UploadProgressListener {
    void onProgress(int progress, int total);
}

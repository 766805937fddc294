package com.evrimex.oldsmartmedicinebox.http.upload.model;

/**
 * Answer of a file upload: the stored file's id and address.
 */
public class UploadImgInfo {
    private String fileId;
    private String url;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

package com.evrimex.oldsmartmedicinebox.http.upload.model;

/**
 * Answer of an upload: result code, message and the stored file's address.
 */
public class UploadRet {
    private int code;
    private String message;
    private String url;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

/*
 * Mutable holder for the reply to uploadAuthImg, with a getter and setter per field; the response
 * converter fills it, and any field the reply omits stays null, or 0 for the size.
 */
package com.evrimex.oldsmartmedicinebox.http.upload.model;

public class UploadImgRes {

    /**
     * Identifier kept as the string the server returned; no format is checked here.
     */
    private String fileId;
    private String fileName;
    /**
     * Kept as int, so a size beyond 2,147,483,647 cannot be held.
     */
    private int fileSize;
    /**
     * Held as the raw reply string; nothing here parses it into a time value.
     */
    private String finishTime;
    private String printLogoSrc;
    private String printTextSrc;
    private String thumbnailSrc;
    private String url;

    public String getFileId() {
        return fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public int getFileSize() {
        return fileSize;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public String getPrintLogoSrc() {
        return printLogoSrc;
    }

    public String getPrintTextSrc() {
        return printTextSrc;
    }

    public String getThumbnailSrc() {
        return thumbnailSrc;
    }

    public String getUrl() {
        return url;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public void setPrintLogoSrc(String printLogoSrc) {
        this.printLogoSrc = printLogoSrc;
    }

    public void setPrintTextSrc(String printTextSrc) {
        this.printTextSrc = printTextSrc;
    }

    public void setThumbnailSrc(String thumbnailSrc) {
        this.thumbnailSrc = thumbnailSrc;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

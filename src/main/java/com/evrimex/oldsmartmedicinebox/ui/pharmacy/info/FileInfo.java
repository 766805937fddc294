package com.evrimex.oldsmartmedicinebox.ui.pharmacy.info;

/**
 * A prescription image: a loaded one has an id and url, a newly uploaded one its storage key as
 * id, the local file and its grid slot.
 */
public class FileInfo {
    private String id;
    private String url;
    private String filePath;
    private int position;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}

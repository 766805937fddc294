package com.evrimex.oldsmartmedicinebox.skyeye.model;

import java.io.Serializable;

/**
 * The saved record of a new version: sent to the server, with the install time once that version
 * runs.
 */
public class VersionInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String newVersion;
    private long installedTime;
    private boolean uploaded;

    public String getNewVersion() {
        return newVersion;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }

    public void setInstalledTime(long installedTime) {
        this.installedTime = installedTime;
    }

    public boolean isUploaded() {
        return uploaded;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }
}

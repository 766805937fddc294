package com.evrimex.oldsmartmedicinebox.skyeye.model;

import java.io.Serializable;

/**
 * The saved patch record, sent to the server once; the flag is kept in the saved file.
 */
public class DevicePatch implements Serializable {
    private static final long serialVersionUID = 1L;

    private boolean uploaded;

    public boolean isUploaded() {
        return uploaded;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }
}

package com.evrimex.oldsmartmedicinebox.ui.widget.upload;

/**
 * States of an ImageUploadLayout's upload.
 */
public class StateUpload {

    public enum UploadState {
        STATE_UPLOADING, STATE_UPLOADED, STATE_ERROR
    }
}

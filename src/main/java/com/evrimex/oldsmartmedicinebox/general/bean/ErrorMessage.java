package com.evrimex.oldsmartmedicinebox.general.bean;

import com.evrimex.oldsmartmedicinebox.http.base.models.ResponseStatus;

/**
 * Body of a failed HTTP answer; its responseStatus carries the message to show.
 */
public class ErrorMessage {
    private ResponseStatus responseStatus;

    public ResponseStatus getResponseStatus() {
        return responseStatus;
    }

    public void setResponseStatus(ResponseStatus responseStatus) {
        this.responseStatus = responseStatus;
    }
}

/*
 * Registration answer: the operation result with its hint, and the error status. Both fields are
 * objects, so either one is null when its key is absent.
 */
package com.evrimex.oldsmartmedicinebox.http.account.model;

import com.evrimex.oldsmartmedicinebox.http.base.models.OperationResult;
import com.evrimex.oldsmartmedicinebox.http.base.models.ResponseStatus;

/**
 * Answer of the registration.
 */
public class RegisterResponse {
    /**
     * Result is true on success; Hint carries the text to show.
     */
    private OperationResult operationResult;
    private ResponseStatus responseStatus;

    public OperationResult getOperationResult() {
        return operationResult;
    }

    public void setOperationResult(OperationResult operationResult) {
        this.operationResult = operationResult;
    }

    public ResponseStatus getResponseStatus() {
        return responseStatus;
    }

    public void setResponseStatus(ResponseStatus responseStatus) {
        this.responseStatus = responseStatus;
    }
}

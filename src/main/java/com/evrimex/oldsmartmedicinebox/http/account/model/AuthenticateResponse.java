/*
 * Login answer: the user's id, session id and name, plus the server's error status. When parsed by
 * the Gson converter that AppLike installs, the JSON keys are matched to the field names, so
 * renaming a field loses that value.
 */
package com.evrimex.oldsmartmedicinebox.http.account.model;

import com.evrimex.oldsmartmedicinebox.http.base.models.ResponseStatus;

/**
 * Answer of the credentials login.
 */
public class AuthenticateResponse {
    private String userId;
    private String sessionId;
    private String userName;
    /**
     * Holds the server's error details when login fails.
     */
    private ResponseStatus responseStatus;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public ResponseStatus getResponseStatus() {
        return responseStatus;
    }

    public void setResponseStatus(ResponseStatus responseStatus) {
        this.responseStatus = responseStatus;
    }
}

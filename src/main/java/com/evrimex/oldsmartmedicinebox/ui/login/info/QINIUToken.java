package com.evrimex.oldsmartmedicinebox.ui.login.info;

/**
 * Upload token of the cloud storage.
 */
public class QINIUToken {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}

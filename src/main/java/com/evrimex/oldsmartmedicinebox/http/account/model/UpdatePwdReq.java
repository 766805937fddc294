/*
 * Request body for a password update, which Gson turns into JSON keys named after these fields.
 * All four fields are plain strings with no checks.
 */
package com.evrimex.oldsmartmedicinebox.http.account.model;

/**
 * Body of the password update, with the fields of the form variant.
 */
public class UpdatePwdReq {
    private String mobilePhone;
    private String activeCode;
    private String password;
    /**
     * Sent as given. Nothing here compares it with password.
     */
    private String confirmPassword;

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getActiveCode() {
        return activeCode;
    }

    public void setActiveCode(String activeCode) {
        this.activeCode = activeCode;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }
}

/*
 * Mutable holder for four strings (phone, msgcode, platform and inviteCode), each read and written
 * only through its own getter and setter with no checks, so any field stays null until it is set.
 */
package com.evrimex.oldsmartmedicinebox.ui.login.info;

public class LoginReq {
    private String phone;
    private String msgcode;
    private String platform;
    private String inviteCode;

    public String getInviteCode() {
        return inviteCode;
    }

    public String getMsgcode() {
        return msgcode;
    }

    public String getPhone() {
        return phone;
    }

    public String getPlatform() {
        return platform;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setMsgcode(String msgcode) {
        this.msgcode = msgcode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

}

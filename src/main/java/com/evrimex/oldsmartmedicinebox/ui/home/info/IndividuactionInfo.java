package com.evrimex.oldsmartmedicinebox.ui.home.info;

/**
 * One avatar frame of the frames call: its code (sent as the frame type when saved), its image URL
 * and check, 1 when it is the selected one.
 */
public class IndividuactionInfo {
    private int code;
    private String url;
    private int check;

    public int getCode() {
        return code;
    }

    public String getUrl() {
        return url;
    }

    public int getCheck() {
        return check;
    }

    public void setCheck(int check) {
        this.check = check;
    }
}

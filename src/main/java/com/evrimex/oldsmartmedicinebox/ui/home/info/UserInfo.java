package com.evrimex.oldsmartmedicinebox.ui.home.info;

/**
 * The current user as the user-info call answers it: avatar URL and the URL of the chosen frame
 * (empty when no frame is chosen).
 */
public class UserInfo {
    private String headImgUrl;
    private String frameUrl;

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getFrameUrl() {
        return frameUrl;
    }
}

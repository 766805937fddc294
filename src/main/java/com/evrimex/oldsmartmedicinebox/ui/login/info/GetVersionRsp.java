package com.evrimex.oldsmartmedicinebox.ui.login.info;

/**
 * The update check's answer when a newer version exists: its APK address, version and description.
 */
public class GetVersionRsp {
    private String url;
    private String version;
    private String descr;

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    public String getDescr() {
        return descr;
    }
}

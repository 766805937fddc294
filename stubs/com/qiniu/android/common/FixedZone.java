// Stand-in for the Qiniu SDK's FixedZone: not the real library. A storage region by its upload
// host. zone2 (South China) uploads to Qiniu's host unless the system property qiniu.upload.url
// names another (the tests and the start point it at the replacement on this machine).
package com.qiniu.android.common;

public final class FixedZone {
    public static final FixedZone zone2 = new FixedZone("https://upload-z2.qiniup.com");

    private final String upHost;

    public FixedZone(String upHost) {
        this.upHost = upHost;
    }

    /** Read at each upload, so the property may be set after this class loads. */
    public String upHost() {
        return System.getProperty("qiniu.upload.url", upHost);
    }
}

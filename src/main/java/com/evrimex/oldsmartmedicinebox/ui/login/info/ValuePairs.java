package com.evrimex.oldsmartmedicinebox.ui.login.info;

/**
 * Answer of the cloud storage upload: the stored file's key and hash.
 */
public class ValuePairs {
    private String key;
    private String hash;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }
}

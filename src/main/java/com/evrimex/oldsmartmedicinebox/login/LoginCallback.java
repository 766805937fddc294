package com.evrimex.oldsmartmedicinebox.login;

/**
 * Hears how a logout went.
 */
public interface LoginCallback {
    /** The server session has ended. */
    void onSuccess();

    /** The logout request failed; the stored session is cleared all the same. */
    void onFailure(String message);
}

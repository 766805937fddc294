/*
 * Receives the push SDK's alias, tag-check, tag and mobile-number results through one shared
 * instance and writes each to the log. Every handler builds one line with the operation, the
 * sequence number and its result fields, then logs it as info when the error code is 0 and as an
 * error, with the code added, otherwise.
 */
package com.evrimex.oldsmartmedicinebox.utils;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushMessage;

/**
 * The one place where the push service's alias, tag and mobile-number results arrive; each result
 * is logged.
 */
public class PushResultDispatcher {
    private static final String TAG = "JPUSH";
    private static final PushResultDispatcher INSTANCE = new PushResultDispatcher();

    public static PushResultDispatcher getInstance() {
        return INSTANCE;
    }

    public void onAliasResult(Context context, JPushMessage jPushMessage) {
        log("alias", jPushMessage, "alias:" + jPushMessage.getAlias());
    }

    public void onCheckTagResult(Context context, JPushMessage jPushMessage) {
        log("check tag", jPushMessage, "tag:" + jPushMessage.getCheckTag() + ",bind:" + jPushMessage.getTagCheckStateResult());
    }

    public void onMobileNumberResult(Context context, JPushMessage jPushMessage) {
        log("mobile number", jPushMessage, "mobileNumber:" + jPushMessage.getMobileNumber());
    }

    public void onTagResult(Context context, JPushMessage jPushMessage) {
        log("tags", jPushMessage, "tags:" + jPushMessage.getTags());
    }

    private void log(String operation, JPushMessage jPushMessage, String result) {
        // Produces lines such as "[alias] sequence:3,alias:abc", which can be matched to the
        // request by its sequence number.
        String message = "[" + operation + "] sequence:" + jPushMessage.getSequence() + "," + result;
        if (jPushMessage.getErrorCode() == 0) {
            Log.i(TAG, message);
        } else {
            Log.e(TAG, message + ",errorCode:" + jPushMessage.getErrorCode());
        }
    }
}

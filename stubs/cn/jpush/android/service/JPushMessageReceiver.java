// Stand-in for the JPush SDK's JPushMessageReceiver: not the real library. The SDK delivers its
// operation results through these callbacks: JPushInterface's calls answer with a RECEIVE_MESSAGE
// broadcast, which onReceive turns into the matching callback. The base callbacks do nothing.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.HashSet;

import cn.jpush.android.api.JPushMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    // The result broadcast: its action, and the extras that carry the operation and its result.
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_OPERATION = "operation";
    public static final String EXTRA_SEQUENCE = "sequence";
    public static final String EXTRA_ERROR_CODE = "errorCode";
    public static final String EXTRA_ALIAS = "alias";
    public static final String EXTRA_TAGS = "tags";
    public static final String EXTRA_CHECK_TAG = "checkTag";
    public static final String EXTRA_TAG_BOUND = "tagBound";
    public static final String EXTRA_MOBILE_NUMBER = "mobileNumber";
    public static final String OPERATION_ALIAS = "alias";
    public static final String OPERATION_TAGS = "tags";
    public static final String OPERATION_CHECK_TAG = "checkTag";
    public static final String OPERATION_MOBILE_NUMBER = "mobileNumber";

    /**
     * The SDK's result broadcasts arrive here and are turned into the callbacks below.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String operation = intent.getStringExtra(EXTRA_OPERATION);
        if (!ACTION_RECEIVE_MESSAGE.equals(intent.getAction()) || operation == null) {
            return;
        }
        JPushMessage message = new JPushMessage();
        message.setSequence(intent.getIntExtra(EXTRA_SEQUENCE, 0));
        message.setErrorCode(intent.getIntExtra(EXTRA_ERROR_CODE, 0));
        message.setAlias(intent.getStringExtra(EXTRA_ALIAS));
        ArrayList<String> tags = intent.getStringArrayListExtra(EXTRA_TAGS);
        message.setTags(tags == null ? null : new HashSet<>(tags));
        message.setCheckTag(intent.getStringExtra(EXTRA_CHECK_TAG));
        message.setTagCheckStateResult(intent.getBooleanExtra(EXTRA_TAG_BOUND, false));
        message.setMobileNumber(intent.getStringExtra(EXTRA_MOBILE_NUMBER));
        switch (operation) {
            case OPERATION_ALIAS:
                onAliasOperatorResult(context, message);
                break;
            case OPERATION_TAGS:
                onTagOperatorResult(context, message);
                break;
            case OPERATION_CHECK_TAG:
                onCheckTagOperatorResult(context, message);
                break;
            case OPERATION_MOBILE_NUMBER:
                onMobileNumberOperatorResult(context, message);
                break;
            default:
                break;
        }
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
    }
}

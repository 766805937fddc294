// Stand-in for the JPush SDK's JPushInterface: not the real library. The push service is a server
// that commands devices and is not rebuilt here; these members let the app's calls run.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.service.JPushMessageReceiver;

public class JPushInterface {
    // Broadcast actions and extras the SDK sends to the app's receiver (JPushReceiver reads them).
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    private static boolean pushStopped;

    /**
     * Removes the device's alias. There is no push server to tell, so the alias is gone at once and
     * the result goes to the app's JPushMessageReceiver as the SDK sends it: a RECEIVE_MESSAGE
     * broadcast with the sequence, no alias and error code 0.
     */
    public static void deleteAlias(Context context, int sequence) {
        context.sendBroadcast(new Intent(JPushMessageReceiver.ACTION_RECEIVE_MESSAGE)
                .addCategory(context.getPackageName())
                .setPackage(context.getPackageName())
                .putExtra(JPushMessageReceiver.EXTRA_OPERATION, JPushMessageReceiver.OPERATION_ALIAS)
                .putExtra(JPushMessageReceiver.EXTRA_SEQUENCE, sequence)
                .putExtra(JPushMessageReceiver.EXTRA_ERROR_CODE, 0));
    }

    public static void stopPush(Context context) {
        pushStopped = true;
    }

    public static void resumePush(Context context) {
        pushStopped = false;
    }

    public static boolean isPushStopped(Context context) {
        return pushStopped;
    }
}

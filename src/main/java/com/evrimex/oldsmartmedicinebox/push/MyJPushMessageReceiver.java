/*
 * Receives the results of JPush alias, tag, tag-check and mobile-number operations. Each result
 * goes to the PushResultDispatcher singleton and then to the superclass handler.
 * Notification-settings checks go to the superclass first and are then only logged.
 */
package com.evrimex.oldsmartmedicinebox.push;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.evrimex.oldsmartmedicinebox.utils.PushResultDispatcher;

/**
 * Desc: 自定义接收器
 */
public class MyJPushMessageReceiver extends JPushMessageReceiver {

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        // The dispatcher sees the result before the superclass does; the same order holds in the
        // tag, tag-check and mobile-number callbacks.
        PushResultDispatcher.getInstance().onAliasResult(context,jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        PushResultDispatcher.getInstance().onCheckTagResult(context,jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        PushResultDispatcher.getInstance().onMobileNumberResult(context,jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        super.onNotificationSettingsCheck(context, isOn, source);
        // Only the log records this check; nothing is forwarded to the dispatcher.
        Log.e("JPUSH", "[onNotificationSettingsCheck] isOn:"+isOn+",source:"+source);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        PushResultDispatcher.getInstance().onTagResult(context,jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);

    }
}

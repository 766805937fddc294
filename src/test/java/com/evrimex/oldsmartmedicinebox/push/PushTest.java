/*
 * Exercises push handling two ways. Called directly with an unrelated action, JPushReceiver starts
 * nothing, while an opened-notification broadcast, delivered through the app's registered
 * receivers, starts MainActivity. A second test deletes an alias and looks for the JPUSH info log
 * line the alias result produces.
 */
package com.evrimex.oldsmartmedicinebox.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.evrimex.oldsmartmedicinebox.ui.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void openedNotificationOpensHomeAndOtherActionsDoNothing() {
        // Calling onReceive directly bypasses the manifest, so only the receiver's own action
        // check decides; no activity may follow.
        new JPushReceiver().onReceive(app, new Intent("cn.jpush.android.intent.OTHER").putExtra(JPushInterface.EXTRA_MESSAGE, "m"));
        assertNull(shadowOf(app).getNextStartedActivity());

        // Sent as a real broadcast with the package as category, so delivery depends on the
        // manifest registration; idling the looper dispatches it.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).addCategory(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_MESSAGE, "m"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aliasResultReachesTheDispatcherThroughTheManifestReceiver() {
        // The sequence 5 comes back in the logged result, tying the log line to this call and no
        // other.
        JPushInterface.deleteAlias(app, 5);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("JPUSH").stream()
                .anyMatch(log -> log.type == Log.INFO && log.msg.equals("[alias] sequence:5,alias:null")));
    }
}

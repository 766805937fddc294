/*
 * Drives the app end to end on the JVM. It starts the local server replacement, builds
 * LauncherActivity, then keeps building whichever activity the current one started until none is
 * pending. After the main looper has run its posted work, it prints the front activity's class and
 * title. It then walks that activity's view tree, printing each visible leaf view and the text of
 * every non-empty TextView.
 */
package com.evrimex.oldsmartmedicinebox;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import com.evrimex.oldsmartmedicinebox.ui.login.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README), not part of the test run: starts the server replacement on this
 * machine, opens the launcher under Robolectric as a user's tap would, follows the screens it
 * opens and prints what the screen in front shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        BackendServer server = TestSupport.startServer();
        System.out.println("server replacement: " + server.url());
        Activity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent next;
        // Each started activity is built with the very intent that started it, so its extras reach
        // it; the loop stops at the first activity that starts nothing further.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            activity = Robolectric.buildActivity(activityClass(next), next).setup().get();
        }
        // The condition holds at once, so this just idles the main looper one pass, running posted
        // work before the screen is printed.
        TestSupport.waitUntil(() -> true);
        System.out.println("screen: " + activity.getClass().getSimpleName() + "  title: " + activity.getTitle());
        print(activity.getWindow().getDecorView(), "  ");
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // A class named in the intent but not loadable on the test classpath ends the run
            // here.
            throw new IllegalStateException(e);
        }
    }

    /**
     * A view that is not VISIBLE is skipped together with all its children; the indent is passed
     * on unchanged, so the printed list is flat rather than nested.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A TextView with text prints that text; an empty TextView falls through and, unless it is
        // also a ViewGroup, prints only its class name.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (!(view instanceof ViewGroup)) {
            System.out.println(indent + view.getClass().getSimpleName());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }
}

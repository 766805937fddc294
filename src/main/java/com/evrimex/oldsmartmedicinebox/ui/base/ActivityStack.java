/*
 * Tracks the activities through the lifecycle callbacks. An activity is added on creation, moved
 * to the end each time it resumes, and removed on destruction. currentActivity therefore returns
 * the most recently resumed live activity. The list lock is shared by reads and updates.
 */
package com.evrimex.oldsmartmedicinebox.ui.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's live activities in the order they were created; the last one is the activity in front.
 * Filled by the lifecycle callbacks that AppLike registers.
 */
public class ActivityStack {

    /**
     * Holds strong references, so removal on destroy is what lets a finished activity be
     * collected.
     */
    private static final List<Activity> activities = new ArrayList<>();

    public static Activity currentActivity() {
        synchronized (activities) {
            // Returns null when no activity is alive, for example before the first one is created.
            return activities.isEmpty() ? null : activities.get(activities.size() - 1);
        }
    }

    public static Application.ActivityLifecycleCallbacks callbacks() {
        return new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                synchronized (activities) {
                    activities.add(activity);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                synchronized (activities) {
                    // Removing and re-adding moves the activity to the end. With [A, B], resuming
                    // A gives [B, A], so currentActivity returns A.
                    activities.remove(activity);
                    activities.add(activity);
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                synchronized (activities) {
                    // ArrayList.remove(Object) uses equals, which is identity for activities, so
                    // only this instance is removed.
                    activities.remove(activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        };
    }
}

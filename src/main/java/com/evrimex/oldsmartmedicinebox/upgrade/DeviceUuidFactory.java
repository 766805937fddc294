/*
 * Gives this installation a random UUID string the first time it is asked, then returns the same
 * value from private preferences. A lock on the class makes the read-check-write sequence atomic
 * across threads in this process, so two simultaneous first calls cannot produce two different
 * ids.
 */
package com.evrimex.oldsmartmedicinebox.upgrade;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * A random id for this install, made on first use and kept in the app's preferences.
 */
public class DeviceUuidFactory {
    private static final String PREFS_FILE = "device_id";
    private static final String PREFS_DEVICE_ID = "device_id";

    private final Context context;

    public DeviceUuidFactory(Context context) {
        this.context = context;
    }

    public String getDeviceUuid() {
        synchronized (DeviceUuidFactory.class) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
            String id = prefs.getString(PREFS_DEVICE_ID, null);
            // The id is missing only on the first call or after the app's data is cleared, and
            // then a new one is made.
            if (id == null) {
                id = UUID.randomUUID().toString();
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so the next call inside or after the lock already sees the id.
                prefs.edit().putString(PREFS_DEVICE_ID, id).apply();
            }
            return id;
        }
    }
}

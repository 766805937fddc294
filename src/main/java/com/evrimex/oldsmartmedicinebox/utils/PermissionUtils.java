package com.evrimex.oldsmartmedicinebox.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions and tells the callback once: granted when all are granted,
 * otherwise denied with the first refused permission. Activities hand the system's answer to
 * onRequestPermissionsResult (BaseActivity does). The storage permission the update download needs
 * is checked and asked for directly; its answer arrives in the activity's onRequestPermissionsResult
 * with the given request code.
 */
public class PermissionUtils {

    private static final int REQUEST_CODE = 0x505;

    private static final String[] STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private static final PermissionUtils instance = new PermissionUtils();

    private PermissionCallback pending;

    public static PermissionUtils getInstance() {
        return instance;
    }

    public void requestPermissions(Activity activity, String[] permissions, PermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            granted(callback, permissions);
        } else {
            pending = callback;
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || pending == null) {
            return;
        }
        PermissionCallback callback = pending;
        pending = null;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                callback.onDenied(permissions[i]);
                return;
            }
        }
        granted(callback, permissions);
    }

    public static boolean hasStoragePermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestStoragePermission(Activity activity, int requestCode) {
        ActivityCompat.requestPermissions(activity, STORAGE, requestCode);
    }

    private static void granted(PermissionCallback callback, String[] permissions) {
        callback.onGranted(TextUtils.join(",", permissions));
        callback.onComplete();
    }

    /**
     * onGranted(String) gets the granted permissions and by default calls onGranted().
     */
    public interface PermissionCallback {
        default void onGranted(String permissionModel) {
            onGranted();
        }

        default void onGranted() {
        }

        default void onDenied(String permissionModel) {
        }

        default void onComplete() {
        }
    }
}

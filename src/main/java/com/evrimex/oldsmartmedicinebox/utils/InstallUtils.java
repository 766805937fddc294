/*
 * Downloads an APK with a shared OkHttp client, checks or requests the right to install packages,
 * and launches the system installer. A download is configured by chaining url, path and callback
 * after download(), then started with start(). OkHttp runs the transfer on its own thread, and
 * every download callback is posted to the main looper. The activity-result flows register a
 * one-off launcher with a fresh key, and each launcher unregisters itself when its result arrives.
 */
package com.evrimex.oldsmartmedicinebox.utils;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the update APK with OkHttp, checks the permission to install packages and starts the
 * system installer. Callbacks arrive on the main thread.
 */
public class InstallUtils {

    public static final String LOG_TAG = "InstallUtils";

    private static final OkHttpClient client = new OkHttpClient();

    private static final Handler main = new Handler(Looper.getMainLooper());

    /**
     * Adds a number to each registry key, because each launcher that is registered at the same
     * time needs a distinct key.
     */
    private static final AtomicInteger resultKeys = new AtomicInteger();

    private String url;
    private String path;
    private DownloadCallback callback;

    /**
     * Returns a new builder. url, path and callback must all be set before start().
     */
    public static InstallUtils download(ComponentActivity activity) {
        return new InstallUtils();
    }

    public InstallUtils url(String url) {
        this.url = url;
        return this;
    }

    public InstallUtils path(String path) {
        this.path = path;
        return this;
    }

    public InstallUtils callback(DownloadCallback callback) {
        this.callback = callback;
        return this;
    }

    public void start() {
        // The callback is captured now, so later calls to callback() do not change where this
        // download reports.
        final DownloadCallback cb = callback;
        final File file = new File(path);
        // onStart runs on the caller's thread before the request is queued. Every later callback
        // arrives through the main handler.
        cb.onStart();
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                main.post(() -> {
                    // A call cancelled through OkHttp is reported as onCancel, and any other
                    // failure as onFail.
                    if (call.isCanceled()) {
                        cb.onCancel();
                    } else {
                        cb.onFail(e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        // A non-2xx response becomes an IOException, so it goes through the same
                        // onFail path as a network error.
                        throw new IOException("HTTP " + response.code());
                    }
                    // contentLength is -1 when the server sends no length, so total can be -1 in
                    // onLoading.
                    final long total = body.contentLength();
                    file.getParentFile().mkdirs();
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buf = new byte[8192];
                        long current = 0;
                        for (int n; (n = in.read(buf)) > 0; ) {
                            out.write(buf, 0, n);
                            current += n;
                            // The running total is copied into a final variable because the posted
                            // lambda cannot capture the loop variable, which changes.
                            final long done = current;
                            // One progress callback is posted for each buffer read, up to 8 KB
                            // each.
                            main.post(() -> cb.onLoading(total, done));
                        }
                    }
                    // Completion is posted only after the inner try has closed the file, so the
                    // path it reports holds the whole APK.
                    main.post(() -> cb.onComplete(file.getAbsolutePath()));
                } catch (final IOException e) {
                    // Read, write or HTTP errors reuse onFailure, so they are posted to the main
                    // thread as onFail as well.
                    onFailure(call, e);
                }
            }
        });
    }

    /**
     * Before Android 8 any app may start the installer; from 8 on the user allows it per app.
     */
    public static void checkInstallPermission(ComponentActivity activity, OkCancelCallback callback) {
        // Calls back at once on the calling thread, with no dialog.
        if (Build.VERSION.SDK_INT < 26 || activity.getPackageManager().canRequestPackageInstalls()) {
            callback.onGranted();
        } else {
            callback.onDenied();
        }
    }

    /**
     * Opens the system screen that allows this app to install packages.
     */
    public static void openInstallSettings(ComponentActivity activity, OkCancelCallback callback) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                Uri.parse("package:" + activity.getPackageName()));
        startForResult(activity, intent, new OkCancelResultListener(callback));
    }

    public static void install(ComponentActivity activity, String path, InstallResultCallback callback) {
        try {
            File file = new File(path);
            Uri uri = Build.VERSION.SDK_INT >= 24
                    ? FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file)
                    : Uri.fromFile(file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            // Without this grant the installer could not read the content uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startForResult(activity, intent, new SuccessResultListener(callback));
        } catch (Exception e) {
            // Errors such as a path outside the FileProvider's paths are logged and reported
            // through the callback instead of being thrown.
            Log.e(LOG_TAG, "install", e);
            callback.onFail(e);
        }
    }

    private static void startForResult(ComponentActivity activity, Intent intent, final ActivityResultListener listener) {
        // The one-element array lets the result lambda reach its own launcher, which is assigned
        // only after register returns.
        final ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
        // Registering straight with the registry needs no lifecycle, so this works at any time,
        // but the launcher must be unregistered by hand, as it is when its result arrives.
        ActivityResultLauncher<Intent> l = activity.getActivityResultRegistry().register(
                LOG_TAG + resultKeys.incrementAndGet(), new ActivityResultContracts.StartActivityForResult(), result -> {
                    launcher[0].unregister();
                    listener.onActivityResult(result.getResultCode(), result.getData());
                });
        launcher[0] = l;
        l.launch(intent);
    }

    /**
     * Calls come in this order: onStart, any number of onLoading, then exactly one of onComplete,
     * onFail or onCancel.
     */
    public interface DownloadCallback {
        void onStart();

        void onLoading(long total, long current);

        void onComplete(String path);

        void onFail(Exception e);

        void onCancel();
    }

    public interface OkCancelCallback {
        void onGranted();

        void onDenied();
    }

    public interface InstallResultCallback {
        void onSuccess();

        void onFail(Exception e);
    }

    public interface ActivityResultListener {
        void onActivityResult(int resultCode, Intent intent);
    }
}

// Stand-in for the Qiniu SDK's UploadManager: not the real library. Uploads a file in one form
// upload (fields token and key, file part file) to the zone's upload host with OkHttp on a
// background thread, and calls the handler on the main thread.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class UploadManager {
    private static final OkHttpClient client = new OkHttpClient();

    private final Configuration config;

    public UploadManager(Configuration config) {
        this.config = config;
    }

    /**
     * A null key lets the server name the file; the handler still gets the key asked for.
     */
    public void put(final File file, final String key, final String token,
                    final UpCompletionHandler complete, UploadOptions options) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ResponseInfo info = upload(file, key, token);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        complete.complete(key, info, info.response);
                    }
                });
            }
        }, "qiniu-upload").start();
    }

    private ResponseInfo upload(File file, String key, String token) {
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", token == null ? "" : token);
        if (key != null) {
            form.addFormDataPart("key", key);
        }
        form.addFormDataPart("file", file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
        Request request = new Request.Builder().url(config.zone.upHost()).post(form.build()).build();
        try (Response response = client.newCall(request).execute()) {
            String body = response.body() == null ? "" : response.body().string();
            JSONObject json = null;
            String error = null;
            try {
                json = new JSONObject(body);
                error = json.optString("error", null);
            } catch (Exception e) {
                error = "not JSON: " + body;
            }
            if (!response.isSuccessful() && error == null) {
                error = response.message();
            }
            return new ResponseInfo(response.code(), json, error);
        } catch (Exception e) {
            return new ResponseInfo(ResponseInfo.NetworkError, null, String.valueOf(e));
        }
    }
}

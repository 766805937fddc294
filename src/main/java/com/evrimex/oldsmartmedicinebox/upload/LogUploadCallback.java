package com.evrimex.oldsmartmedicinebox.upload;

import com.evrimex.oldsmartmedicinebox.AppLike;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Marks a log file as uploaded once the server answers, so the upload is not repeated.
 */
final class LogUploadCallback implements Callback {
    final File file;
    LogUploadCallback(File file){
        this.file=file;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        AppLike.log("upload log failed: " + e.toString());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        response.close();
        // An error status leaves the file unmarked, so it is sent again.
        if (!response.isSuccessful()) {
            AppLike.log("upload log failed: " + response.code());
            return;
        }
        AppLike.log("upload log success");
        // Puts the marker line before the log's content, which is written back after it.
        // isLogUploaded reads the first line back to detect the marker.
        RandomAccessFile randomAccessFile = new RandomAccessFile(file.getAbsolutePath(), "rw");
        byte[] content = new byte[(int) randomAccessFile.length()];
        randomAccessFile.readFully(content);
        randomAccessFile.seek(0);
        randomAccessFile.writeBytes("[FILE_UPLOADED]");
        randomAccessFile.writeBytes("\n");
        randomAccessFile.write(content);
        randomAccessFile.close();
    }
}

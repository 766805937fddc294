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
        AppLike.log("upload log success");
        // Overwrites the first bytes of the file in place rather than inserting. isLogUploaded
        // reads the first line back to detect the marker.
        RandomAccessFile randomAccessFile = new RandomAccessFile(file.getAbsolutePath(), "rw");
        randomAccessFile.seek(0);
        randomAccessFile.writeBytes("[FILE_UPLOADED]");
        randomAccessFile.writeBytes("\n");
        randomAccessFile.close();
    }
}

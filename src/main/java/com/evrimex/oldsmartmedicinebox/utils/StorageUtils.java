package com.evrimex.oldsmartmedicinebox.utils;

import android.content.Context;

import com.evrimex.oldsmartmedicinebox.AppLike;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Where the log files, the patch record and the version record are kept: the app's own files
 * directory.
 */
public class StorageUtils {

    public static String getLogDir() {
        return new File(AppLike.getContext().getFilesDir(), "log").getAbsolutePath();
    }

    public static List<File> listLogFiles(File logDir) {
        List<File> files = new ArrayList<>();
        File[] all = logDir.listFiles();
        if (all != null) {
            for (File file : all) {
                if (file.isFile()) {
                    files.add(file);
                }
            }
        }
        return files;
    }

    /**
     * Oldest first: log files are named by their date (yyyy-MM-dd.log), so the name order is the
     * date order.
     */
    public static void sortFiles(List<File> files) {
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return a.getName().compareTo(b.getName());
            }
        });
    }

    public static File getPatchFile(Context context) {
        return new File(context.getFilesDir(), "patch.dat");
    }

    /**
     * The directory of the version record, or null when it cannot be made.
     */
    public static String getVersionDir(Context context) {
        File dir = new File(context.getFilesDir(), "version");
        return dir.isDirectory() || dir.mkdirs() ? dir.getAbsolutePath() : null;
    }
}

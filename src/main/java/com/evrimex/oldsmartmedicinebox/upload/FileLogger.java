package com.evrimex.oldsmartmedicinebox.upload;

import com.evrimex.oldsmartmedicinebox.utils.StorageUtils;
import com.evrimex.oldsmartmedicinebox.utils.TimeUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

/**
 * 日志处理
 */
final class FileLogger extends Timber.Tree {

    /**
     * Appends each message to a per-day log file and, when that day's file is first created,
     * prunes the log directory.
     */
    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        try {

            // The pattern uses a colon between month and day and ends in milliseconds, so the
            // stamp looks different from the file name date.
            String dateStamp = TimeUtils.format(new Date(), new SimpleDateFormat("yyyy-MM:dd HH:mm:ss.SSS", Locale.CHINA));
            //生成日志目录文件夹目录
            String logDirPath = StorageUtils.getLogDir();
            File logDir = new File(logDirPath);
            if (!logDir.exists()) {
                if (!logDir.mkdirs()) {
                    //创建文件夹失败
                    return;
                }
            }
            // One file per calendar day, e.g. "2024-03-05.log"; that name matches the pruning
            // regex below.
            String newLogFileName = TimeUtils.format(new Date(), new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)) + ".log";
            File logFile = new File(logDir, newLogFileName);
            boolean isNewFile = false;
            if (!logFile.exists()){
                if(!logFile.createNewFile()){
                    return;
                }
                isNewFile = true;
            }
            // Opened in append mode so earlier entries of the same day are kept.
            BufferedWriter writer = new BufferedWriter(new FileWriter(logFile, true));
            // Each entry starts on a new line, so the first line of a new file stays empty until
            // the upload marker is put before it.
            try {
                writer.newLine();
                writer.write(dateStamp + "==>");
                writer.write(message);
                writer.flush();
            } finally {
                writer.close();
            }
            // Pruning runs only once per day, on the write that created the new file.
            if(!isNewFile){
                return;
            }
            //删除不符合日期命名的文件
            List<File> allFiles = StorageUtils.listLogFiles(logDir);
            List<File> undatedFiles = new ArrayList<>();
            for (int i = 0; i < allFiles.size(); i++) {
                File file = allFiles.get(i);
                String filename = file.getName();
                // The unescaped dot matches any character, so "2024-03-05xlog" also counts as a
                // date-named file.
                String regex = "\\d{4}-\\d{2}-\\d{2}.log";
                Pattern p = Pattern.compile(regex);
                Matcher m = p.matcher(filename);
                if (!m.matches()) {
                    undatedFiles.add(file);
                }
            }
            for (File undatedFile : undatedFiles) {
                undatedFile.delete();
            }
            List<File> logFiles = StorageUtils.listLogFiles(logDir);
            StorageUtils.sortFiles(logFiles);
            //截留七天
            // Keeps the last seven entries in sorted order; with 10 files, indexes 0 to 2 are
            // deleted. With seven or fewer files nothing is deleted.
            for (int i = 0; i < logFiles.size()-7 ; i++) {
                File file = logFiles.get(i);
                file.delete();
            }

        } catch (IOException e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        }
    }
}

/*
 * Coordinates startup logging and the uploads of logs, patch records and version records. init
 * stores the context, plants the Timber trees, and then queues three uploads. Each upload is sent
 * asynchronously with OkHttp, and its callback class updates local state once the server answers
 * with a success status: it writes the upload marker, sets the uploaded flag, or removes the file.
 * savePatchInfo and saveVersionInfo write the serialised records that these uploads read back
 * later. uploadLatestLog builds the device id from the static context field, so init has to run
 * before any other call to it.
 */
package com.evrimex.oldsmartmedicinebox.upload;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.evrimex.oldsmartmedicinebox.AppLike;
import com.evrimex.oldsmartmedicinebox.BuildConfig;
import com.evrimex.oldsmartmedicinebox.schedulers.RxSchedulers;
import com.evrimex.oldsmartmedicinebox.skyeye.model.DeviceAccount;
import com.evrimex.oldsmartmedicinebox.skyeye.model.DevicePatch;
import com.evrimex.oldsmartmedicinebox.skyeye.model.VersionInfo;
import com.evrimex.oldsmartmedicinebox.upgrade.DeviceUuidFactory;
import com.evrimex.oldsmartmedicinebox.utils.AppConfig;
import com.evrimex.oldsmartmedicinebox.utils.HashUtils;
import com.evrimex.oldsmartmedicinebox.utils.StringUtils;
import com.evrimex.oldsmartmedicinebox.utils.StorageUtils;
import com.evrimex.oldsmartmedicinebox.utils.SystemInfo;
import com.evrimex.oldsmartmedicinebox.utils.TimeUtils;
import com.evrimex.oldsmartmedicinebox.utils.VersionUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import rx.Emitter;
import rx.Observable;
import timber.log.Timber;

public class UpgradeUploader {
    /**
     * Set only in init. It holds null until init has run, yet uploadLatestLog reads it instead of
     * its own argument.
     */
    private static Context context;

    public static void initLogging() {
        Timber.tag("mbx");
        if (BuildConfig.DEBUG) {
            Timber.plant(new Timber.DebugTree());
        }
        // FileLogger appends each message to a dated file in the log directory, and
        // uploadLatestLog later picks from those files.
        Timber.plant(new FileLogger());
    }

    /**
     * The context is stored first because uploadLatestLog reads the static field when it builds
     * the device id. The three uploads are only queued here; their results arrive later on
     * OkHttp's callback threads, after init has returned.
     */
    public static void init(Application context) {
        UpgradeUploader.context = context;
        initLogging();
        uploadLatestLog(context, true);
        uploadPatchInfo();
        uploadVersionInfo();
    }

    /**
     * 日志上传
     * @param context 上下文
     * @param checkUploadState 为 true 时上传倒数第二个日志文件并跳过已上传的文件，为 false 时始终上传最新的日志文件
     */
    public static void uploadLatestLog(Context context, boolean checkUploadState) {
        // Any exception while the request is being chosen or built lands in the catch below, which
        // logs it and then tries to remove the log directory.
        try {
            final String systemName = SystemInfo.getSystemName();
            final String romName = SystemInfo.getRomName();
            final String appVersion = VersionUtils.getVersionName();
            String logDirPath = StorageUtils.getLogDir();
            final String userAlias = AppConfig.getUserAlias();
            File logDir = new File(logDirPath);
            if (!logDir.exists()) {
                //如果目录都不存在 肯定 不用比较时间了
                return;
            }
            // listFiles returns null when the path is not a directory or cannot be read. Both that
            // case and an empty directory mean there is nothing to send.
            File[] logFilesArray = logDir.listFiles();
            if (logFilesArray == null || logFilesArray.length == 0) {
                return;
            }
            // Arrays.asList wraps the array in a fixed-size list, so sortFiles can reorder its
            // elements but cannot add or remove any.
            List<File> logFiles = Arrays.asList(logFilesArray);
            StorageUtils.sortFiles(logFiles);
            if (logFiles.size() > 0) {
                File sendFile;
                // Without the check, the last file after sorting is sent even if it was uploaded
                // before, and no marker test is made.
                if (!checkUploadState) {
                    //不检查上传状态 始终上传最后一个
                    sendFile = logFiles.get(logFiles.size() - 1);
                } else {
                    // With the check and three sorted files a, b and c, the file picked is b, the
                    // second last. With a single file a, it falls back to a. The file picked is
                    // skipped if its first line already holds the marker.
                    if (logFiles.size() == 1) {
                        sendFile = logFiles.get(logFiles.size() - 1);
                    } else {
                        sendFile = logFiles.get(logFiles.size() - 2);
                    }
                    //进行发送日志之前检查一下
                    if (isLogUploaded(sendFile.getAbsolutePath())) {
                        //已经被上传
                        return;
                    }
                }
                // The request is asynchronous; LogUploadCallback writes the uploaded marker when the
                // server accepts the file.
                OkHttpClient client = new OkHttpClient();
                // The file's bytes are read from disk when the request body is written, so the
                // file has to still exist when OkHttp sends it.
                RequestBody fileBody = RequestBody.create(MediaType.parse("*/*"),
                        sendFile);

                // Each text field goes in its own form part. The input hashed for fileId includes
                // a random UUID, so repeated sends of the same file carry a different input every
                // time.
                RequestBody requestBody = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addPart(
                                Headers.of("Content-Disposition", "form-data; name=\"deviceId\""),
                                RequestBody.create(null, new DeviceUuidFactory(UpgradeUploader.context).getDeviceUuid())
                                )
                        .addPart(
                                Headers.of("Content-Disposition", "form-data; name=\"romName\""),
                                RequestBody.create(null, romName))
                        .addPart(
                                Headers.of("Content-Disposition", "form-data; name=\"systemName\""),
                                RequestBody.create(null, systemName))
                        .addPart(
                                Headers.of("Content-Disposition", "form-data; name=\"userAlias\""),
                                RequestBody.create(null, userAlias))
                        .addPart(
                                Headers.of("Content-Disposition", "form-data; name=\"appVersion\""),
                                RequestBody.create(null, appVersion))
                        .addPart(
                                Headers.of("Content-Disposition", "form-data; name=\"fileName\""),
                                RequestBody.create(null, sendFile.getName()))
                        .addPart(
                                Headers.of("Content-Disposition", "form-data; name=\"fileId\""),
                                RequestBody.create(null, HashUtils.hash(sendFile.getName() + UUID.randomUUID().toString())))
                        .addPart(Headers.of("Content-Disposition",
                                "form-data; name=\"logFile\"; filename=\"" + sendFile.getName() + "\""),
                                fileBody)
                        .build();
                // Posts to the base URL plus /rmtlog/save with the appType header, which the
                // account upload also sets but the patch and version uploads omit.
                Request request = new Request.Builder()
                        .url(AppConfig.getBaseUrl() + "/rmtlog/save")
                        .addHeader("appType", "isp")
                        .post(requestBody)
                        .build();
                // enqueue returns at once. LogUploadCallback writes the marker only after a
                // success status, so a failed send leaves the file eligible on the next check.
                client.newCall(request).enqueue(new LogUploadCallback(sendFile));
            }

        } catch (Exception e) {
            e.printStackTrace();
            AppLike.log("failed to upload latest log ,now debug-log-files will be deleted");
            String logDirPath = StorageUtils.getLogDir();
            File logDir = new File(logDirPath);
            // A missing path or a plain file is left alone; the delete is attempted only on an
            // existing directory.
            if (!logDir.exists()||!logDir.isDirectory()){
                return;
            }
            logDir.delete();
        }
    }

    /**
     * 用于将用户账号信息上传至服务器
     *
     * @param deviceAccountInfo 用户信息存储bean
     */
    public static void uploadAccountInfo(DeviceAccount deviceAccountInfo) {
        // Serialises the account bean to JSON with Gson and posts it to /account/report.
        // AccountUploadCallback only logs the outcome, so a lost report is not retried.
        OkHttpClient httpClient = new OkHttpClient();
        Gson gson = new Gson();
        String json = gson.toJson(deviceAccountInfo);
        MediaType type = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(type, json);
        String url = AppConfig.getBaseUrl() + "/account/report";
        Request request = new Request.Builder()
                .url(url)
                .addHeader("appType", "isp")
                .post(body)
                .build();
        httpClient.newCall(request).enqueue(new AccountUploadCallback());
    }

    /**
     * 保存需要上传的补丁信息
     *
     * @param devicePatch 补丁信息
     */
    public static void savePatchInfo(DevicePatch devicePatch) {
        // Replaces the stored patch record with Java serialisation. uploadPatchInfo reads it back
        // with readObject, so DevicePatch's serialised form has to stay readable across builds. IO
        // failures are logged and not rethrown, so PatchUploadCallback cannot tell whether the
        // uploaded flag reached disk.
        try {
            File oldFile = StorageUtils.getPatchFile(AppLike.getContext());
            if (oldFile.exists()) {
                oldFile.delete();
            }
            // The path is fetched again after the delete, so createNewFile runs unless the delete
            // failed.
            File patchFile = StorageUtils.getPatchFile(AppLike.getContext());
            if (!patchFile.exists()) {
                patchFile.createNewFile();
            }
            ObjectOutputStream pos = new ObjectOutputStream(new FileOutputStream(patchFile));
            try {
                pos.writeObject(devicePatch);
                pos.flush();
            } finally {
                pos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            AppLike.log("failed to save new patch :" + e);
        }
    }

    /**
     * Runs VersionSaveAction on the schedulers given by RxSchedulers.applySchedulers and
     * subscribes with no handlers. SaveVersionErrorHandler turns a write error into an empty
     * stream, so the handler-less subscribe never receives an error. The method returns before the
     * file is written.
     */
    public static void saveVersionInfo(VersionInfo versionInfo) {
        Observable.create(new VersionSaveAction(versionInfo), Emitter.BackpressureMode.BUFFER)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new SaveVersionErrorHandler())
                .subscribe();
    }


    /**
     * 日志文件第一行存储上传标识
     *
     * @param absolutePath 日志file path
     * @return 返回状态
     */
    private static boolean isLogUploaded(String absolutePath) {
        // Only the first line is read. LogUploadCallback writes the marker followed by a newline
        // at the very start of the file, and readLine stops at that newline, so the comparison is
        // with the exact marker. If the file cannot be opened or read, it counts as not uploaded
        // and is sent.
        try {
            // Opening in rw mode creates the file if it is missing.
            RandomAccessFile randomAccessFile = new RandomAccessFile(absolutePath, "rw");
            randomAccessFile.seek(0);
            String hasUploaded = randomAccessFile.readLine();
            randomAccessFile.close();
            if (StringUtils.equals("[FILE_UPLOADED]", hasUploaded)) {
                return true;
            }
            return false;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 用于上传软件补丁信息至服务器
     */
    public static void uploadPatchInfo() {
        // Reads the patch saved by savePatchInfo and posts it as JSON to /upgrade/patch/upload
        // only while its uploaded flag is false. PatchUploadCallback sets the flag and saves the
        // record again, so a patch is resent on each start until one upload succeeds.
        try {
            //先取出来再判断
            File patchFile = StorageUtils.getPatchFile(AppLike.getContext());
            if (!patchFile.exists()) {
                AppLike.log("patch info not exist!");
                return;
            }
            ObjectInputStream oin = new ObjectInputStream(new FileInputStream(patchFile));
            DevicePatch devicePatch = (DevicePatch) oin.readObject();
            oin.close();
            // The flag that is persisted after a successful upload stops resending on later
            // starts.
            if (devicePatch.isUploaded()) {
                AppLike.log("patch info has already uploaded");
                return;
            }
            OkHttpClient httpClient = new OkHttpClient();
            Gson gson = new Gson();
            String json = gson.toJson(devicePatch);
            MediaType type = MediaType.parse("application/json; charset=utf-8");
            RequestBody body = RequestBody.create(type, json);
            String url = AppConfig.getBaseUrl() + "/upgrade/patch/upload";
            Request request = new Request.Builder()
                    .url(url)
                    .post(body)
                    .build();
            httpClient.newCall(request).enqueue(new PatchUploadCallback(devicePatch));
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }


    }

    /**
     * 用于上传版本软件更新信息至服务器
     */
    private static void uploadVersionInfo() {
        // Reads the version.dat record written by VersionSaveAction and compares its new version
        // with the running app's version name. That comparison decides whether the record is sent
        // and what VersionUploadCallback does afterwards.
        try {
            String appVersion = VersionUtils.getVersionName();
            String versionDir = StorageUtils.getVersionDir(AppLike.getContext());
            // Without a version directory there is nothing to read, so the upload is skipped
            // silently.
            if (StringUtils.isEmpty(versionDir)) {
                return;
            }
            File versionFile = new File(versionDir, "version.dat");
            if (!versionFile.exists()) {
                AppLike.log("version file not exists!");
                return;
            }
            ObjectInputStream ois = new ObjectInputStream(new FileInputStream(versionFile));
            VersionInfo versionInfo = (VersionInfo) ois.readObject();
            ois.close();
            // A match means the new version is now installed, so the record is stamped with the
            // current time and always sent. For example, running 2.1 with a record for 2.1 sends
            // it with an install time. Running 2.0 with a record for 2.1 sends it only while its
            // uploaded flag is false.
            if (StringUtils.equals(appVersion, versionInfo.getNewVersion())) {
                versionInfo.setInstalledTime(TimeUtils.now());
            } else {
                if (versionInfo.isUploaded()) {
                    AppLike.log("new version is not installed ,while the file has already uploaded");
                    return;
                }
            }
            OkHttpClient httpClient = new OkHttpClient();
            Gson gson = new Gson();
            String json = gson.toJson(versionInfo);
            MediaType type = MediaType.parse("application/json; charset=utf-8");
            RequestBody body = RequestBody.create(type, json);
            String url = AppConfig.getBaseUrl() + "/upgrade/version/upload";
            Request request = new Request.Builder()
                    .url(url)
                    .post(body)
                    .build();
            // The running version and the file are passed to the callback, which on success
            // decides between deleting the file and setting the flag.
            httpClient.newCall(request).enqueue(new VersionUploadCallback(
                    appVersion,
                    versionInfo,
                    versionFile
            ));
        } catch (IOException e) {
            e.printStackTrace();
            AppLike.log("failed to save new version info :" + e);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            AppLike.log("failed to save new version info :" + e);
        }
    }


}

/*
 * Tests UpgradeUploader's dated log files and its uploads of logs, patch info and version records,
 * against an in-process backend. Log files sit in StorageUtils' log directory, named
 * yyyy-MM-dd.log. Uploads are checked through lists the server fills per endpoint path. Saved
 * records are checked by reading them back with Java serialisation through saved(). Many calls
 * finish in the background, so tests poll with waitUntil rather than asserting at once.
 */
package com.evrimex.oldsmartmedicinebox.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import backend.BackendServer;

import com.evrimex.oldsmartmedicinebox.AppLike;
import com.evrimex.oldsmartmedicinebox.TestSupport;
import com.evrimex.oldsmartmedicinebox.skyeye.model.DevicePatch;
import com.evrimex.oldsmartmedicinebox.skyeye.model.VersionInfo;
import com.evrimex.oldsmartmedicinebox.utils.AppConfig;
import com.evrimex.oldsmartmedicinebox.utils.StorageUtils;
import com.evrimex.oldsmartmedicinebox.utils.VersionUtils;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.Emitter;
import rx.Observable;

/** The start-up logging and uploads (AppLike's start has already run UpgradeUploader.init). */
@RunWith(RobolectricTestRunner.class)
public class UpgradeUploaderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final File logDir = new File(StorageUtils.getLogDir());
    /**
     * Today's log file, named with the same yyyy-MM-dd pattern as the dated files the tests
     * create.
     */
    private final File today = new File(logDir, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()) + ".log");
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        // The directory must exist before the tests create dated files in it.
        logDir.mkdirs();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void logLineLandsInTodaysFileAndEighthFilePrunesTheOldest() throws IOException {
        today.delete(); // the start already logged today: the day begins afresh
        // Seven old files plus the new one for today make eight; logging removes the oldest by
        // name, the day-01 file, and keeps day 02.
        for (int day = 1; day <= 7; day++) {
            assertTrue(new File(logDir, "2000-01-0" + day + ".log").createNewFile());
        }
        AppLike.log("hello");
        assertTrue(read(today).contains("==>hello"));
        assertFalse(new File(logDir, "2000-01-01.log").exists());
        assertTrue(new File(logDir, "2000-01-02.log").exists());
    }

    @Test
    public void secondNewestLogIsUploadedThenMarkedAndNotSentAgain() throws Exception {
        TestSupport.logIn(server, "13800000001");
        File yesterday = new File(logDir, "2000-01-01.log");
        // Today's file, written at start-up, is newer, so this dated file is the second newest and
        // the one that gets sent.
        Files.write(yesterday.toPath(), "\n2000-01:01 08:00:00.000==>yesterday".getBytes());
        // The server appends one map per posted log to this list.
        List<Map<String, String>> logs = server.state.data(null, "rmtlog/save", ArrayList::new);
        UpgradeUploader.uploadLatestLog(app, true);
        // A successful upload adds a marker as the file's first line, so waiting on it means the
        // request has finished.
        TestSupport.waitUntil(() -> read(yesterday).startsWith("[FILE_UPLOADED]\n"));
        assertEquals("2000-01-01.log", logs.get(0).get("fileName"));
        assertEquals(AppConfig.getUserId(), logs.get(0).get("userAlias"));
        assertTrue(logs.get(0).get("logFile").contains("==>yesterday"));

        // The second call sees the marker and posts nothing; the short sleep gives any stray
        // upload time to arrive before the count is checked.
        UpgradeUploader.uploadLatestLog(app, true);
        Thread.sleep(300);
        assertEquals(1, logs.size());
    }

    @Test
    public void savedPatchIsUploadedOnce() {
        File patchFile = StorageUtils.getPatchFile(app);
        List<String> patches = server.state.data(null, "upgrade/patch/upload", ArrayList::new);
        UpgradeUploader.savePatchInfo(new DevicePatch());
        UpgradeUploader.uploadPatchInfo();
        // The saved file is polled until it holds a DevicePatch flagged as uploaded, which shows
        // the first upload went through.
        TestSupport.waitUntil(() -> saved(patchFile) instanceof DevicePatch && ((DevicePatch) saved(patchFile)).isUploaded());

        // A second upload only logs that the patch info was already sent, so the server list keeps
        // one entry.
        UpgradeUploader.uploadPatchInfo();
        assertTrue(read(today).contains("==>patch info has already uploaded"));
        assertEquals(1, patches.size());
    }

    /** Saves a version record whose new version is the one installed, and waits until it is on disk. */
    private File savedRecordOfThisVersion() {
        File record = new File(StorageUtils.getVersionDir(app), "version.dat");
        VersionInfo info = new VersionInfo();
        info.setNewVersion(VersionUtils.getVersionName());
        // Saving is asynchronous, hence the wait until the record can be read back.
        UpgradeUploader.saveVersionInfo(info);
        TestSupport.waitUntil(() -> saved(record) != null);
        return record;
    }

    @Test
    public void savedVersionRecordIsUploadedWithItsInstallTimeOnTheNextStart() {
        File record = savedRecordOfThisVersion();

        // Running init again stands for a new start: it uploads the record and deletes it once the
        // upload succeeds.
        UpgradeUploader.init(app);
        TestSupport.waitUntil(() -> !record.exists());
        List<String> versions = server.state.data(null, "upgrade/version/upload", ArrayList::new);
        assertEquals(1, versions.size());
        assertTrue(JsonParser.parseString(versions.get(0)).getAsJsonObject().get("installedTime").getAsLong() > 0);
    }

    @Test
    public void versionRecordRefusedByTheServerIsKept() {
        File record = savedRecordOfThisVersion();

        // Every request goes to an extra path the server does not serve; the wait ends once the
        // record is gone or the 404 is logged, and only the kept record passes.
        AppConfig.setBaseUrl(server.url() + "gone"); // a path the server does not serve: 404
        UpgradeUploader.init(app);
        TestSupport.waitUntil(() -> !record.exists() || read(today).contains("==>failed to upload version info :404"));
        assertTrue(record.exists());
    }

    @Test
    public void savingWithoutAVersionDirectoryEndsEmpty() throws IOException {
        File dir = new File(app.getFilesDir(), "version");
        dir.delete();
        assertTrue(dir.createNewFile()); // a file where the directory should be: no directory to be had
        // The save action runs directly as an Observable; with no directory it completes without
        // emitting, so the list is empty, and the timeout fails the test if it never completes.
        List<Boolean> saved = Observable.create(new VersionSaveAction(new VersionInfo()), Emitter.BackpressureMode.BUFFER)
                .toList().timeout(5, TimeUnit.SECONDS).toBlocking().single();
        assertTrue(saved.isEmpty());
    }

    private static String read(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The object saved in the file, or null while it is missing or being written. */
    private static Object saved(File file) {
        // Any failure, including a partly written stream, gives null, so polling simply tries
        // again.
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }
}

/*
 * Drives InstallActivity under Robolectric through its cache, version-check and self-update flows,
 * with a test BackendServer for tests that need a logged-in session. openLoggedIn starts the
 * server and logs in a phone number before the activity is created, and tearDown stops whichever
 * server a test started. The update tests lower the package's versionName to "0.9.0" so that the
 * server offers an upgrade dialog. They then follow it through the storage permission request, the
 * download progress dialog, the install-permission prompt and the installer intent.
 */
package com.evrimex.oldsmartmedicinebox.ui.install;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import backend.BackendServer;

import com.evrimex.oldsmartmedicinebox.R;
import com.evrimex.oldsmartmedicinebox.TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class InstallActivityTest {
    /**
     * Stays null in tests that never call openLoggedIn, such as the cache test, which is why
     * tearDown checks it.
     */
    private BackendServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * The server and login come before setupActivity, so the activity is created with a session
     * already stored; the server is kept in the field so tearDown can stop it.
     */
    private InstallActivity openLoggedIn() {
        server = TestSupport.startServer();
        TestSupport.logIn(server, "13800000014");
        return Robolectric.setupActivity(InstallActivity.class);
    }

    /**
     * Casts whatever view is found to TextView, so an id naming another kind of view throws
     * ClassCastException.
     */
    private static String text(Object view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void cacheSizeIsShownAndCleared() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A 2048-byte file is expected to be shown as "2.00KB", that is 2048 / 1024 with two
        // decimals.
        Files.write(new File(app.getCacheDir(), "img.cache").toPath(), new byte[2048]);
        InstallActivity activity = Robolectric.setupActivity(InstallActivity.class);
        assertEquals("2.00KB", text(activity.findViewById(R.id.cache_txt)));

        // Clicking the cache row clears the directory; the toast and the "0B" label confirm it.
        activity.findViewById(R.id.cache).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take clicks again
        assertEquals("清理成功", ShadowToast.getTextOfLatestToast());
        assertEquals("0B", text(activity.findViewById(R.id.cache_txt)));
    }

    @Test
    public void updateCheckWithNewestVersionSaysSo() {
        InstallActivity activity = openLoggedIn();
        // Without a versionName override the screen shows "1.0.0", and the server has nothing
        // newer, so the toast reports the current version as the latest.
        assertEquals("1.0.0", text(activity.findViewById(R.id.edition_txt)));
        activity.findViewById(R.id.edition).performClick();
        // The check goes to the server off the main thread, so the test polls for the toast
        // instead of asserting at once.
        TestSupport.waitUntil(() -> "当前版本为最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void updateWithStorageRefusedDownloadsNothing() {
        Application app = RuntimeEnvironment.getApplication();
        // Lowering the installed versionName to "0.9.0" makes the server's version newer, so the
        // check opens the upgrade dialog.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9.0";
        InstallActivity activity = openLoggedIn();
        activity.findViewById(R.id.edition).performClick();
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog upgrade = ShadowDialog.getLatestDialog();
        upgrade.findViewById(R.id.affirm).performClick();
        // The activity asks for both storage permissions together, with the write permission at
        // index 1.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[1]);

        // Simulates the user refusing both permissions for request code 100; because the latest
        // dialog is still the upgrade dialog, no progress dialog opened and no download started.
        activity.onRequestPermissionsResult(100, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals(upgrade, ShadowDialog.getLatestDialog());
    }

    @Test
    public void updateFromOlderVersionDownloadsAndInstalls() throws Exception {
        // The APK path is fixed when InstallActivity loads: keep external storage there, as on a device.
        File apk = new File(InstallActivity.UPDATE_APK_PATH);
        // Two getParentFile calls climb from the APK to its grandparent directory; for a path such
        // as /root/dir/update.apk, external storage becomes /root.
        ShadowEnvironment.setExternalStorageDirectory(apk.getParentFile().getParentFile().toPath());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9.0";
        // Granting storage up front means the affirm click starts the download without a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        InstallActivity activity = openLoggedIn();
        activity.findViewById(R.id.edition).performClick();
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null);

        ShadowDialog.getLatestDialog().findViewById(R.id.affirm).performClick();
        // The affirm click opens the progress dialog, which is now the latest one.
        Dialog progress = ShadowDialog.getLatestDialog();
        TestSupport.waitUntil(() -> "下载成功".equals(text(progress.findViewById(R.id.tv_info))));
        assertEquals("100%", text(progress.findViewById(R.id.schedule)));
        // The saved file must match, byte for byte, what the server holds under "update.apk".
        assertArrayEquals(server.state.files.get("update.apk"), Files.readAllBytes(apk.toPath()));

        // Installing needs the user's permission first: the settings screen, then the installer.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("必须授权才能安装APK，请设置允许安装", text(ask.findViewById(android.R.id.message)));
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the button click posted to the main thread before the test looks for the
        // started activity.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult settings = shadow.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.intent.getAction());
        // Returning RESULT_OK for the settings intent lets the activity go on to the installer,
        // whose intent carries the APK mime type.
        shadow.receiveResult(settings.intent, Activity.RESULT_OK, null);
        assertEquals("application/vnd.android.package-archive",
                shadow.getNextStartedActivityForResult().intent.getType());
    }
}

/*
 * Robolectric tests for the reminder-and-prescription screen and the upload screen it opens, run
 * against an in-process backend. Each test logs a user in, and most then call open(). open() saves
 * settings straight through the task API: two reminders, the given phones, and prescription keys
 * whose files are already seeded on the server. It then builds the activity and waits until the
 * load has checked remind_2. stored() reads the settings back through the account API, so tests
 * can check what a submit or a delete saved. Photo pages are GridViews inside the view pager,
 * fetched with page() once the pager has added them.
 */
package com.evrimex.oldsmartmedicinebox.ui.pharmacy;

import static com.evrimex.oldsmartmedicinebox.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import backend.BackendServer;

import com.evrimex.oldsmartmedicinebox.AppLike;
import com.evrimex.oldsmartmedicinebox.R;
import com.evrimex.oldsmartmedicinebox.TestSupport;
import com.evrimex.oldsmartmedicinebox.ui.box.info.RemindSet;
import com.evrimex.oldsmartmedicinebox.ui.pharmacy.info.FileInfo;
import com.evrimex.oldsmartmedicinebox.ui.pharmacy.info.UpdateRemindSetReq;
import com.evrimex.oldsmartmedicinebox.ui.widget.ImageUploadLayout;
import com.evrimex.oldsmartmedicinebox.ui.widget.upload.StateUpload;
import com.evrimex.oldsmartmedicinebox.utils.AppConfig;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddPharmacyActivityTest {
    /**
     * A small image kept in memory, used both as the server's file for each seeded key and as the
     * content of the photos picked in the upload test.
     */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    /**
     * Holds the picked photo files for one test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private BackendServer server;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        TestSupport.logIn(server, "13800138000");
    }

    @After
    public void tearDown() {
        // lets ButterKnife's debouncing take clicks again in the next test
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** Saves settings with two reminders, the given phones and prescriptions, and opens the screen on them. */
    private AddPharmacyActivity open(String phones, String keys) {
        // A trailing comma adds no empty key, since String.split drops trailing empty strings:
        // "p1,p2," gives p1 and p2.
        for (String key : keys.split(",")) {
            server.state.files.put(key, PNG);
        }
        UpdateRemindSetReq req = new UpdateRemindSetReq();
        req.setMedicineboxSN(AppConfig.getUserId());
        req.setRemindPhones(phones);
        req.setRemindTimes(2);
        req.setPrescriptionUrls(keys);
        // Blocking on the save makes sure the activity built next loads these settings and not the
        // defaults.
        AppLike.getTaskApi().updateRemindSet(req).toBlocking().first();
        AddPharmacyActivity activity = Robolectric.buildActivity(AddPharmacyActivity.class).setup().get();
        // remind_2 is checked only once the loaded reminder count of 2 has reached the screen.
        waitUntil(() -> activity.remind_2.isChecked());
        return activity;
    }

    private RemindSet stored() {
        // getData comes back as a plain Object; writing it to JSON and parsing that into RemindSet
        // gives typed access to its fields.
        Object data = AppLike.getAccountApi().getRemindSet(AppConfig.getUserId()).toBlocking().first().getData();
        return new Gson().fromJson(new Gson().toJson(data), RemindSet.class);
    }

    private static List<String> ids(List<FileInfo> files) {
        return files.stream().map(FileInfo::getId).collect(Collectors.toList());
    }

    private static GridView page(AddPharmacyActivity activity, int index) {
        // The pager adds page views after layout, so the wait lets the index exist before it is
        // cast to a GridView.
        waitUntil(() -> activity.view_pager.getChildCount() > index);
        return (GridView) activity.view_pager.getChildAt(index);
    }

    @Test
    public void loadsRemindersPhonesAndPhotoPages() {
        // Seven keys, with a trailing comma: six fill the first page and the seventh opens a
        // second one, as the asserts below check.
        AddPharmacyActivity activity = open("13800000001,13900000002", "p1,p2,p3,p4,p5,p6,p7,");

        assertEquals(View.VISIBLE, activity.iv_remind_2.getVisibility());
        assertEquals(View.GONE, activity.no_iv.getVisibility());
        // The comma-separated phones are split across the two phone fields in order.
        assertEquals("13800000001", activity.et_phone.getText().toString());
        assertEquals("13900000002", activity.et_phone_1.getText().toString());
        assertEquals(2, activity.view_pager.getAdapter().getCount());
        assertEquals(6, page(activity, 0).getAdapter().getCount());
        assertEquals(1, page(activity, 1).getAdapter().getCount());
    }

    @Test
    public void choosingThreeRemindersAndSubmittingStoresThem() {
        AddPharmacyActivity activity = open("13800000001", "p1,");

        // Choosing three unchecks two, so the reminder options act as a single choice.
        activity.remind_3.performClick();
        assertFalse(activity.remind_2.isChecked());
        assertEquals(View.VISIBLE, activity.iv_remind_3.getVisibility());
        activity.findViewById(R.id.submit).performClick();

        waitUntil(() -> ShadowToast.showedToast("提交成功"));
        RemindSet set = stored();
        assertEquals(3, set.getRemindTimes().intValue());
        assertEquals("13800000001", set.getRemindPhones());
    }

    @Test
    public void badPhoneIsRefused() {
        AddPharmacyActivity activity = open("", "p1,");

        // A seven-digit number in the second field, while the first is empty because no phones
        // were saved.
        activity.et_phone_1.setText("1380013");
        activity.findViewById(R.id.submit).performClick();

        assertEquals("不符合手机号码格式,请重新填写手机号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addingPhotosUploadsThemAndSubmitSendsTheIdsOfThoseNotDeleted() throws Exception {
        AddPharmacyActivity activity = open("", "p1,");
        // add_prescription starts the upload screen for result with request code 200; the test
        // builds that screen from the same intent, so its result can be fed back later.
        activity.findViewById(R.id.add_prescription).performClick();
        ShadowActivity.IntentForResult toUpload = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(200, toUpload.requestCode);
        UploadServiceActivity upload = Robolectric.buildActivity(UploadServiceActivity.class, toUpload.intent).setup().get();
        // Waits until the upload screen has set qiniuToken before any photo is added.
        waitUntil(() -> upload.qiniuToken != null);

        // With storage permissions granted, add_image goes straight to the gallery pick.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        upload.findViewById(R.id.add_image).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(upload).getNextStartedActivityForResult();
        // Three temp files holding the image, each marked compressed, with its compress path equal
        // to its path.
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            File file = tmp.newFile("photo" + i + ".png");
            Files.write(file.toPath(), PNG);
            LocalMedia media = new LocalMedia();
            media.setPath(file.getPath());
            media.setCompressPath(file.getPath());
            media.setCompressed(true);
            picked.add(media);
        }
        // PictureSelector.putIntentResult packs the list the way the gallery returns it.
        shadowOf(upload).receiveResult(gallery.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        // Each picked photo gets its own tile tagged by position, 0 to 2, and starts in the
        // uploading state with its progress bar shown.
        assertEquals(3, upload.gridLayout.getChildCount());
        ImageUploadLayout first = (ImageUploadLayout) upload.gridLayout.findViewWithTag(0);
        assertEquals(StateUpload.UploadState.STATE_UPLOADING, first.getState());
        assertEquals(View.VISIBLE, first.findViewById(R.id.progressBar).getVisibility());
        // All three uploads must finish before any delete, so that fileInfos holds every photo.
        waitUntil(() -> upload.fileInfos.size() == 3);
        // Deleting tags 0 and 2 leaves only photo1 in the grid and in fileInfos, and its key is
        // already on the server.
        upload.gridLayout.findViewWithTag(0).findViewById(R.id.bt_delete).performClick();
        upload.gridLayout.findViewWithTag(2).findViewById(R.id.bt_delete).performClick();
        assertEquals(1, upload.gridLayout.getChildCount());
        assertEquals(1, upload.fileInfos.size());
        assertEquals(new File(tmp.getRoot(), "photo1.png").getPath(), upload.fileInfos.get(0).getFilePath());
        List<String> keys = ids(upload.fileInfos);
        assertTrue(server.state.files.containsKey(keys.get(0)));

        // upload_done finishes the upload screen with a result; since the two activities were
        // built separately, the test forwards that result code and intent by hand.
        upload.findViewById(R.id.upload_done).performClick();
        shadowOf(activity).receiveResult(toUpload.intent, shadowOf(upload).getResultCode(), shadowOf(upload).getResultIntent());
        // The seeded p1 plus the one photo kept makes two.
        assertEquals(2, activity.prescriptions.size());
        assertEquals(2, page(activity, 0).getAdapter().getCount());
        activity.findViewById(R.id.submit).performClick();

        waitUntil(() -> ShadowToast.showedToast("提交成功"));
        List<String> expected = new ArrayList<>();
        expected.add("p1");
        expected.addAll(keys);
        // The seeded keys come first, followed by the new ones in upload order.
        assertEquals(expected, ids(stored().getPrescriptions()));
    }

    @Test
    public void addingIsOpenBeforeTheSettingsLoadAndClosedAtAHundredPhotos() {
        // The server is stopped before the build, so the load fails with a toast, yet
        // add_prescription still starts UploadServiceActivity.
        server.stop();
        AddPharmacyActivity activity = Robolectric.buildActivity(AddPharmacyActivity.class).setup().get();
        waitUntil(() -> ShadowToast.shownToastCount() > 0);
        activity.findViewById(R.id.add_prescription).performClick();
        ShadowActivity.IntentForResult toUpload = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(UploadServiceActivity.class.getName(), toUpload.intent.getComponent().getClassName());

        // A hundred file infos carrying only ids are returned as JSON under fileInfos, filling the
        // list to the limit.
        List<FileInfo> uploaded = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            FileInfo file = new FileInfo();
            file.setId("k" + i);
            uploaded.add(file);
        }
        shadowOf(activity).receiveResult(toUpload.intent, Activity.RESULT_OK,
                new Intent().putExtra("fileInfos", new Gson().toJson(uploaded)));
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take clicks again
        activity.findViewById(R.id.add_prescription).performClick();
        // At a hundred photos, the second click shows the limit toast and starts no activity.
        assertEquals("最多上传100张处分", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void deletingAPhotoAfterConfirmingRemovesItAtTheServer() {
        AddPharmacyActivity activity = open("", "p1,p2,");
        GridView grid = page(activity, 0);

        // getView with no convertView builds a fresh row for position 0; its delete button opens a
        // confirmation dialog, and affirm carries out the delete.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.bt_delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.affirm).performClick();

        // The page drops to one photo at once, while the server copy changes later, hence the wait
        // that follows.
        assertEquals(1, page(activity, 0).getAdapter().getCount());
        waitUntil(() -> stored().getPrescriptions().size() == 1);
        assertEquals("p2", stored().getPrescriptions().get(0).getId());
    }
}

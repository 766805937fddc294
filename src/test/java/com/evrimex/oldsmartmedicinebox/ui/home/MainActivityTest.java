/*
 * Runs MainActivity against a server replacement, with PHONE logged in and a box bound in setUp.
 * The box stays in review until its first my-box read, so home(false) leaves it pending, while
 * home(true) reads it once first. The tests move the main looper's clock forward to fire the
 * five-second status poll and drive the side menu with drawn frames. They click dialogs and hand
 * back results from the frame and avatar pickers. They then check the server's box, users,
 * sessions and files. The unbind and logout flows also confirm that no other screen opens for 15 s
 * afterwards.
 */
package com.evrimex.oldsmartmedicinebox.ui.home;

import static com.evrimex.oldsmartmedicinebox.TestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import backend.BoxRoutes;
import backend.State;

import com.evrimex.oldsmartmedicinebox.AppLike;
import com.evrimex.oldsmartmedicinebox.R;
import com.evrimex.oldsmartmedicinebox.TestSupport;
import com.evrimex.oldsmartmedicinebox.ui.home.view.CoordinatorMenu;
import com.evrimex.oldsmartmedicinebox.ui.login.LoginActivity;
import com.evrimex.oldsmartmedicinebox.utils.DisplayUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;

/** Home screen from MainActivity against the server replacement: box status, avatar, frame, unbind and logout. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The phone used for login, which is also the key into the server's users and per-phone data.
     */
    private static final String PHONE = "13800000001";

    /**
     * Holds the file that a picked avatar is written to; JUnit removes it after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private BackendServer server;
    /**
     * Kept so that loginStaysAlone can destroy home by hand.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        TestSupport.logIn(server, PHONE);
        // a newly bound box is in review until its first my-box read
        AppLike.getAccountApi().bindBox("药箱", "SN1").toBlocking().first();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private BoxRoutes.Box box() {
        AtomicReference<BoxRoutes.Box> ref = server.state.data(PHONE, "box", AtomicReference::new);
        return ref.get();
    }

    /**
     * Moves the looper's fake clock forward, running every task that falls due in that time, such
     * as the five-second poll.
     */
    private static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * With approved set, a my-box read ends the review before home opens, so the first load
     * already shows a bound box; the wait ends once the box label has any text.
     */
    private MainActivity home(boolean approved) {
        if (approved) {
            AppLike.getAccountApi().getMyBox().toBlocking().first();
        }
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = controller.get();
        waitUntil(() -> !text(a, R.id.medicine_name).isEmpty());
        return a;
    }

    /** Clicks the menu button and lets frames run (drawn here, as the screen would) until the menu rests open. */
    private static void openMenu(MainActivity a) {
        a.findViewById(R.id.button4).performClick();
        View root = a.getWindow().getDecorView();
        // Each frame draws into an off-screen bitmap the size of the decor view; at most 100
        // frames of 16 ms, about 1.6 s, run before the assertion.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 100 && !a.mCoordinatorMenu.isMenuOpen(); i++) {
            advance(16);
            root.draw(canvas);
        }
        assertTrue(a.mCoordinatorMenu.isMenuOpen());
    }

    /** Login opens over the cleared task, which destroys home; 15 s on, nothing else has been opened. */
    private void loginStaysAlone(Intent login) throws InterruptedException {
        LoginActivity shown = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        shadowOf(shown).getNextStartedActivity(); // its permission request
        // Home is destroyed by hand, as the cleared task would do; after this, any poll still
        // running would show up as a started activity.
        controller.pause().stop().destroy();
        // Thirty steps of 500 ms plus the final 500 ms cover 15.5 s of looper time, three full
        // poll periods and more.
        for (int i = 0; i < 30; i++) {
            advance(500);
            Thread.sleep(50); // lets a request that the poll sent be answered
        }
        advance(500);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * Clicks a view in the most recent dialog, then idles so its click handler runs.
     */
    private static void clickInDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A drawable that is not a bitmap, such as a placeholder, gives null, so waits on it keep
     * polling.
     */
    private static Bitmap bitmapOf(Drawable d) {
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
    }

    /**
     * Encodes a blank RGB image of the given size as PNG bytes, used both as a served file and as
     * the picked avatar.
     */
    private static byte[] png(int width, int height) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    /**
     * The pending box shows its binding label with the status row gone. After one poll the box
     * shows as approved and online, boxStatus 0 then shows offline, and auditStatus 2 falls back
     * to the scan-to-bind label and hides the status again.
     */
    @Test
    public void boxStatusFollowsTheServerEveryFiveSeconds() {
        MainActivity a = home(false);
        assertEquals("绑定中", text(a, R.id.medicine_name));
        assertEquals(View.GONE, a.box_type.getVisibility());

        // One poll period later, the server reports the box as approved and online.
        advance(5000);
        waitUntil(() -> text(a, R.id.medicine_name).equals("解绑药箱"));
        assertEquals("在线", text(a, R.id.box_type_tv));
        assertEquals(View.VISIBLE, a.box_type.getVisibility());

        // Changed directly in the server state; the next poll picks it up.
        box().boxStatus = 0;
        advance(5000);
        waitUntil(() -> text(a, R.id.box_type_tv).equals("离线"));

        box().auditStatus = 2;
        advance(5000);
        waitUntil(() -> text(a, R.id.medicine_name).equals("扫码绑定"));
        assertEquals(View.GONE, a.box_type.getVisibility());
    }

    /**
     * Without an approved box, the menu entry only shows a toast and starts nothing.
     */
    @Test
    public void menuEntryWithoutBoundBoxOnlyShowsToast() {
        MainActivity a = home(false);
        a.findViewById(R.id.item_1).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take clicks again
        assertEquals("暂未成功添加药箱，无法使用此功能", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void avatarFromUserInfoReachesTheImageView() throws Exception {
        // Serves a 7 by 5 PNG and points the user's avatar URL at it; a width of 7 tells this
        // image apart from any default.
        server.state.files.put("me.png", png(7, 5));
        server.state.users.get(PHONE).headImgUrl = server.url() + "files/me.png";
        MainActivity a = home(true);
        waitUntil(() -> bitmapOf(a.iv_avatar.getDrawable()) != null && bitmapOf(a.iv_avatar.getDrawable()).getWidth() == 7);
        // This user has no frame, so the frame view stays gone.
        assertEquals(View.GONE, a.image_bg.getVisibility());
    }

    @Test
    public void pickedFrameIsSavedAndHomeShowsIt() {
        MainActivity a = home(true);
        openMenu(a);
        a.iv_avatar.performClick();
        clickInDialog(R.id.individuation);
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(IndividuationActivity.class.getName(), open.getComponent().getClassName());

        IndividuationActivity frames = Robolectric.buildActivity(IndividuationActivity.class, open).setup().get();
        RecyclerView list = frames.findViewById(R.id.lrv);
        // Waits for the three frames from the server, then lets the list lay out so that position
        // 1 has a view holder.
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        advance(100);
        // Position 1 is the second frame, whose URL must end in frame2.png; the button below sends
        // the choice.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        frames.findViewById(R.id.drug_administration).performClick();
        State.User user = server.state.users.get(PHONE);
        waitUntil(() -> user.frameUrl != null);
        assertTrue(user.frameUrl.endsWith("files/frame2.png"));
        // The server keeps the frame before it answers: wait for the answer to reach the screen.
        waitUntil(() -> shadowOf(frames).getResultCode() == Activity.RESULT_OK);
        // Lets the posted finish run before the screen is checked.
        advance(500);
        assertTrue(frames.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(frames).getResultCode());

        // Hands the OK result back as the system would; home then shows the frame view.
        shadowOf(a).receiveResult(open, Activity.RESULT_OK, null);
        waitUntil(() -> a.image_bg.getVisibility() == View.VISIBLE);
    }

    /**
     * Unbinding from the menu and confirming must set the box's auditStatus to 2 on the server and
     * open login, with nothing else opened later.
     */
    @Test
    public void unbindConfirmedEndsAtLogin() throws Exception {
        MainActivity a = home(true);
        openMenu(a);
        a.findViewById(R.id.item_2).performClick();
        clickInDialog(R.id.bt_close);
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent login = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(2, box().auditStatus);
        loginStaysAlone(login);
    }

    /**
     * Confirming logout must clear the server sessions and open login with activityType 1. It must
     * log the JPush alias result for sequence 0, and nothing else may open later.
     */
    @Test
    public void logoutConfirmedEndsSessionAndOpensLogin() throws Exception {
        MainActivity a = home(true);
        openMenu(a);
        a.findViewById(R.id.item_5).performClick();
        clickInDialog(R.id.affirm);
        waitUntil(() -> server.state.sessions.isEmpty() && shadowOf(a).peekNextStartedActivity() != null);
        Intent login = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(1, login.getIntExtra("activityType", 0));
        assertTrue(ShadowLog.getLogsForTag("JPUSH").stream().anyMatch(log -> log.msg.equals("[alias] sequence:0,alias:null")));
        loginStaysAlone(login);
    }

    /** Opens the avatar dialog from the open menu, picks from the album and hands back the image; returns its bytes. */
    private byte[] pickAvatar(MainActivity a) throws Exception {
        // Camera and storage are granted beforehand, so choosing the album opens the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE");
        a.iv_avatar.performClick();
        clickInDialog(R.id.album);
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(PictureSelectorActivity.class.getName(), pick.getComponent().getClassName());

        byte[] image = png(120, 80);
        File file = tmp.newFile("portrait.png");
        Files.write(file.toPath(), image);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setCompressed(true);
        media.setCompressPath(file.getPath());
        // The picked media is marked compressed, with the same file as its compress path, and is
        // handed back in PictureSelector's result intent as the picker would.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        return image;
    }

    /**
     * With the server stopped, home never learns of a box, so the feature button and the unbind
     * item only show a toast and start nothing; a picked avatar's upload then fails, as the qiniu
     * log shows.
     */
    @Test
    public void beforeAnyAnswerFeaturesSayNoBoxAndAPickedAvatarFailsToUpload() throws Exception {
        server.stop();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = controller.get();
        a.findViewById(R.id.button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("暂未成功添加药箱，无法使用此功能"));
        // Reset so that the second check sees only the toast from the unbind item.
        ShadowToast.reset();
        openMenu(a);
        a.findViewById(R.id.item_2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("暂未成功添加药箱，无法使用此功能"));
        assertNull(shadowOf(a).getNextStartedActivity());

        pickAvatar(a);
        waitUntil(() -> ShadowLog.getLogsForTag("qiniu").stream().anyMatch(log -> log.msg.equals("Upload Fail")));
    }

    /**
     * The menu is laid out at top 100, yet its first child must span 0 to height and its second
     * child the full height, so children are placed in the menu's own coordinates.
     */
    @Test
    public void menuLaidOutBelowItsParentsTopPlacesItsChildrenFromItsOwnTop() {
        CoordinatorMenu menu = home(false).mCoordinatorMenu;
        int height = menu.getHeight();
        menu.layout(0, 100, menu.getWidth(), 100 + height);
        assertEquals(0, menu.getChildAt(0).getTop());
        assertEquals(height, menu.getChildAt(0).getBottom());
        assertEquals(height, menu.getChildAt(1).getHeight());
    }

    @Test
    public void pickedAvatarIsUploadedAndSetOnTheUser() throws Exception {
        MainActivity a = home(true);
        // Waits for the upload token that home fetches before picking the image.
        waitUntil(() -> a.qiniuToken != null);
        openMenu(a);
        byte[] image = pickAvatar(a);

        State.User user = server.state.users.get(PHONE);
        waitUntil(() -> user.headImgUrl != null);
        // The stored file key is the last segment of the avatar URL; the server's bytes under it
        // must match the picked PNG exactly.
        String key = user.headImgUrl.substring(user.headImgUrl.lastIndexOf('/') + 1);
        assertArrayEquals(image, server.state.files.get(key));
        // The 120-pixel-wide image is shown DisplayUtils.dp2px(90) pixels wide, so it was resized
        // for display.
        assertEquals(DisplayUtils.dp2px(90), bitmapOf(a.iv_avatar.getDrawable()).getWidth());
    }
}

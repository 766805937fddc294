/*
 * Exercises LoginActivity against the test BackendServer: code sending and its 60-second
 * countdown, the privacy checkbox, wrong codes, other-area numbers and the logout when opened
 * without activityType. setUp starts the server and opens login with activityType 1 before each
 * test. Tests read codes through server.lastCode and sessions from server.state, and compare them
 * with what AppConfig stores. A box stored for the account leads login to MainActivity; without
 * one it leads to BindBoxActivity.
 */
package com.evrimex.oldsmartmedicinebox.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import backend.BackendServer;
import backend.BoxRoutes;

import com.evrimex.oldsmartmedicinebox.R;
import com.evrimex.oldsmartmedicinebox.TestSupport;
import com.evrimex.oldsmartmedicinebox.ui.box.BindBoxActivity;
import com.evrimex.oldsmartmedicinebox.ui.home.MainActivity;
import com.evrimex.oldsmartmedicinebox.utils.AppConfig;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * An 11-digit number the screen accepts as a mobile number, unlike the 7-digit "1380000" used
     * to test refusal.
     */
    private static final String PHONE = "13800000001";
    private BackendServer server;
    private LoginActivity activity;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        activity = open(1);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens login with storage allowed, so the screen asks for no permission. */
    private static LoginActivity open(int activityType) {
        // Storage is granted before the activity starts, so setup does not stop at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("activityType", activityType);
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /**
     * Idling runs the work the click posts to the main thread, so the test checks results only
     * after it has run.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Gets a code for the typed number, types it, ticks the privacy box and logs in; returns the screen opened. */
    private String logIn(String sentPhone) {
        click(R.id.gain_code);
        TestSupport.waitUntil(() -> server.lastCode(sentPhone) != null);
        type(R.id.code, server.lastCode(sentPhone));
        click(R.id.checkbox);
        click(R.id.secret_free);
        TestSupport.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void rightCodeStoresTheSessionAndOpensHomeForAnAccountWithABox() {
        BoxRoutes.Box box = new BoxRoutes.Box();
        box.medicineboxSN = "SN0001";
        box.auditStatus = 1;
        // Stores a box with SN "SN0001" and audit status 1 for PHONE, so this login routes to
        // MainActivity.
        server.state.<AtomicReference<BoxRoutes.Box>>data(PHONE, "box", AtomicReference::new).set(box);
        type(R.id.phone, PHONE);

        assertEquals(MainActivity.class.getName(), logIn(PHONE));
        // The token saved in AppConfig must map to PHONE in the server's session table.
        assertEquals(PHONE, server.state.sessions.get(AppConfig.getUserToken()));
        assertEquals(PHONE, AppConfig.getPhone());
        assertTrue(AppConfig.isLogin());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void codeIsSentOnlyForAMobileNumberAndThenCountsDown60Seconds() {
        Button gainCode = activity.findViewById(R.id.gain_code);
        // Seven digits leave the button disabled, and clicking it anyway only shows a toast asking
        // for a phone number.
        type(R.id.phone, "1380000");
        assertFalse(gainCode.isEnabled());
        click(R.id.gain_code);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());

        type(R.id.phone, PHONE);
        assertTrue(gainCode.isEnabled());
        click(R.id.gain_code);
        // The button disables only after the request goes out, so the test waits for it.
        TestSupport.waitUntil(() -> !gainCode.isEnabled());
        assertEquals("60s", gainCode.getText().toString());
        assertEquals(1, server.state.codes.size());

        // Advancing the main looper 61 seconds, one past the countdown, re-enables the button with
        // its retry text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(gainCode.isEnabled());
        assertEquals("重新获取", gainCode.getText().toString());
    }

    @Test
    public void loginNeedsThePrivacyBoxTicked() {
        type(R.id.phone, PHONE);
        type(R.id.code, "1234");
        // The box is never ticked, so submitting only shows the agreement toast, starts nothing
        // and stores no token.
        click(R.id.secret_free);
        assertEquals("请同意晨光智能药箱用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(AppConfig.getUserToken());
    }

    @Test
    public void wrongCodeShowsTheServerMessageAndStaysOnLogin() {
        type(R.id.phone, PHONE);
        click(R.id.gain_code);
        TestSupport.waitUntil(() -> server.lastCode(PHONE) != null);
        // Picks a code that cannot match the real one: "1111" if the server sent "0000", otherwise
        // "0000".
        type(R.id.code, server.lastCode(PHONE).equals("0000") ? "1111" : "0000");
        click(R.id.checkbox);
        click(R.id.secret_free);
        TestSupport.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(AppConfig.getUserToken());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void otherAreaNumberIsSentWithItsAreaCodeAndWithoutABoxOpensBinding() {
        click(R.id.other_areas);
        click(R.id.national_flag);
        // Opening the flag popup dims the window to alpha 0.4, and picking a region restores it to
        // 1.
        assertEquals(0.4f, activity.getWindow().getAttributes().alpha, 0.001f);
        activity.flagPopup.getContentView().findViewById(R.id.hongkong).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1f, activity.getWindow().getAttributes().alpha, 0.001f);
        type(R.id.phone, "12345678");

        // No box is stored for this number, so login opens BindBoxActivity.
        assertEquals(BindBoxActivity.class.getName(), logIn("+85212345678"));
        assertEquals("+85212345678", server.state.sessions.get(AppConfig.getUserToken()));
    }

    @Test
    public void openedWithoutActivityTypeItEndsTheSession() {
        // Logs in directly through TestSupport to get a live session, then reopens login with
        // activityType 0.
        String token = TestSupport.logIn(server, PHONE).getUsertoken();
        activity = open(0);
        assertEquals("您的账户在其他地方登录或被禁用，请尝试重新登录", ShadowToast.getTextOfLatestToast());
        assertFalse(AppConfig.isLogin());
        // The token is cleared asynchronously, hence the wait; after that the server has dropped
        // the session too.
        TestSupport.waitUntil(() -> AppConfig.getUserToken() == null);
        assertFalse(server.state.sessions.containsKey(token));
    }
}

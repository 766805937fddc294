/*
 * Drives BindBoxActivity against a fresh server replacement, with a user logged in for PHONE but
 * the login flag cleared. Binding a serial with a name opens MainActivity, finishes the screen,
 * stores the box on the server, and makes a new LauncherActivity go straight to home. An empty
 * serial is refused with a toast and no box is stored.
 */
package com.evrimex.oldsmartmedicinebox.ui.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import backend.BackendServer;
import backend.BoxRoutes;

import com.evrimex.oldsmartmedicinebox.R;
import com.evrimex.oldsmartmedicinebox.TestSupport;
import com.evrimex.oldsmartmedicinebox.ui.home.MainActivity;
import com.evrimex.oldsmartmedicinebox.ui.login.LauncherActivity;
import com.evrimex.oldsmartmedicinebox.utils.AppConfig;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BindBoxActivityTest {
    private static final String PHONE = "13800000001";
    private BackendServer server;
    private BindBoxActivity activity;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        TestSupport.logIn(server, PHONE);
        AppConfig.setLogin(false); // a first login without a box is not kept until the bind
        activity = Robolectric.buildActivity(BindBoxActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Reads the per-phone "box" slot of the server state, creating an empty reference when absent,
     * so null means nothing was bound.
     */
    private BoxRoutes.Box box() {
        AtomicReference<BoxRoutes.Box> box = server.state.data(PHONE, "box", AtomicReference::new);
        return box.get();
    }

    @Test
    public void bindingASerialOpensHome() {
        activity.et_sn.setText("SN0001");
        activity.et_name.setText("客厅药箱");
        activity.findViewById(R.id.bind).performClick();
        Intent[] started = new Intent[1];
        // The array slot carries the intent out of the lambda, so it can be checked after the
        // wait.
        TestSupport.waitUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), started[0].getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // A new launcher going straight to MainActivity shows that the bind restored the login
        // state that setUp cleared.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertEquals("SN0001", box().medicineboxSN);
        assertEquals("客厅药箱", box().name);
    }

    @Test
    public void emptySerialIsRefusedByTheScreen() {
        activity.et_name.setText("客厅药箱");
        activity.findViewById(R.id.bind).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife's click debounce end within this test
        assertEquals("请输入药箱编号", ShadowToast.getTextOfLatestToast());
        assertNull(box());
    }
}

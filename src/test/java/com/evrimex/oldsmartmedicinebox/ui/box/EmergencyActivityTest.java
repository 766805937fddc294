/*
 * Tests the emergency contact screen for box SN against a fresh server replacement and a logged-in
 * user. Contacts added through the form show up in contact_list in the order added. Contacts
 * created directly through the task service are listed when the screen opens, and a row's delete
 * button removes just that contact. A phone number that fails the screen's check is refused with a
 * toast, and the server's list for the box stays empty.
 */
package com.evrimex.oldsmartmedicinebox.ui.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import backend.BackendServer;

import com.evrimex.oldsmartmedicinebox.AppLike;
import com.evrimex.oldsmartmedicinebox.R;
import com.evrimex.oldsmartmedicinebox.TestSupport;
import com.evrimex.oldsmartmedicinebox.ui.box.info.AddEmergencySetVoReq;
import com.evrimex.oldsmartmedicinebox.utils.AppConfig;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EmergencyActivityTest {
    private static final String SN = "SN0001";
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        TestSupport.logIn(server, "13800000002");
        // Saved before any screen is built, so the screen and the direct service calls use the
        // same serial.
        AppConfig.saveBoxSn(SN);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Finds the view with the given id inside the row at that position of contact_list and returns
     * its text.
     */
    private static String text(EmergencyActivity activity, int index, int id) {
        return ((TextView) activity.contact_list.getChildAt(index).findViewById(id)).getText().toString();
    }

    private static void add(EmergencyActivity activity, String name, String phone) {
        activity.et_name.setText(name);
        activity.et_phone.setText(phone);
        activity.findViewById(R.id.add_contact).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife's click debounce end within this test
    }

    @Test
    public void addedContactsAreListed() {
        EmergencyActivity activity = Robolectric.buildActivity(EmergencyActivity.class).setup().get();
        add(activity, "张三", "13900000001");
        // Each add is awaited before the next, so rows appear in the order added: row 0 holds the
        // first name and row 1 the second phone.
        TestSupport.waitUntil(() -> activity.contact_list.getChildCount() == 1);
        add(activity, "李四", "13900000002");
        TestSupport.waitUntil(() -> activity.contact_list.getChildCount() == 2);
        assertEquals("张三", text(activity, 0, R.id.item_name));
        assertEquals("13900000002", text(activity, 1, R.id.item_phone));
    }

    @Test
    public void deletingAContactRemovesIt() {
        // The contacts are created over the service before the screen opens, with the phone also
        // used as the name; toBlocking waits for each answer.
        for (String phone : new String[] {"13900000001", "13900000002"}) {
            AddEmergencySetVoReq req = new AddEmergencySetVoReq();
            req.setMedicineboxSN(SN);
            req.setName(phone);
            req.setPhone(phone);
            AppLike.getTaskApi().addEmergencySetVo(req).toBlocking().first();
        }
        EmergencyActivity activity = Robolectric.buildActivity(EmergencyActivity.class).setup().get();
        TestSupport.waitUntil(() -> activity.contact_list.getChildCount() == 2);
        // Deleting row 0 leaves the second contact, now at position 0.
        activity.contact_list.getChildAt(0).findViewById(R.id.item_delete).performClick();
        TestSupport.waitUntil(() -> activity.contact_list.getChildCount() == 1);
        assertEquals("13900000002", text(activity, 0, R.id.item_phone));
    }

    @Test
    public void wrongPhoneIsRefusedBeforeAnyRequest() {
        EmergencyActivity activity = Robolectric.buildActivity(EmergencyActivity.class).setup().get();
        add(activity, "张三", "12345");
        assertEquals("不符合手机号码格式,请重新填写手机号", ShadowToast.getTextOfLatestToast());
        // Asked straight from the server: an empty list shows that no add request was sent.
        assertTrue(((List<?>) AppLike.getAccountApi().emergencycalls(SN).toBlocking().first().getData()).isEmpty());
    }
}

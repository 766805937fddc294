/*
 * Robolectric tests for the peace-bell screen, run against an in-process backend. setUp starts the
 * server and logs a user in. It then seeds the bells map under that user's id with a phone and two
 * time windows, the first with status 1 and the second with status 0. Only after that does it
 * build the activity and wait for the load to fill the phone field. Tests drive the widgets, then
 * check either the views or the seeded map, which they read back after a submit to see what the
 * server stored. tearDown drains the main looper before stopping the server.
 */
package com.evrimex.oldsmartmedicinebox.ui.peace;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;
import android.widget.NumberPicker;

import backend.BackendServer;

import com.evrimex.oldsmartmedicinebox.R;
import com.evrimex.oldsmartmedicinebox.TestSupport;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@RunWith(RobolectricTestRunner.class)
public class PeaceBellActivityTest {
    private BackendServer server;
    /**
     * The server's bell settings keyed by the logged-in user's id; seeded in setUp and read back
     * after submits.
     */
    private Map<String, JsonObject> bells;
    /**
     * The id returned by the login, used both as the map key and as the medicineboxSN inside the
     * seeded record.
     */
    private String key;
    private PeaceBellActivity activity;

    /** Answers the picked contact with a formatted number. */
    public static class ContactsProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Every query, whatever its uri, projection or selection, gets this one row, whose
            // number holds a dash and a space so the test can check both are stripped.
            MatrixCursor cursor = new MatrixCursor(new String[]{
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER});
            cursor.addRow(new Object[]{"张三", "139-1234 5678"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        key = TestSupport.logIn(server, "13900001111").getId();
        // Fetches the server's bells store, with ConcurrentHashMap::new as the supplier for
        // creating it.
        bells = server.state.data(null, "bells", ConcurrentHashMap::new);
        // The first window is on (status 1) and the second off (status 0); loadShowsBothWindows...
        // expects the second window's row hidden while its times still load.
        bells.put(key, JsonParser.parseString("{medicineboxSN:'" + key + "',phone:'13800138000',bells:["
                + "{startTime:'08:00',endTime:'09:30',status:1},{startTime:'20:00',endTime:'21:00',status:0}]}")
                .getAsJsonObject());
        activity = Robolectric.buildActivity(PeaceBellActivity.class).setup().get();
        // Loading is asynchronous and the phone field fills only once the seeded record arrives,
        // so every test starts from loaded settings.
        TestSupport.waitUntil(() -> activity.et_phone.length() > 0);
    }

    @After
    public void tearDown() {
        // Runs ButterKnife's posted re-enable of clicks, which is static and would drop the next test's click.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    @Test
    public void loadShowsBothWindowsAndSwitchHidesItsRow() {
        // All five fields are joined in one string so a single assert shows which value differs.
        assertEquals("08:00-09:30 20:00-21:00 13800138000", activity.tv_one_start_time.getText() + "-"
                + activity.tv_one_end_time.getText() + " " + activity.tv_two_start_time.getText() + "-"
                + activity.tv_two_end_time.getText() + " " + activity.et_phone.getText());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.one_start_linear).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.two_start_linear).getVisibility());

        // A down/up pair makes the switch toggle as a tap would, turning the first window off;
        // with the second already off, the test expects the pingan_time group hidden as well.
        activity.one_switch.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        activity.one_switch.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(View.GONE, activity.findViewById(R.id.one_start_linear).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.pingan_time).getVisibility());
    }

    @Test
    public void pickedTimeFillsField() {
        // Clicking the second window's end time opens the time picker; its hour and minute pickers
        // are then looked up through the activity window's decor view.
        activity.findViewById(R.id.two_end_time).performClick();
        View decor = activity.getWindow().getDecorView();
        ((NumberPicker) decor.findViewById(R.id.hour)).setValue(7);
        ((NumberPicker) decor.findViewById(R.id.min)).setValue(5);
        decor.findViewById(R.id.tv_finish).performClick();

        // Hour 7 and minute 5 are each padded to two digits: 07:05.
        assertEquals("07:05", activity.tv_two_end_time.getText().toString());
    }

    @Test
    public void contactPickFillsPhoneWithoutDashesOrSpaces() {
        // Registers the stub under the contacts authority so the activity's query for the returned
        // data uri reaches it.
        Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
        // With both permissions already granted, the click goes straight to the pick intent.
        shadowOf(activity.getApplication()).grantPermissions(
                Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.phone_book).performClick();

        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Returns a phone data uri with row id 1 as the picked contact; the stub answers the same
        // row whatever the id.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, "1")));
        // 139-1234 5678 loses its dash and its space.
        assertEquals("13912345678", activity.et_phone.getText().toString());
    }

    @Test
    public void submitChecksPhoneThenStoresSettings() {
        // Ten digits, one short of a mobile number, so submit is refused with a toast.
        activity.et_phone.setText("1391234567");
        activity.findViewById(R.id.submit).performClick();
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        // Runs any posted work, so a request sent in spite of the refusal would have had its
        // chance; the stored phone must still be the seeded one.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("13800138000", bells.get(key).get("phone").getAsString());

        activity.et_phone.setText("13912345678");
        activity.findViewById(R.id.submit).performClick();
        // The success toast comes only after the server replies, so waiting on it means the save
        // has landed in the map.
        TestSupport.waitUntil(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject stored = bells.get(key);
        assertEquals("13912345678", stored.get("phone").getAsString());
        // The windows go out as loaded: the first is still on and the second keeps its end of
        // 21:00.
        assertEquals(1, stored.getAsJsonArray("bells").get(0).getAsJsonObject().get("status").getAsInt());
        assertEquals("21:00", stored.getAsJsonArray("bells").get(1).getAsJsonObject().get("endTime").getAsString());
    }

    @Test
    public void submitAfterTheLoadFailedSendsNothing() {
        // With the server stopped before the activity is built, its load fails and shows a toast.
        server.stop();
        PeaceBellActivity failed = Robolectric.buildActivity(PeaceBellActivity.class).setup().get();
        TestSupport.waitUntil(() -> ShadowToast.shownToastCount() > 0);
        failed.et_phone.setText("13912345678");
        failed.findViewById(R.id.submit).performClick();
        // The count stays at the load failure's single toast: submitting after the failed load
        // shows nothing new.
        assertEquals(1, ShadowToast.shownToastCount());
    }
}

/*
 * Runs MedicationRecordsActivity against medication history held in the test server's shared
 * "histories" map. The map is keyed by the logged-in user's id, and each test fills it before the
 * activity starts. shown() flattens the RecyclerView into one text line per date, so a whole list
 * is compared with a single string. Tests cover dose numbering and state labels, empty and failed
 * loads, and how a popup choice writes takeState back into the server's data.
 */
package com.evrimex.oldsmartmedicinebox.ui.medication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import backend.BackendServer;

import com.evrimex.oldsmartmedicinebox.R;
import com.evrimex.oldsmartmedicinebox.TestSupport;
import com.google.gson.JsonArray;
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
public class MedicationRecordsActivityTest {
    private BackendServer server;
    /**
     * The same map the server reads and writes, so tests can seed it or check it after a change
     * without sending a request.
     */
    private Map<String, JsonArray> histories;
    private String key;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        // The id returned by login is the key under which this user's history is stored.
        key = TestSupport.logIn(server, "13900002222").getId();
        // Asked for with no phone, unlike the per-phone box data in the login tests, so entries
        // here are keyed by user id.
        histories = server.state.data(null, "histories", ConcurrentHashMap::new);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * A null history leaves no entry for the user, which the activity shows as an empty list.
     */
    private MedicationRecordsActivity start(String history) {
        if (history != null) {
            // JsonParser.parseString is lenient, so the single-quoted, unquoted-name JSON in the
            // tests parses.
            histories.put(key, JsonParser.parseString(history).getAsJsonArray());
        }
        return Robolectric.buildActivity(MedicationRecordsActivity.class).setup().get();
    }

    /** Each date and its doses as shown: "date: label time state, ..." per row. */
    private static String shown(MedicationRecordsActivity activity) {
        StringBuilder sb = new StringBuilder();
        // Only attached row views are read, that is, rows the RecyclerView has laid out.
        for (int i = 0; i < activity.recyclerView.getChildCount(); i++) {
            View row = activity.recyclerView.getChildAt(i);
            sb.append(((TextView) row.findViewById(R.id.records_name)).getText()).append(':');
            ViewGroup doses = row.findViewById(R.id.item_layout);
            for (int j = 0; j < doses.getChildCount(); j++) {
                View d = doses.getChildAt(j);
                sb.append(' ').append(((TextView) d.findViewById(R.id.substance)).getText())
                        .append(' ').append(((TextView) d.findViewById(R.id.time)).getText())
                        .append(' ').append(((TextView) d.findViewById(R.id.time_type)).getText());
            }
            sb.append('\n');
        }
        return sb.toString();
    }

    @Test
    public void listsDosesPerDateNumberedFromTheLast() {
        // Doses on a date are numbered from the last: of the three on 2024-05-03, 08:00 becomes
        // 第3次 and 18:00 第1次. takeState 1 shows 已用药 and 2 shows 疑似用药. State 0 with alarmState 1
        // shows 待用药, while state 0 with alarmState 0, and state 4, show 未用药.
        MedicationRecordsActivity activity = start("[{alarmDate:'2024-05-03',dataArray:["
                + "{id:'a1',alarmTime:'08:00',takeState:1,alarmState:0},"
                + "{id:'a2',alarmTime:'12:00',takeState:2,alarmState:0},"
                + "{id:'a3',alarmTime:'18:00',takeState:0,alarmState:1}]},"
                + "{alarmDate:'2024-05-02',dataArray:[{id:'b1',alarmTime:'08:00',takeState:0,alarmState:0}]},"
                + "{alarmDate:'2024-05-01',dataArray:[{id:'c1',alarmTime:'09:00',takeState:4,alarmState:0}]}]");
        TestSupport.waitUntil(() -> activity.recyclerView.getChildCount() == 3);

        assertEquals("2024-05-03: 第3次用药 08:00 已用药 第2次用药 12:00 疑似用药 第1次用药 18:00 待用药\n"
                + "2024-05-02: 第1次用药 08:00 未用药\n"
                + "2024-05-01: 第1次用药 09:00 未用药\n", shown(activity));
        // With rows present, the empty layout stays hidden.
        assertEquals(View.GONE, activity.emptyLayout.getVisibility());
    }

    @Test
    public void emptyHistoryShowsEmptyLayout() {
        MedicationRecordsActivity activity = start(null);
        TestSupport.waitUntil(() -> activity.emptyLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.recyclerView.getVisibility());
    }

    @Test
    public void failedLoadIsShown() {
        // Stopping the server first makes the load fail; any toast counts as the failure being
        // shown.
        server.stop();
        start(null);
        TestSupport.waitUntil(() -> ShadowToast.shownToastCount() > 0);
    }

    /**
     * Reads the stored takeState of the dose at this index under the first date of the user's
     * history.
     */
    private int storedState(int dose) {
        return histories.get(key).get(0).getAsJsonObject().getAsJsonArray("dataArray")
                .get(dose).getAsJsonObject().get("takeState").getAsInt();
    }

    @Test
    public void popupChoiceStoresStateAndListShowsIt() {
        MedicationRecordsActivity activity = start("[{alarmDate:'2024-05-03',dataArray:["
                + "{id:'a1',alarmTime:'08:00',takeState:0,alarmState:0},"
                + "{id:'a2',alarmTime:'12:00',takeState:0,alarmState:0}]}]");
        TestSupport.waitUntil(() -> activity.recyclerView.getChildCount() == 1);

        // findViewById returns the first matching view, so this opens the popup for the row's
        // first dose.
        activity.recyclerView.getChildAt(0).findViewById(R.id.type_layout).performClick();
        View popup = activity.popupWindow.getContentView();
        // Ticking suspected and confirming stores takeState 2 and closes the popup.
        popup.findViewById(R.id.suspected_drug).performClick();
        popup.findViewById(R.id.affirm).performClick();
        assertFalse(activity.popupWindow.isShowing());

        TestSupport.waitUntil(() -> shown(activity).contains("疑似用药"));
        assertEquals(2, storedState(0));

        // the other dose, still in state 0, opens with no box checked and keeps its state
        ViewGroup doses = activity.recyclerView.getChildAt(0).findViewById(R.id.item_layout);
        doses.getChildAt(1).findViewById(R.id.type_layout).performClick();
        assertFalse(((CheckBox) popup.findViewById(R.id.suspected_drug)).isChecked());
        popup.findViewById(R.id.affirm).performClick();
        TestSupport.waitUntil(() -> !activity.popupWindow.isShowing());
        // Confirming with nothing ticked leaves the stored state at 0.
        assertEquals(0, storedState(1));
    }
}

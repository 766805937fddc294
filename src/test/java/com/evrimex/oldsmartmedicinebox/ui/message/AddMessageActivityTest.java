/*
 * Tests AddMessageActivity's message board against the test server after setUp logs in a phone
 * number. Sending adds rows in order, deleting removes a row, and blank input is refused. The
 * deletion test seeds messages with blocking calls through AppLike.getAccountApi() before the
 * activity is created. The blank-input test reads the list back through the same API to confirm
 * nothing was stored.
 */
package com.evrimex.oldsmartmedicinebox.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import backend.BackendServer;

import com.evrimex.oldsmartmedicinebox.AppLike;
import com.evrimex.oldsmartmedicinebox.R;
import com.evrimex.oldsmartmedicinebox.TestSupport;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddMessageActivityTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        TestSupport.logIn(server, "13800000003");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Returns the content text of the attached row at this index.
     */
    private static String content(AddMessageActivity activity, int index) {
        return ((TextView) activity.message_list.getChildAt(index).findViewById(R.id.item_content)).getText().toString();
    }

    private static void send(AddMessageActivity activity, String message) {
        activity.et_message.setText(message);
        activity.findViewById(R.id.add_message).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife's click debounce end within this test
    }

    @Test
    public void addedMessagesAreListed() {
        AddMessageActivity activity = Robolectric.buildActivity(AddMessageActivity.class).setup().get();
        send(activity, "记得吃药");
        // Waiting for the first row before sending the second keeps the list order the same as the
        // send order.
        TestSupport.waitUntil(() -> activity.message_list.getChildCount() == 1);
        send(activity, "晚上回家");
        TestSupport.waitUntil(() -> activity.message_list.getChildCount() == 2);
        assertEquals("记得吃药", content(activity, 0));
        assertEquals("晚上回家", content(activity, 1));
    }

    @Test
    public void deletingAMessageRemovesIt() {
        // toBlocking().first() waits for each reply, so both messages exist before the activity
        // loads its list.
        AppLike.getAccountApi().addMessageBoard("记得吃药").toBlocking().first();
        AppLike.getAccountApi().addMessageBoard("晚上回家").toBlocking().first();
        AddMessageActivity activity = Robolectric.buildActivity(AddMessageActivity.class).setup().get();
        TestSupport.waitUntil(() -> activity.message_list.getChildCount() == 2);
        // Deleting the first row must leave only the second message.
        activity.message_list.getChildAt(0).findViewById(R.id.item_delete).performClick();
        TestSupport.waitUntil(() -> activity.message_list.getChildCount() == 1);
        assertEquals("晚上回家", content(activity, 0));
    }

    @Test
    public void emptyMessageSendsNothing() {
        AddMessageActivity activity = Robolectric.buildActivity(AddMessageActivity.class).setup().get();
        // Whitespace-only input counts as empty and only shows a toast.
        send(activity, "  ");
        assertEquals("请输入留言内容", ShadowToast.getTextOfLatestToast());
        // An empty list on the server confirms that no message was stored.
        assertTrue(((List<?>) AppLike.getAccountApi().messageBoardList().toBlocking().first().getData()).isEmpty());
    }
}

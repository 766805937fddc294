/*
 * Sends real requests from a presenter through AppLike's services to a server replacement started
 * per test instance and stopped after each test. A logged-in update is answered, and the nickname
 * it sent reads back from current-user info. Without a token, the response transformer opens
 * LoginActivity and shows a toast, and no data reaches the subscriber.
 */
package com.evrimex.oldsmartmedicinebox.ui.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import backend.BackendServer;

import com.evrimex.oldsmartmedicinebox.AppLike;
import com.evrimex.oldsmartmedicinebox.TestSupport;
import com.evrimex.oldsmartmedicinebox.http.task.model.ResponseWrapper;
import com.evrimex.oldsmartmedicinebox.ui.home.info.UpdateReq;
import com.evrimex.oldsmartmedicinebox.ui.home.info.UpdateRsp;
import com.evrimex.oldsmartmedicinebox.ui.install.ProtocolsActivity;
import com.evrimex.oldsmartmedicinebox.ui.login.LoginActivity;
import com.evrimex.oldsmartmedicinebox.utils.AppConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A presenter's request through AppLike's services to the server replacement and back. */
@RunWith(RobolectricTestRunner.class)
public class RequestChainTest {

    /**
     * Started in the field initializer, so each test has its own server and the app's base URL
     * points at it before the test body runs.
     */
    private final BackendServer server = TestSupport.startServer();

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void loggedInRequestCarriesTheTokenAndHandsOnTheData() {
        TestSupport.logIn(server, "13800138000");
        ProtocolsActivity activity = Robolectric.buildActivity(ProtocolsActivity.class).setup().get();
        BasePresenter presenter = new BasePresenter(activity);
        UpdateReq req = new UpdateReq();
        req.setNickname("王奶奶");
        List<UpdateRsp> answers = new ArrayList<>();
        // Requests run on io threads, so the test idles the main looper until the single answer
        // arrives before reading the user back.
        AppLike.getTaskApi().update(req).compose(presenter.<UpdateRsp>responseTransformer()).subscribe(answers::add);
        TestSupport.waitUntil(() -> answers.size() == 1);

        ResponseWrapper info = AppLike.getAccountApi().getcurrentuserinfo().toBlocking().first();
        // The data arrives untyped here, as a map, hence the raw cast.
        assertEquals("王奶奶", ((Map) info.getData()).get("nickname"));
    }

    @Test
    public void loginNeededAnswerOpensLoginAndShowsTheMessage() {
        // With the token cleared, the server answers that login is needed.
        AppConfig.setUserToken(null);
        ProtocolsActivity activity = Robolectric.buildActivity(ProtocolsActivity.class).setup().get();
        BasePresenter presenter = new BasePresenter(activity);
        List<UpdateRsp> answers = new ArrayList<>();
        AppLike.getTaskApi().update(new UpdateReq()).compose(presenter.<UpdateRsp>responseTransformer()).subscribe(answers::add);
        TestSupport.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The toast is awaited separately from the activity start; the empty answers list then
        // shows the transformer passed no data on.
        TestSupport.waitUntil(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, answers.size());
    }
}

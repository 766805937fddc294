package com.evrimex.oldsmartmedicinebox;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BackendServer;

import com.evrimex.oldsmartmedicinebox.ui.login.info.LoginReq;
import com.evrimex.oldsmartmedicinebox.ui.login.info.LoginRsp;
import com.evrimex.oldsmartmedicinebox.utils.AppConfig;

import java.util.function.BooleanSupplier;

/** Starts the server replacement for a test, logs a user in through the app's own services, waits on the main looper. */
public final class TestSupport {

    private TestSupport() {
    }

    /** A fresh server replacement on this machine, with the app's server address setting pointed at it. */
    public static BackendServer startServer() {
        BackendServer server = BackendServer.start();
        AppConfig.setBaseUrl(server.url().replaceAll("/$", ""));
        return server;
    }

    /** Logs the phone in as LoginActivity does: SMS code, login, session stored in AppConfig. */
    public static LoginRsp logIn(BackendServer server, String phone) {
        AppLike.getAccountApi().getMsgCode(phone).toBlocking().first();
        LoginReq req = new LoginReq();
        req.setPhone(phone);
        req.setMsgcode(server.lastCode(phone));
        LoginRsp rsp = AppLike.getTaskApi().login(req).toBlocking().first().getData();
        AppConfig.setUserToken(rsp.getUsertoken());
        AppConfig.setUserName(rsp.getUserName());
        AppConfig.setPhone(rsp.getPhone());
        AppConfig.setUserId(rsp.getId());
        AppConfig.setLogin(true);
        AppConfig.setGuideShown(true);
        return rsp;
    }

    /** Runs the main looper until the condition holds (requests run on io threads), at most 10 s. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met within 10 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}

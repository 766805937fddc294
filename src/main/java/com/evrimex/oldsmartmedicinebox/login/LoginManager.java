package com.evrimex.oldsmartmedicinebox.login;

import com.evrimex.oldsmartmedicinebox.AppLike;
import com.evrimex.oldsmartmedicinebox.schedulers.RxSchedulers;
import com.evrimex.oldsmartmedicinebox.ui.base.BasePresenter;
import com.evrimex.oldsmartmedicinebox.utils.AppConfig;

import okhttp3.ResponseBody;

/**
 * Ends the user's session: on the server and in the stored settings.
 */
public class LoginManager {

    private static LoginManager instance;

    private LoginManager() {
    }

    /** One manager for the app; the callers pass no presenter and none is needed. */
    public static synchronized LoginManager getInstance(BasePresenter presenter) {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /**
     * Sends the logout with the current token, then clears the stored session unless a new login
     * has stored another token meanwhile. The callback may be null.
     */
    public void logout(final LoginCallback callback) {
        final String token = AppConfig.getUserToken();
        AppLike.getAccountApi().logout().compose(RxSchedulers.<ResponseBody>applySchedulers()).subscribe(body -> {
            body.close();
            clearSession(token);
            if (callback != null) {
                callback.onSuccess();
            }
        }, e -> {
            AppLike.log("logout error: " + e.getMessage());
            clearSession(token);
            if (callback != null) {
                callback.onFailure(e.getMessage());
            }
        });
    }

    private void clearSession(String token) {
        if (token == null || token.equals(AppConfig.getUserToken())) {
            AppConfig.setUserToken(null);
            AppConfig.setUserId(null);
            AppConfig.setUserName(null);
            AppConfig.setPhone(null);
            AppConfig.setHeadImgUrl(null);
        }
    }
}

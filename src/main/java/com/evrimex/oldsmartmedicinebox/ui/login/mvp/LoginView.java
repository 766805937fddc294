package com.evrimex.oldsmartmedicinebox.ui.login.mvp;

import com.evrimex.oldsmartmedicinebox.ui.base.BaseView;
import com.evrimex.oldsmartmedicinebox.ui.login.info.LoginRsp;

public interface LoginView extends BaseView {
    /** The user logged in; rsp carries the session token and the user. */
    void onLoginSuccess(LoginRsp rsp);

    /** The user's box as JSON text, "null" when the user has no box. */
    void onBindCheck(String rsp);

    /** A code was sent to mobile. */
    void onCodeSent(String mobile);
}

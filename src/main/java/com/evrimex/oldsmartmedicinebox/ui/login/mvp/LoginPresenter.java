/*
 * Presenter for the login screen that sends three requests (SMS code, login and the user's box)
 * and passes each answer to LoginView. Every request runs through BasePresenter's
 * defaultTransformer before it is subscribed.
 */
package com.evrimex.oldsmartmedicinebox.ui.login.mvp;

import com.google.gson.Gson;
import com.evrimex.oldsmartmedicinebox.AppLike;
import com.evrimex.oldsmartmedicinebox.http.task.model.ResponseWrapper;
import com.evrimex.oldsmartmedicinebox.ui.base.BasePresenter;
import com.evrimex.oldsmartmedicinebox.ui.login.info.LoginReq;
import com.evrimex.oldsmartmedicinebox.ui.login.info.LoginRsp;

/**
 * SMS code, login and the box check after login. A good answer (code 1) goes to the view, any
 * other answer shows the server message; request errors are shown by defaultTransformer.
 */
public class LoginPresenter extends BasePresenter {

    LoginView loginView;

    public LoginPresenter(LoginView loginView) {
        super(loginView);
        this.loginView = loginView;
    }

    public void login(String phone, String code, String invite) {
        LoginReq req = new LoginReq();
        req.setPhone(phone);
        req.setMsgcode(code);
        req.setInviteCode(invite);
        // The explicit type witness keeps the LoginRsp payload type through defaultTransformer, so
        // getData yields a LoginRsp without a cast.
        AppLike.getTaskApi().login(req).compose(this.<ResponseWrapper<LoginRsp>>defaultTransformer()).subscribe(rsp -> {
            if (rsp.getCode() == 1) {
                loginView.onLoginSuccess(rsp.getData());
            } else if (rsp.getCode() != 3) {
                loginView.showWarning(rsp.getMessage());
            }
        });
    }

    public void getCode(String phone) {
        AppLike.getAccountApi().getMsgCode(phone).compose(defaultTransformer()).subscribe(rsp -> {
            if (rsp.getCode() == 1) {
                // Null data becomes a null argument rather than the text "null"; otherwise its
                // toString is passed on.
                loginView.onCodeSent(rsp.getData() == null ? null : rsp.getData().toString());
            } else if (rsp.getCode() != 3) {
                loginView.showWarning(rsp.getMessage());
            }
        });
    }

    public void getBoxInfo() {
        AppLike.getAccountApi().getMyBox().compose(defaultTransformer()).subscribe(rsp -> {
            if (rsp.getCode() == 1) {
                // Gson writes null data as the text "null", which is how onBindCheck learns the
                // user has no box.
                loginView.onBindCheck(new Gson().toJson(rsp.getData()));
            } else if (rsp.getCode() != 3) {
                loginView.showWarning(rsp.getMessage());
            }
        });
    }
}

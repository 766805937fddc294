/*
 * Wires each home-screen request from HomeApi, or from BoxApi for the box, to actions that route
 * the response to homeView or toast an error. unbind, loadAvatarFrames, loadBox and loadUserInfo
 * pass the raw ResponseWrapper through defaultTransformer() and give both a response action and an
 * error action.
 */
package com.evrimex.oldsmartmedicinebox.ui.home.presenter;

import com.evrimex.oldsmartmedicinebox.ui.base.BasePresenter;
import com.evrimex.oldsmartmedicinebox.ui.box.presenter.BoxApi;

/**
 * Presenter for the home screen. Each call subscribes once and reports to homeView.
 */
public class HomePresenter extends BasePresenter {
    /**
     * Package-visible so the response actions in this package can call the view's show methods
     * directly.
     */
    HomeView homeView;

    public HomePresenter(HomeView homeView) {
        super(homeView);
        this.homeView = homeView;
    }

    public void unbind(String boxSn) {
        HomeApi.getInstance().unbind(boxSn).compose(defaultTransformer()).subscribe(new UnbindResponseAction(this), new UnbindErrorAction(this));
    }

    public void updateUser(String id, String nickname, String fileId, Integer frameType) {
        // responseTransformer() unwraps ResponseWrapper<UpdateRsp>, so UpdateResultAction receives
        // the bare UpdateRsp, and only a success action is given here.
        HomeApi.getInstance().updateUser(id, nickname, fileId, frameType).compose(responseTransformer()).subscribe(new UpdateResultAction(this));
    }

    public void loadAvatarFrames() {
        HomeApi.getInstance().getAvatarFrames().compose(defaultTransformer()).subscribe(new AvatarResponseAction(this), new AvatarErrorAction(this));
    }

    public void loadBox() {
        BoxApi.getInstance().getMyBox().compose(defaultTransformer()).subscribe(new BoxResponseAction(this), new BoxErrorAction(this));
    }

    public void loadUserInfo() {
        HomeApi.getInstance().getCurrentUserInfo().compose(defaultTransformer()).subscribe(new UserInfoResponseAction(this), new UserInfoErrorAction(this));
    }
}

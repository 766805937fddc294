/*
 * Passes the unwrapped UpdateRsp from a user update to homeView.onUpdateSuccess. It only sees
 * values that responseTransformer() lets through.
 */
package com.evrimex.oldsmartmedicinebox.ui.home.presenter;

import com.evrimex.oldsmartmedicinebox.ui.home.info.UpdateRsp;

import rx.functions.Action1;

class UpdateResultAction implements Action1<UpdateRsp> {
    final HomePresenter presenter;

    UpdateResultAction(HomePresenter homePresenter) {
        this.presenter = homePresenter;
    }

    @Override
    public void call(UpdateRsp updateRsp) {
        this.presenter.homeView.onUpdateSuccess(updateRsp);
    }
}

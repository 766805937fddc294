/*
 * Success callback for adding an emergency contact: it passes the already unwrapped response
 * payload straight to the presenter's view.
 */
package com.evrimex.oldsmartmedicinebox.ui.box.presenter;

import com.evrimex.oldsmartmedicinebox.ui.box.info.UpdateboxsetRsp;

import rx.functions.Action1;

class AddEmergencySetAction implements Action1<UpdateboxsetRsp> {
    final BoxSetPresenter presenter;

    AddEmergencySetAction(BoxSetPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(UpdateboxsetRsp rsp) {
        presenter.boxSetView.showAddEmergencySetResult(rsp);
    }
}

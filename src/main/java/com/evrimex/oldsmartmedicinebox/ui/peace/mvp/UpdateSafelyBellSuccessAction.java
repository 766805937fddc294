/*
 * Success handler for the bell update that passes the UpdateRemindSetRsp from the presenter's
 * transformer straight to the presenter's view through onUpdateSuccess.
 */
package com.evrimex.oldsmartmedicinebox.ui.peace.mvp;

import com.evrimex.oldsmartmedicinebox.ui.pharmacy.info.UpdateRemindSetRsp;

import rx.functions.Action1;

class UpdateSafelyBellSuccessAction implements Action1<UpdateRemindSetRsp> {
    final SafelyBellPresenter presenter;

    UpdateSafelyBellSuccessAction(SafelyBellPresenter safelyBellPresenter) {
        this.presenter = safelyBellPresenter;
    }

    @Override
    public void call(UpdateRemindSetRsp updateRemindSetRsp) {
        this.presenter.safelyBellView.onUpdateSuccess(updateRemindSetRsp);
    }
}

/*
 * Success callback for the settings update that passes the unwrapped UpdateRemindSetRsp straight
 * to the view's onRemindSetUpdated, with no result-code check of its own.
 */
package com.evrimex.oldsmartmedicinebox.ui.pharmacy.reminder;

import com.evrimex.oldsmartmedicinebox.ui.pharmacy.info.UpdateRemindSetRsp;

import rx.functions.Action1;

class UpdateRemindSetAction implements Action1<UpdateRemindSetRsp> {
    final ReminderPresenter presenter;

    UpdateRemindSetAction(ReminderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(UpdateRemindSetRsp rsp) {
        this.presenter.view.onRemindSetUpdated(rsp);
    }
}

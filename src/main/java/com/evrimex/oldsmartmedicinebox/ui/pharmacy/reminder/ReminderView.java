/*
 * Callbacks a reminder screen implements: loaded settings and delete results arrive as JSON text,
 * and the update result arrives as a parsed UpdateRemindSetRsp.
 */
package com.evrimex.oldsmartmedicinebox.ui.pharmacy.reminder;

import com.evrimex.oldsmartmedicinebox.ui.base.BaseView;
import com.evrimex.oldsmartmedicinebox.ui.pharmacy.info.UpdateRemindSetRsp;

public interface ReminderView extends BaseView {


    void onRemindSetLoaded(String json);

    void onDeleteSuccess(String json);

    void onRemindSetUpdated(UpdateRemindSetRsp updateRemindSetRsp);

}

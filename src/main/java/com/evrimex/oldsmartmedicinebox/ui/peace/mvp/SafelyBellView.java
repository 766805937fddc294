/*
 * Callbacks the bell presenter's actions call: one after an update succeeds and one with the bell
 * info as a JSON string.
 */
package com.evrimex.oldsmartmedicinebox.ui.peace.mvp;

import com.evrimex.oldsmartmedicinebox.ui.base.BaseView;
import com.evrimex.oldsmartmedicinebox.ui.pharmacy.info.UpdateRemindSetRsp;

public interface SafelyBellView extends BaseView {
    void onUpdateSuccess(UpdateRemindSetRsp updateRemindSetRsp);

    /**
     * Receives the data object that SafelyBellSuccessAction re-serialized with Gson.
     */
    void showSafelyBellInfo(String json);
}

/*
 * Callbacks the presenter's actions invoke: delete and emergency-call results arrive as Gson JSON
 * strings, binding as the raw wrapper and adding as the unwrapped payload.
 */
package com.evrimex.oldsmartmedicinebox.ui.box.presenter;

import com.evrimex.oldsmartmedicinebox.http.task.model.ResponseWrapper;
import com.evrimex.oldsmartmedicinebox.ui.base.BaseView;
import com.evrimex.oldsmartmedicinebox.ui.box.info.UpdateboxsetRsp;

public interface BoxSetView extends BaseView {
    void showAddEmergencySetResult(UpdateboxsetRsp rsp);

    void showDeleteEmergencySet(String data);

    void showBindResult(ResponseWrapper wrapper);

    void showEmergencyCalls(String data);
}

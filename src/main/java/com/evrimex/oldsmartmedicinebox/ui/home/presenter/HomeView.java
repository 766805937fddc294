/*
 * Callbacks the home presenter's actions use to hand results to the screen. showAvatarFrames,
 * showBox and showUserInfo receive the response data re-serialized as JSON, and showResult
 * receives the whole wrapper.
 */
package com.evrimex.oldsmartmedicinebox.ui.home.presenter;

import com.evrimex.oldsmartmedicinebox.http.task.model.ResponseWrapper;
import com.evrimex.oldsmartmedicinebox.ui.base.BaseView;
import com.evrimex.oldsmartmedicinebox.ui.home.info.UpdateRsp;

public interface HomeView extends BaseView {
    void onUpdateSuccess(UpdateRsp updateRsp);

    void showAvatarFrames(String json);

    void showBox(String json);

    void showResult(ResponseWrapper responseWrapper);

    void showUserInfo(String json);
}

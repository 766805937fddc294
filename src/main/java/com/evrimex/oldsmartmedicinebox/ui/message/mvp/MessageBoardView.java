/*
 * Callbacks for the three message-board requests; each receives the response's data field
 * re-encoded as a JSON string.
 */
package com.evrimex.oldsmartmedicinebox.ui.message.mvp;

import com.evrimex.oldsmartmedicinebox.ui.base.BaseView;

public interface MessageBoardView extends BaseView {
    void onListSuccess(String json);

    void onAddSuccess(String json);

    void onDelSuccess(String json);
}

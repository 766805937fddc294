package com.evrimex.oldsmartmedicinebox.ui.login;

import android.widget.PopupWindow;

/**
 * Lifts the screen's dimming when the region popup closes.
 */
class FlagPopupDismissListener implements PopupWindow.OnDismissListener {
    final LoginActivity loginActivity;

    FlagPopupDismissListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onDismiss() {
        LoginActivity.setActivityAlpha(loginActivity, 1f);
    }
}

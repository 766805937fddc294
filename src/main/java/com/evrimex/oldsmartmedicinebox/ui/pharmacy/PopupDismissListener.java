package com.evrimex.oldsmartmedicinebox.ui.pharmacy;

import android.widget.PopupWindow;

/**
 * Gives the window its full opacity back when the description popup closes.
 */
class PopupDismissListener implements PopupWindow.OnDismissListener {
    final AddPharmacyActivity activity;

    PopupDismissListener(AddPharmacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        this.activity.setBackgroundAlpha(1.0f);
    }
}

/*
 * Click handler on an uploaded image that records which grid slot was tapped, marks the activity
 * as replacing, and opens the gallery for a single pick.
 */
package com.evrimex.oldsmartmedicinebox.ui.pharmacy;

import android.view.View;

class UploadClickListener implements View.OnClickListener {
    final UploadServiceActivity activity;

    UploadClickListener(UploadServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The view's tag must hold an Integer slot index, or this cast throws.
        this.activity.replaceIndex = ((Integer) v.getTag()).intValue();
        this.activity.replacing = true;
        UploadServiceActivity.openGallery(this.activity, 1);
    }
}

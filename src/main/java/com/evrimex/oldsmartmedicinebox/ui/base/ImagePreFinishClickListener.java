/*
 * Click handler that finishes the ImagePreViewActivity it holds, whatever view was clicked.
 */
package com.evrimex.oldsmartmedicinebox.ui.base;

import android.view.View;

class ImagePreFinishClickListener implements View.OnClickListener {
    final ImagePreViewActivity activity;

    ImagePreFinishClickListener(ImagePreViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}

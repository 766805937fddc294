/*
 * Click handler that finishes the ImageFileViewActivity it holds, whatever view was clicked.
 */
package com.evrimex.oldsmartmedicinebox.ui.base;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final ImageFileViewActivity activity;

    FinishClickListener(ImageFileViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}

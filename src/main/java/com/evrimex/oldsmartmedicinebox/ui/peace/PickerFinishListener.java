package com.evrimex.oldsmartmedicinebox.ui.peace;

import android.view.View;

/**
 * The finish button calls returnData() and then dismiss() on the activity's current pickerView.
 */
class PickerFinishListener implements View.OnClickListener {
    final PickerLayoutListener layoutListener;

    PickerFinishListener(PickerLayoutListener layoutListener) {

        this.layoutListener = layoutListener;
    }

    @Override
    public void onClick(View v) {
        layoutListener.activity.pickerView.returnData();
        layoutListener.activity.pickerView.dismiss();
    }
}

package com.evrimex.oldsmartmedicinebox.ui.peace;

import android.view.View;

/**
 * The cancel button calls only dismiss(), without the returnData() call that finish makes.
 */
class PickerCancelListener implements View.OnClickListener {
    final PickerLayoutListener layoutListener;

    PickerCancelListener(PickerLayoutListener layoutListener) {

        this.layoutListener = layoutListener;
    }

    @Override
    public void onClick(View v) {
        layoutListener.activity.pickerView.dismiss();
    }
}

/*
 * Wires the custom time-picker layout: the picker library passes the inflated view here, and the
 * finish and cancel views get listeners that act on the activity's current pickerView field.
 */
package com.evrimex.oldsmartmedicinebox.ui.peace;

import android.view.View;
import android.widget.TextView;

import com.evrimex.oldsmartmedicinebox.R;

class PickerLayoutListener implements com.bigkoo.pickerview.listener.CustomListener {
    final PeaceBellActivity activity;

    PickerLayoutListener(PeaceBellActivity activity) {

        this.activity = activity;
    }

    @Override
    public void customLayout(View view) {
        TextView tv_finish = (TextView) view.findViewById(R.id.tv_finish);
        TextView tv_cancle = (TextView) view.findViewById(R.id.iv_cancel);
        tv_finish.setOnClickListener(new PickerFinishListener(this));
        tv_cancle.setOnClickListener(new PickerCancelListener(this));
    }
}

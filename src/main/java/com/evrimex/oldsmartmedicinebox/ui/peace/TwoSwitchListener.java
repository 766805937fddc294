/*
 * Reacts to the second window's switch. Turned on, it shows the pingan_time_1 and two_start_linear
 * views; turned off, it sets both to GONE so they take no layout space. showSafelyBellInfo applies
 * the same rule when data loads.
 */
package com.evrimex.oldsmartmedicinebox.ui.peace;

import android.view.View;

import com.evrimex.oldsmartmedicinebox.R;
import com.evrimex.oldsmartmedicinebox.ui.home.view.CustomSwitch;

class TwoSwitchListener implements CustomSwitch.OnCheckedChangeListener {
    final PeaceBellActivity activity;

    TwoSwitchListener(PeaceBellActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(boolean isOn) {
        if(isOn){
            activity.findViewById(R.id.pingan_time_1).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.two_start_linear).setVisibility(View.VISIBLE);
        }else {
            activity.findViewById(R.id.pingan_time_1).setVisibility(View.GONE);
            activity.findViewById(R.id.two_start_linear).setVisibility(View.GONE);
        }
    }
}

// Stand-in for Android-PickerView's OnTimeSelectListener: not the real library. Gets the picked
// time when TimePickerView.returnData runs.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}

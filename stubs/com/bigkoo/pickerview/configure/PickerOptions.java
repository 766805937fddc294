// Stand-in for Android-PickerView's PickerOptions: not the real library. What TimePickerBuilder
// collects for TimePickerView.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public CustomListener customListener;
    public int layoutRes;
    public Calendar date;
    // year, month, day, hours, minutes, seconds: shown or hidden
    public boolean[] type;
    public int textSizeContent = 18;
    public int textColorCenter = 0xFF2A2A2A;
}

// Stand-in for Android-PickerView's TimePickerView: not the real library. Inflates the app's custom
// layout, whose hour and minute wheels are android.widget.NumberPicker views with the ids "hour"
// and "min" (looked up by name, as this code has no app R class). show() lays it over the
// activity's window; a tap outside the layout dismisses it.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Locale;

public class TimePickerView {
    private final PickerOptions mPickerOptions;
    private final FrameLayout rootView;
    private final NumberPicker hourPicker;
    private final NumberPicker minutePicker;

    public TimePickerView(PickerOptions pickerOptions) {
        mPickerOptions = pickerOptions;
        Context context = pickerOptions.context;
        Calendar date = pickerOptions.date != null ? pickerOptions.date : Calendar.getInstance();
        rootView = new FrameLayout(context);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Unlike the library, which uses its own layout when no custom layout is set, this stub
        // always inflates layoutRes.
        View content = LayoutInflater.from(context).inflate(pickerOptions.layoutRes, rootView, false);
        content.setClickable(true);
        rootView.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        hourPicker = wheel(content, "hour", 23, date.get(Calendar.HOUR_OF_DAY), 3);
        minutePicker = wheel(content, "min", 59, date.get(Calendar.MINUTE), 4);
        if (pickerOptions.customListener != null) {
            pickerOptions.customListener.customLayout(content);
        }
    }

    private NumberPicker wheel(View content, String idName, int max, int value, int typeIndex) {
        Context context = content.getContext();
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        NumberPicker picker = (NumberPicker) content.findViewById(id);
        picker.setMinValue(0);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setWrapSelectorWheel(false);
        picker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int v) {
                return String.format(Locale.US, "%02d", v);
            }
        });
        picker.setTextColor(mPickerOptions.textColorCenter);
        picker.setTextSize(mPickerOptions.textSizeContent * context.getResources().getDisplayMetrics().density);
        boolean[] type = mPickerOptions.type;
        picker.setVisibility(type == null || type[typeIndex] ? View.VISIBLE : View.GONE);
        return picker;
    }

    public void show() {
        if (!isShowing()) {
            ((ViewGroup) ((Activity) mPickerOptions.context).getWindow().getDecorView()).addView(rootView,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public boolean isShowing() {
        return rootView.getParent() != null;
    }

    /**
     * The overlay is removed at once, without the library's dismiss animation.
     */
    public void dismiss() {
        if (isShowing()) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    /** Hands the picked time, on the set date, to the OnTimeSelectListener. */
    public void returnData() {
        Calendar picked = (Calendar) (mPickerOptions.date != null ? mPickerOptions.date : Calendar.getInstance()).clone();
        picked.set(Calendar.HOUR_OF_DAY, hourPicker.getValue());
        picked.set(Calendar.MINUTE, minutePicker.getValue());
        picked.set(Calendar.MILLISECOND, 0);
        // Unlike the library, which skips a null listener and passes the clicked view, this stub
        // calls the listener unchecked and passes null as the view.
        mPickerOptions.timeSelectListener.onTimeSelect(picked.getTime(), null);
    }
}

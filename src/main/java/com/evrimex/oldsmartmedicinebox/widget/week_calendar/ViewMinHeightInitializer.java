package com.evrimex.oldsmartmedicinebox.widget.week_calendar;

import android.view.View;

import com.evrimex.oldsmartmedicinebox.utils.DisplayUtils;

import kotlin.jvm.functions.Function0;

/**
 * WeekView's height in pixels when its height is not given exactly: 60dp.
 */
final class ViewMinHeightInitializer implements Function0<Float> {
    private final View view;

    ViewMinHeightInitializer(View view) {
        this.view = view;
    }

    @Override
    public Float invoke() {
        return DisplayUtils.dpToPx(view.getContext(), 60);
    }
}

package com.evrimex.oldsmartmedicinebox.widget.week_calendar;

import android.view.View;
import android.view.ViewConfiguration;

import kotlin.jvm.functions.Function0;

/**
 * The system's touch slop for the view's context: a horizontal move this far or more is a swipe,
 * not a tap.
 */
final class TouchSlopInitializer implements Function0<Integer> {
    private final View view;

    TouchSlopInitializer(View view) {
        this.view = view;
    }

    @Override
    public Integer invoke() {
        return ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
    }
}

/*
 * A stateless Function0 held as one shared INSTANCE; each invoke() builds a new Paint with
 * anti-aliasing on, so drawn edges and text are smoothed.
 */
package com.evrimex.oldsmartmedicinebox.widget.week_calendar;

import android.graphics.Paint;

import kotlin.jvm.functions.Function0;

/**
 * Makes WeekView's shared paint on first use.
 */
final class PaintInitializer implements Function0<Paint> {
    static final PaintInitializer INSTANCE = new PaintInitializer();

    @Override
    public Paint invoke() {
        return new Paint(Paint.ANTI_ALIAS_FLAG);
    }
}

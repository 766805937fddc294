package com.evrimex.oldsmartmedicinebox.widget.week_calendar;

import android.graphics.Paint;
import android.graphics.RectF;
import android.util.SizeF;

public final class DrawUtils {

    private DrawUtils() {
    }

    /**
     * A rectangle from its left-top corner and its size.
     */
    public static RectF createRect(float left, float top, float width, float height) {
        return new RectF(left, top, left + width, top + height);
    }

    /**
     * The text's advance width, and as height the sum of the font's ascent (negative) and descent,
     * so a baseline at (boxHeight - height) / 2 centres the text vertically, as WeekView draws it.
     */
    public static SizeF measureText(Paint paint, String text) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return new SizeF(paint.measureText(text), metrics.ascent + metrics.descent);
    }
}

/*
 * Converts dp and sp to pixels with the display metrics of the given context. dp2px uses the
 * application context instead and rounds to a whole pixel: at density 2.0, for example, 6 dp gives
 * 12 px.
 */
package com.evrimex.oldsmartmedicinebox.utils;

import android.content.Context;
import android.util.TypedValue;

import com.evrimex.oldsmartmedicinebox.AppLike;

/**
 * dp and sp to pixels.
 */
public class DisplayUtils {

    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static float spToPx(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public static int dp2px(float dp) {
        return Math.round(dpToPx(AppLike.getContext(), dp));
    }
}

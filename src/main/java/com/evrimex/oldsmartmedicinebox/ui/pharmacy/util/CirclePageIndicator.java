/*
 * Draws the dots in onDraw from the attached ViewPager's adapter count and current item;
 * setViewPager and page changes must call invalidate for the dots to follow.
 */
package com.evrimex.oldsmartmedicinebox.ui.pharmacy.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.evrimex.oldsmartmedicinebox.utils.DisplayUtils;

/**
 * One dot per page of the ViewPager, the current page's dot filled.
 */
public class CirclePageIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int radius = DisplayUtils.dp2px(4);
    private ViewPager viewPager;

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is fixed at four radii, and the width follows the parent's spec.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), radius * 4);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no pager or no adapter, nothing is drawn.
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        int count = viewPager.getAdapter().getCount();
        // Dot centers are three radii apart and the row is centered; with 3 pages on width W the
        // centers sit at W/2 − 3r, W/2 and W/2 + 3r.
        float left = (getWidth() - (count - 1) * radius * 3) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == viewPager.getCurrentItem() ? 0xFF4A90E2 : 0xFFCCCCCC);
            canvas.drawCircle(left + i * radius * 3, getHeight() / 2f, radius, paint);
        }
    }
}

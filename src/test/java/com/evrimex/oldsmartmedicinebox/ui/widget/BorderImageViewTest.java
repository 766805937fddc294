/*
 * Checks that BorderImageView's border is not shrunk further on each redraw. The canvas records a
 * copy of every rect passed to drawRoundRect. After a 100 x 80 layout, two draws must both give
 * 0,0 to 99,79.
 */
package com.evrimex.oldsmartmedicinebox.ui.widget;

import static org.junit.Assert.assertEquals;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BorderImageViewTest {

    @Test
    public void theBorderStaysOnePixelInsideOnEveryRedraw() {
        List<RectF> borders = new ArrayList<>();
        // Each rect is copied on arrival, so later changes by the view to the same object cannot
        // alter what was recorded.
        Canvas canvas = new Canvas() {
            @Override
            public void drawRoundRect(RectF rect, float rx, float ry, Paint paint) {
                borders.add(new RectF(rect));
            }
        };
        BorderImageView view = new BorderImageView(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 100, 80);
        view.onDraw(canvas);
        view.onDraw(canvas);
        assertEquals(new RectF(0, 0, 99, 79), borders.get(0));
        assertEquals(borders.get(0), borders.get(1));
    }
}

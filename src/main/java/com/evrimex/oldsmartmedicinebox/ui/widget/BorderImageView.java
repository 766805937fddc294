/*
 * Draws the image normally and then strokes a rounded-rectangle border over it. The border
 * rectangle is kept in a field that onSizeChanged sizes to the view and onDraw briefly pulls in by
 * one pixel on its right and bottom edges. The border color is held as a color resource id and is
 * resolved on every draw, so the setters only store values that the next draw picks up.
 */
package com.evrimex.oldsmartmedicinebox.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.evrimex.oldsmartmedicinebox.R;

public class BorderImageView extends AppCompatImageView {

    private int borderWidth = 3;
    /**
     * Holds a color resource id, not an ARGB value, because onDraw passes it to
     * getResources().getColor; setBorderColor must be given an id such as R.color.something.
     */
    private int borderColor = R.color.blue_title_color;

    private Paint borderPaint;

    public BorderImageView(Context context) {
        super(context);
        initPaint();
        // Before layout getRight and getBottom are 0, so this starts as an empty rect; the real
        // bounds arrive in onSizeChanged.
        rect = new RectF(0,0,getRight(), getBottom());
    }

    public BorderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
        rect = new RectF(0,0,getRight(), getBottom());
    }

    public BorderImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
        rect = new RectF(0,0,getRight(), getBottom());
    }

    private void initPaint() {
        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
    }
    /**
     * Shared by onSizeChanged, which sets it to the full view size, and onDraw, which shrinks it
     * and then restores it.
     */
    private RectF rect ;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For a 100 by 80 view the border is stroked on the rect 0,0,99,79 rather than on the
        // view's outer edge.
        rect.bottom -= 1;
        rect.right -=1;
        borderPaint.setColor(getResources().getColor(borderColor));
        borderPaint.setStrokeWidth(borderWidth);
        // Corner radii are 10 px on both axes, and the stroke width is in pixels.
        canvas.drawRoundRect(rect, 10, 10, borderPaint);
        // Gives the pixel back, so each draw pulls in from the view's size and the border does not
        // creep inward with every redraw.
        rect.bottom += 1;
        rect.right += 1;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        rect.set(0, 0, w, h);
    }






    /**
     * Only stores the resource id and does not invalidate, so the new color shows on the next
     * redraw.
     */
    public void setBorderColor(int color) {
        borderColor = color;
    }

    /**
     * The width is in pixels; as with the color, it applies on the next draw.
     */
    public void setBorderWidth(int width) {
        borderWidth = width;
    }


}

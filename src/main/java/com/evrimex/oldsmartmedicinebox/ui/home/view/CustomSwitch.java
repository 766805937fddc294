/*
 * Draws a pill-shaped toggle with a sliding white thumb and two labels that cross-fade. A progress
 * value from 0 (off) to 1 (on) sets the thumb position and label alphas, while a separate color
 * value picks which track gradient is painted. A release either animates both values toward the
 * other state and reports the new state, or, in the other click mode, only reports false.
 * setChecked jumps straight to a state without animating or notifying, and the height is always
 * 0.38 of the measured width.
 */
package com.evrimex.oldsmartmedicinebox.ui.home.view;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.evrimex.oldsmartmedicinebox.R;

public class CustomSwitch extends View
        implements ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {

    private int width;
    private int height;
    private Paint trackPaint;
    private Paint thumbPaint;
    private Paint leftTextPaint;
    private Paint rightTextPaint;
    /**
     * 0 means off and 1 means on; the position animator writes values in between here.
     */
    private float progress;
    private boolean checked;
    private ValueAnimator animator;

    private int onColor = Color.GREEN;
    private int offColor = Color.GRAY;
    /**
     * ColorUpdateListener writes this during the color animation; drawTrack only compares it with
     * onColor to choose a gradient.
     */
    int currentColor = offColor;
    private String leftText;
    private String rightText;
    /**
     * Set by the animator's start and end callbacks; releases are ignored while it is true.
     */
    private boolean animating;
    // 2 = a click toggles the switch; otherwise a click only notifies the listener
    private int clickMode;
    private OnCheckedChangeListener checkedListener;

    public CustomSwitch(Context context) {
        this(context, null);
    }

    public CustomSwitch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The left text is the on text and the right text the off text; the off color defaults to
        // gray.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomSwitch);
        leftText = a.getString(R.styleable.CustomSwitch_onText);
        rightText = a.getString(R.styleable.CustomSwitch_offText);
        onColor = a.getColor(R.styleable.CustomSwitch_onColor, Color.GREEN);
        offColor = a.getColor(R.styleable.CustomSwitch_offColor, Color.GRAY);
        currentColor = offColor;
        a.recycle();

        initPaints();
    }

    private void drawTrack(Canvas canvas) {
        Path path = new Path();
        // Two half circles with diameter height, one at each end, are joined by close() into a
        // pill.
        RectF rectF = new RectF(0, 0, height, height);
        path.arcTo(rectF, 90, 180f);
        rectF.left = width - height;
        rectF.right = width;
        path.arcTo(rectF, 270, 180f);
        path.close();
        Shader shader;
        // Only an exact match with onColor picks the two-color gradient, so colors partway through
        // the animation draw the flat off fill.
        if (currentColor == onColor) {
            int startColor = getResources().getColor(R.color.time_txt);
            int EndColor = getResources().getColor(R.color.time_txt_1);
            shader = new LinearGradient(0, 0, 0, height, new int[]{startColor, EndColor}, null, Shader.TileMode.CLAMP);
        } else {
            int startColor = getResources().getColor(R.color.time_txt_2);
            int EndColor = getResources().getColor(R.color.time_txt_2);
            shader = new LinearGradient(0, 0, 0, height, new int[]{startColor, EndColor}, null, Shader.TileMode.CLAMP);
        }
        trackPaint.setShader(shader);

        canvas.drawPath(path, trackPaint);

        // Label size follows the view height, replacing the 14 set in initPaints.
        leftTextPaint.setTextSize(height / 2);
        rightTextPaint.setTextSize(height / 2);

        Paint.FontMetrics fm = leftTextPaint.getFontMetrics();

        float top = fm.top;
        float bottom = fm.bottom;
        // The baseline sits below the vertical middle by 0.3 of the text's full height, which puts
        // the glyphs near the center.
        int y = (int) (height / 2 + (bottom - top) * 0.3);

        if (leftText != null && !"".equals(leftText)) {
            // The on label fades in with progress and the off label fades out, so at progress 0.5
            // both draw at alpha 127.
            leftTextPaint.setAlpha((int) (progress * 255f));
            canvas.drawText(leftText, width * 0.4f, y, leftTextPaint);
        }

        if (rightText != null && !"".equals(rightText)) {
            rightTextPaint.setAlpha((int) ((1f - progress) * 255f));
            canvas.drawText(rightText, width * 0.6f, y, rightTextPaint);
        }
    }

    private void initPaints() {
        trackPaint = new Paint();
        trackPaint.setAntiAlias(true);
        trackPaint.setDither(true);
        trackPaint.setColor(Color.GRAY);

        leftTextPaint = new Paint();
        leftTextPaint.setAntiAlias(true);
        leftTextPaint.setDither(true);
        leftTextPaint.setStyle(Paint.Style.FILL);
        leftTextPaint.setColor(Color.WHITE);
        leftTextPaint.setTextAlign(Paint.Align.CENTER);
        leftTextPaint.setTextSize(14);

        rightTextPaint = new Paint();
        rightTextPaint.setAntiAlias(true);
        rightTextPaint.setDither(true);
        rightTextPaint.setStyle(Paint.Style.FILL);
        rightTextPaint.setColor(Color.WHITE);
        rightTextPaint.setTextAlign(Paint.Align.CENTER);
        rightTextPaint.setTextSize(14);

        thumbPaint = new Paint();
        thumbPaint.setColor(Color.WHITE);
        thumbPaint.setAntiAlias(true);
        thumbPaint.setDither(true);
    }

    private void drawThumb(Canvas canvas) {
        // The thumb center runs from height/2 to width - height/2: for width 200 and height 76, x
        // is 38 at progress 0 and 162 at progress 1, with radius 25.
        float x = height / 2 + (width - height) * progress;
        canvas.drawCircle(x, height / 2, height / 3, thumbPaint);
    }

    private void animateToUnchecked() {
        // Animates progress down over 500 ms; this view gets each frame plus the start and end
        // events that set animating.
        animator = ValueAnimator.ofFloat(1, 0);
        animator.setDuration(500);
        animator.addUpdateListener(this);
        animator.addListener(this);
        animator.start();
        animateColor();
    }

    private void animateColor() {
        // Reads checked before the caller flips it, so the color goes from onColor to offColor
        // when turning off and the reverse when turning on; callers must keep that order.
        int colorFrom = checked ? onColor : offColor;
        int colorTo = checked ? offColor : onColor;
        ValueAnimator colorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
        colorAnimator.setDuration(500);
        colorAnimator.addUpdateListener(new ColorUpdateListener(this));
        colorAnimator.start();
    }

    private void animateToChecked() {
        animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(500);
        animator.addUpdateListener(this);
        animator.addListener(this);
        animator.start();

        animateColor();
    }

    /**
     * Sets state, color and progress at once, with no animation and no listener call; this is also
     * the only place clickMode is set.
     */
    public void setChecked(boolean checked, int clickMode) {
        this.checked = checked;
        this.clickMode = clickMode;
        if (this.checked) {
            currentColor = onColor;
            progress = 1;
        } else {
            currentColor = offColor;
            progress = 0;
        }
        invalidate();
    }

    public boolean isChecked() {
        return checked;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        animating = false;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        animating = false;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        animating = true;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        animating = true;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        progress = (float) animation.getAnimatedValue();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawTrack(canvas);

        drawThumb(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Only the width spec is used; a 200 px width gives a 76 px height.
        setMeasuredDimension(measureWidth, (int) (measureWidth * 0.38f));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = w;
        // Cached for drawing; anything drawn before the first size change uses 0 for both.
        this.height = h;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming ACTION_DOWN is needed to receive the later ACTION_UP, which acts as the
                // click.
                return true;
            case MotionEvent.ACTION_UP:
                if (animating) {
                    return true;
                }
                // In mode 2 the animation starts before checked flips, so animateColor sees the
                // old state; the listener then gets the new state.
                if (clickMode == 2) {
                    if (!checked) {
                        animateToChecked();
                        checked = true;
                        if (checkedListener != null) {
                            checkedListener.onCheckedChanged(checked);
                        }
                        return true;
                    } else {
                        animateToUnchecked();
                        checked = false;
                        if (checkedListener != null) {
                            checkedListener.onCheckedChanged(checked);
                        }
                        return true;
                    }
                } else {
                    // Any other mode leaves the state unchanged and reports false.
                    if (checkedListener != null) {
                        checkedListener.onCheckedChanged(false);
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener checkedListener) {
        this.checkedListener = checkedListener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(boolean isChecked);
    }

}

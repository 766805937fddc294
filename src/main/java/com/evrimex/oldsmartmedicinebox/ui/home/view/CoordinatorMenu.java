/*
 * Implements a slide-out side menu as a two-child frame: dragging the second child, a MainView, to
 * the right reveals the first child underneath. A ViewDragHelper with the inner DragCallback moves
 * only the main view. Each position change lays out the menu again with a parallax offset and
 * recomputes a gray shade alpha that drawChild paints over the main view. Release speed and
 * distance decide whether the view settles open or closed, computeScroll drives the settle and
 * records the state, and SavedState carries that state across recreation.
 */
package com.evrimex.oldsmartmedicinebox.ui.home.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.AbsSavedState;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.os.ParcelableCompat;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

public class CoordinatorMenu extends FrameLayout
{
    private ViewDragHelper dragHelper;

    private View menuView;
    private MainView mainView;

    private int snapThreshold;
    private int peekWidth;

    private int menuLeft;
    private int mainLeft;

    // 3 = last drag moved right, 4 = last drag moved left
    private int dragDirection;

    private int maxOffset;

    // 1 = closed, 2 = open
    private int menuState = 1;

    private final int screenWidth;
    private final int screenHeight;

    // two-digit hex alpha for the shade drawn over the main view
    private String shadeAlpha = "00";

    public CoordinatorMenu(Context context) {
        this(context, null);
    }

    public CoordinatorMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoordinatorMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;

        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        // Dp values are converted to pixels with rounding; at density 3, snapThreshold is 240 px
        // and peekWidth is 384 px.
        snapThreshold = (int) (80.0f * density + 0.5f);
        peekWidth = (int) (128.0f * density + 0.5f);
        // The menu starts pushed left by peekWidth, which matches the parallax formula when the
        // main view's left is 0.
        menuLeft = -peekWidth;
        mainLeft = 0;
        // maxOffset is both how far the main view can slide and the menu's width; at 1080 px wide
        // and density 3 it is 1080 - 450 = 630.
        maxOffset = screenWidth - (int) (150.0f * density + 0.5f);
        dragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
        // Left-edge tracking makes onEdgeDragStarted fire for drags that begin at the left edge.
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    public void closeMenu() {
        // The animated slide needs the invalidate so that computeScroll runs each frame until
        // settling ends.
        dragHelper.smoothSlideViewTo(mainView, 0, 0);
        ViewCompat.postInvalidateOnAnimation(this);
    }

    public boolean isMenuOpen() {
        return menuState == 2;
    }

    public void openMenu() {
        dragHelper.smoothSlideViewTo(mainView, maxOffset, 0);
        ViewCompat.postInvalidateOnAnimation(this);
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }

        // menuState changes only at the exact end positions, so during a drag or settle it keeps
        // its previous value.
        if (mainView.getLeft() == 0) {
            menuState = 1;
        } else if (mainView.getLeft() == maxOffset) {
            menuState = 2;
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        int save = canvas.save();
        int height = getHeight();
        int currentLeft = mainView.getLeft();
        // The menu is clipped to the strip left of the main view's edge, so only the revealed gap
        // shows.
        if (child == menuView) {
            canvas.clipRect(0, 0, currentLeft, height);
        }
        boolean result = super.drawChild(canvas, child, drawingTime);
        canvas.restoreToCount(save);

        currentLeft = mainView.getLeft();
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#" + this.shadeAlpha + "777777"));
        paint.setStyle(Paint.Style.FILL);
        // After each child, a translucent gray rectangle covers the area from the main view's left
        // edge to the screen's right edge; at left 0 the alpha is "00", so it is invisible.
        canvas.drawRect(currentLeft, 0, screenWidth, screenHeight, paint);
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children must be in this order, menu first and MainView second, or the cast fails;
        // setParent gives MainView the reference it uses to check and close the menu.
        menuView = getChildAt(0);
        mainView = (MainView) getChildAt(1);
        mainView.setParent(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        ViewGroup.MarginLayoutParams menuParams = (MarginLayoutParams) menuView.getLayoutParams();
        menuParams.width = maxOffset;
        menuView.setLayoutParams(menuParams);
        // Positions come from menuLeft and mainLeft, which are updated during drags, so a new
        // layout keeps views where they were dragged; the menu is forced to maxOffset wide.
        menuView.layout(menuLeft, 0, menuLeft + maxOffset, bottom - top);
        mainView.layout(mainLeft, 0, mainLeft + screenWidth, bottom - top);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        // A saved open state is restored by an animated slide rather than an immediate jump.
        if (ss.menuState == 2) {
            openMenu();
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.menuState = menuState;
        return ss;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming here so the helper can track it.
        return true;
    }

    protected static class SavedState extends AbsSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = ParcelableCompat.newCreator(new SavedStateCreator());
        /**
         * Written after the super state and read back in the same order by the Parcel constructor.
         */
        int menuState;

        SavedState(Parcel in, ClassLoader loader) {
            super(in, loader);
            menuState = in.readInt();
        }

        SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(menuState);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A nonzero range lets the helper treat horizontal movement over clickable children as
            // a drag.
            return 1;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Keeps the main view between 0 (closed) and maxOffset (fully open).
            if (left < 0) {
                left = 0;
            } else if (left > maxOffset) {
                left = maxOffset;
            }
            return left;
        }

        @Override
        public void onEdgeDragStarted(int edgeFlags, int pointerId) {
            // A left-edge drag captures the main view even if the touch did not start on it.
            dragHelper.captureChildView(mainView, pointerId);
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            super.onViewReleased(releasedChild, xvel, yvel);
            // dragDirection keeps the sign of the last nonzero dx, and before any movement it is
            // 0, so no settle starts. After a rightward drag, a fling faster than 1500 px/s or a
            // position past snapThreshold opens the menu. After a leftward drag, a leftward fling
            // or a position more than snapThreshold short of maxOffset closes it: with 630 and
            // 240, a release at 400 stays open and one at 380 closes.
            if (dragDirection == 3)
            {
                if (xvel > 1500 || mainView.getLeft() > snapThreshold) {
                    openMenu();
                } else {
                    closeMenu();
                }
            } else if (dragDirection == 4)
            {
                if (xvel < -1500 || mainView.getLeft() < maxOffset - snapThreshold) {
                    closeMenu();
                } else {
                    openMenu();
                }
            }
        }

        @Override
        public void onViewCaptured(View capturedChild, int activePointerId) {
            if (capturedChild == menuView) {
                // Grabbing the menu moves the drag to the main view, so the helper only ever drags
                // the main view.
                dragHelper.captureChildView(mainView, activePointerId);
            }
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top,
                                          int dx, int dy) {
            // Stored so that onLayout keeps the dragged position.
            mainLeft = left;
            if (dx > 0) {
                dragDirection = 3;
            } else if (dx < 0) {
                dragDirection = 4;
            }

            // move the menu with a parallax offset relative to the main view
            float percent = (float) (maxOffset - peekWidth) / maxOffset;
            menuLeft = left - ((int) (percent * left) + peekWidth);
            menuView.layout(menuLeft, menuView.getTop(),
                    menuLeft + maxOffset, menuView.getBottom());

            int shadeW = screenWidth - left;
            float delta = shadeW / (float) screenWidth * 255;
            int alpha = 255 - Math.round(delta);
            // Alpha grows with the slide: at 1080 px wide and left 630, delta = 450/1080*255 ≈
            // 106, so the alpha is 149, written "95"; values below 16 get a leading zero to keep
            // two hex digits for parseColor.
            shadeAlpha = alpha < 16 ? ("0" + Integer.toHexString(alpha)) : Integer.toHexString(alpha);
        }

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return mainView == child || menuView == child;
        }

    }
}

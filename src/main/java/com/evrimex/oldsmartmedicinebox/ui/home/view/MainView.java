/*
 * Holds the main content of a CoordinatorMenu and, while that menu is open, takes every touch away
 * from its children; a touch release then closes the menu. The menu reference must be set through
 * setParent before any touch arrives, which CoordinatorMenu does after inflation.
 */
package com.evrimex.oldsmartmedicinebox.ui.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class MainView extends RelativeLayout {
    private CoordinatorMenu menu;

    public MainView(Context context) {
        this(context, null, 0);
    }

    public MainView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (menu.isMenuOpen()) {
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // All events are consumed while the menu is open so nothing underneath reacts, and only
        // ACTION_UP starts the close.
        if (menu.isMenuOpen()) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                menu.closeMenu();
            }
            return true;
        }

        return super.onTouchEvent(event);
    }

    public void setParent(CoordinatorMenu menu) {
        this.menu = menu;
    }
}

package com.evrimex.oldsmartmedicinebox.ui.base;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Staggered grid layout manager of the app's lists.
 */
public class ExStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    public ExStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }
}

package com.evrimex.oldsmartmedicinebox.ui.base;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps of space px in a grid of spanCount columns: left of every item and right of the last
 * column, above the first row and below every item.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int spanCount;

    public SpacingItemDecoration(int space, int spanCount) {
        this.space = space;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.left = space;
        outRect.right = position % spanCount == spanCount - 1 ? space : 0;
        outRect.top = position < spanCount ? space : 0;
        outRect.bottom = space;
    }
}

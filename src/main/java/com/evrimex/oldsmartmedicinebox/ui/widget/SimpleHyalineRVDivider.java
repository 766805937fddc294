/*
 * Reserves a fixed gap after every RecyclerView item and fills the canvas with the transparent
 * color resource before the items are drawn. With isVertical true the gap goes on each item's
 * right side; otherwise it goes below the item.
 */
package com.evrimex.oldsmartmedicinebox.ui.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evrimex.oldsmartmedicinebox.AppLike;
import com.evrimex.oldsmartmedicinebox.R;

public class SimpleHyalineRVDivider extends RecyclerView.ItemDecoration {
    private int distance;
    /**
     * Defaults to false, which puts the gap below each item.
     */
    private boolean isVertical = false;
    public SimpleHyalineRVDivider(int distance){
        this.distance = distance;
    }

    public SimpleHyalineRVDivider(boolean isVertical,int distance){
        this.distance = distance;
        this.isVertical = isVertical;
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isVertical){
            // With distance 10 this sets Rect(0,0,10,0), which adds 10 px to the right of every
            // item, including the last one.
            outRect.set(0, 0, distance, 0);
        }else {
            outRect.set(0, 0, 0, distance);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // ItemDecoration.onDraw runs before the children are drawn, so the items paint over this
        // fill. The color is looked up through AppLike's context on every draw.
        c.drawColor(AppLike.getContext().getResources().getColor(R.color.transparent));
    }

}

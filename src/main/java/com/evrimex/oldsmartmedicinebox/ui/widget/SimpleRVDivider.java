/*
 * Reserves a fixed gap after every RecyclerView item and fills the canvas with the main_bg color,
 * which shows through the gaps. With isVertical true the gap goes on each item's right side;
 * otherwise it goes below the item.
 */
package com.evrimex.oldsmartmedicinebox.ui.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evrimex.oldsmartmedicinebox.AppLike;
import com.evrimex.oldsmartmedicinebox.R;

public class SimpleRVDivider extends RecyclerView.ItemDecoration {
    private int distance;
    /**
     * Defaults to false, which puts the gap below each item.
     */
    private boolean isVertical = false;
    public SimpleRVDivider(int distance){
        this.distance = distance;
    }

    public SimpleRVDivider(boolean isVertical,int distance){
        this.distance = distance;
        this.isVertical = isVertical;
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isVertical){
            outRect.set(0, 0, distance, 0);
        }else {
            // With distance 8 this sets Rect(0,0,0,8), which adds 8 px below every item, including
            // the last one.
            outRect.set(0, 0, 0, distance);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // The fill is drawn before the children, so it is visible only in the reserved gaps and in
        // any empty area. The color is resolved on each draw.
        c.drawColor(AppLike.getContext().getResources().getColor(R.color.main_bg));
    }

}

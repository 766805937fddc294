package com.evrimex.oldsmartmedicinebox.ui.pharmacy.util;

import android.content.Context;
import android.widget.GridView;

/**
 * A GridView as tall as all its rows, so a page shows every item without scrolling.
 */
public class MyGridView extends GridView {

    public MyGridView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}

/*
 * Shows a list of GridViews as pages, adding a page's own view on instantiate and removing it on
 * destroy, so the view itself is the page key.
 */
package com.evrimex.oldsmartmedicinebox.ui.pharmacy.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * One grid of prescriptions per page.
 */
public class GridPagerAdapter extends PagerAdapter {
    private List<GridView> gridViews;

    public void setGridViews(List<GridView> gridViews) {
        this.gridViews = gridViews;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // If no list has been set yet, it counts as zero pages.
        return gridViews == null ? 0 : gridViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The same GridView instance goes in each time, so it must be out of any other parent
        // first.
        container.addView(gridViews.get(position));
        return gridViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}

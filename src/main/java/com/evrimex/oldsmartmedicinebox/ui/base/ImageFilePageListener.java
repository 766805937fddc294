/*
 * Keeps the page counter of an ImageFileViewActivity in step with its ViewPager by rewriting the
 * indicator text on each page selection; scroll callbacks do nothing.
 */
package com.evrimex.oldsmartmedicinebox.ui.base;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

class ImageFilePageListener implements ViewPager.OnPageChangeListener {
    final ImageFileViewActivity activity;
    final TextView indicator;

    ImageFilePageListener(ImageFileViewActivity activity, TextView indicator) {
        this.activity = activity;
        this.indicator = indicator;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Positions are zero-based, so position 0 of 5 images shows "1/5"; the total is read from
        // the activity's images array each time.
        indicator.setText((position + 1) + "/" + activity.images.length);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}

/*
 * Keeps the page counter of an ImagePreViewActivity in step with its ViewPager by rewriting the
 * indicator text on each selection; scroll callbacks do nothing.
 */
package com.evrimex.oldsmartmedicinebox.ui.base;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

class ImagePrePageListener implements ViewPager.OnPageChangeListener {
    final ImagePreViewActivity activity;
    final TextView indicator;

    ImagePrePageListener(ImagePreViewActivity activity, TextView indicator) {
        this.activity = activity;
        this.indicator = indicator;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The zero-based position is shown one-based, so position 2 of 4 images reads "3/4".
        indicator.setText((position + 1) + "/" + activity.images.length);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}

package com.evrimex.oldsmartmedicinebox.ui.pharmacy;

import androidx.viewpager.widget.ViewPager;

/**
 * Redraws the indicator so its filled dot follows the selected page.
 */
class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final AddPharmacyActivity activity;

    PageChangeListener(AddPharmacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        this.activity.indicator.invalidate();
    }
}

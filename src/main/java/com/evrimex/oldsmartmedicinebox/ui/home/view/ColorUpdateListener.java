/*
 * Copies each interpolated color from a ValueAnimator into the owning CustomSwitch's currentColor;
 * it does not redraw, so redraws come from the switch's own progress updates.
 */
package com.evrimex.oldsmartmedicinebox.ui.home.view;

import android.animation.ValueAnimator;

class ColorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final CustomSwitch owner;

    ColorUpdateListener(CustomSwitch customSwitch) {
        owner = customSwitch;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        owner.currentColor = (int) animation.getAnimatedValue();
    }
}

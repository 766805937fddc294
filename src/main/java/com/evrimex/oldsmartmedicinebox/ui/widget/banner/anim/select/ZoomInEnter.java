package com.evrimex.oldsmartmedicinebox.ui.widget.banner.anim.select;

import android.view.View;

/**
 * The banner's select animation: the selected indicator grows from half size to full size.
 */
public class ZoomInEnter {

    private static final long DURATION = 200;

    public void playOn(View view) {
        view.setScaleX(0.5f);
        view.setScaleY(0.5f);
        view.animate().scaleX(1f).scaleY(1f).setDuration(DURATION).start();
    }
}

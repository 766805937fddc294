/*
 * Debounced ButterKnife click binding that forwards a bound view's accepted clicks to
 * MainActivity.
 */
package com.evrimex.oldsmartmedicinebox.ui.home;

import android.view.View;

class MainViewClickListener9 extends butterknife.internal.DebouncingOnClickListener {
    final MainActivity_ViewBinding host;
    final MainActivity target;

    MainViewClickListener9(MainActivity_ViewBinding mainActivity_ViewBinding, MainActivity mainActivity) {
        this.host = mainActivity_ViewBinding;
        this.target = mainActivity;
    }

    @Override
    public void doClick(View view) {
        // The view is passed on so the shared onClick can tell which view was tapped.
        this.target.onClick(view);
    }
}

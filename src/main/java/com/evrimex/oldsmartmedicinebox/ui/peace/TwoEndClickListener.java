/*
 * Debounced click listener that the view binding attaches to the second window's end-time view; it
 * forwards the click to PeaceBellActivity.onClick, which opens the time picker.
 */
package com.evrimex.oldsmartmedicinebox.ui.peace;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TwoEndClickListener extends DebouncingOnClickListener {
    final PeaceBellActivity_ViewBinding binding;
    final PeaceBellActivity activity;

    TwoEndClickListener(PeaceBellActivity_ViewBinding binding, PeaceBellActivity activity) {

        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}

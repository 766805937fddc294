/*
 * Click listener built on Butter Knife's DebouncingOnClickListener: each click that the debouncing
 * base lets through goes to the activity's onClick, and quick repeat clicks are dropped.
 */
package com.evrimex.oldsmartmedicinebox.ui.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IndividuationClickListener extends DebouncingOnClickListener {
    final IndividuationActivity_ViewBinding binding;
    final IndividuationActivity activity;
    IndividuationClickListener(IndividuationActivity_ViewBinding binding, IndividuationActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}

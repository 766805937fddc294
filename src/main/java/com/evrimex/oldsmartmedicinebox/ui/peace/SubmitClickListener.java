/*
 * Forwards each click it receives to PeaceBellActivity.onClick. ButterKnife's debouncing base
 * drops rapid repeat clicks before doClick runs, and the binding and activity are fixed when the
 * listener is built.
 */
package com.evrimex.oldsmartmedicinebox.ui.peace;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitClickListener extends DebouncingOnClickListener {
    final PeaceBellActivity_ViewBinding binding;
    final PeaceBellActivity target;

    SubmitClickListener(PeaceBellActivity_ViewBinding viewBinding, PeaceBellActivity peaceBellActivity) {
        this.binding = viewBinding;
        this.target = peaceBellActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onClick(view);
    }
}

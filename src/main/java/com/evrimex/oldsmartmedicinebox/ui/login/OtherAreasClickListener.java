/*
 * Passes clicks on the other-areas view to LoginActivity.onClick together with the view, so that
 * view joins the activity's common handler. Quick double taps are filtered out by the debouncing
 * base class.
 */
package com.evrimex.oldsmartmedicinebox.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Routes the bound view's click to LoginActivity.onClick.
 */
class OtherAreasClickListener extends DebouncingOnClickListener {
    final LoginActivity_ViewBinding binding;
    final LoginActivity target;

    OtherAreasClickListener(LoginActivity_ViewBinding binding, LoginActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onClick(view);
    }
}

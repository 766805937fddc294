/*
 * Relays clicks from a view bound by MainActivity_ViewBinding to MainActivity.onClick. The
 * ButterKnife debouncing base class filters rapid repeat taps before doClick runs.
 */
package com.evrimex.oldsmartmedicinebox.ui.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindingClickListener extends DebouncingOnClickListener
{
    final MainActivity_ViewBinding binding;
    final MainActivity target;

    BindingClickListener(MainActivity_ViewBinding mainactivity_viewbinding, MainActivity mainactivity)
    {
        super();
        binding = mainactivity_viewbinding;
        target = mainactivity;
    }

    @Override
    public void doClick(View view)
    {
        target.onClick(view);
    }
}

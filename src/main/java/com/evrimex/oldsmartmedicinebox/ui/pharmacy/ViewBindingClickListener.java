/*
 * Debounced click listener from view binding that forwards a click to the activity's onClick;
 * DebouncingOnClickListener drops rapid repeat taps before doClick runs, and the binding field is
 * not read here.
 */
package com.evrimex.oldsmartmedicinebox.ui.pharmacy;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ViewBindingClickListener extends DebouncingOnClickListener {
    final UploadServiceActivity_ViewBinding binding;
    final UploadServiceActivity target;

    ViewBindingClickListener(UploadServiceActivity_ViewBinding binding, UploadServiceActivity uploadServiceActivity) {
        this.binding = binding;
        this.target = uploadServiceActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onClick(view);
    }
}

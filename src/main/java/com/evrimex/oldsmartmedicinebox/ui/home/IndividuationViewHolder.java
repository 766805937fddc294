/*
 * Minimal RecyclerView holder that only wraps an item view and keeps the IndividuationAdapter
 * passed in; it caches no child views.
 */
package com.evrimex.oldsmartmedicinebox.ui.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class IndividuationViewHolder extends RecyclerView.ViewHolder {
    final IndividuationActivity.IndividuationAdapter adapter;

    IndividuationViewHolder(IndividuationActivity.IndividuationAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}

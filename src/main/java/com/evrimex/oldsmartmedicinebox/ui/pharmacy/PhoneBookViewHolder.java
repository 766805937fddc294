/*
 * Row holder for a RecyclerView list that keeps a reference to the adapter that created it, so row
 * code can reach the adapter's state.
 */
package com.evrimex.oldsmartmedicinebox.ui.pharmacy;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 联系人列表、
 */
class PhoneBookViewHolder extends RecyclerView.ViewHolder {

    final PhoneBookActivity.PhoneBookAdapter adapter;

    PhoneBookViewHolder(PhoneBookActivity.PhoneBookAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }

}

/*
 * Queries the contacts provider once in onCreate, joins each row's name and number into one
 * string, and hands the finished list to PhoneBookAdapter, which shows one string per RecyclerView
 * row. The list is built in full before the adapter is set and is not reloaded while the screen is
 * open.
 */
package com.evrimex.oldsmartmedicinebox.ui.pharmacy;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrimex.oldsmartmedicinebox.R;
import com.evrimex.oldsmartmedicinebox.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone's contacts, name and number a row.
 */
public class PhoneBookActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_phone_book);
        List<String> contacts = new ArrayList<>();
        // The projection fixes column 0 as the name and column 1 as the number; try-with-resources
        // closes the cursor, and a null cursor just gives an empty list.
        try (Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[]{
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                // Rows come from the phone table, so a contact with two numbers shows twice.
                contacts.add(cursor.getString(0) + " " + cursor.getString(1));
            }
        }
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new PhoneBookAdapter(contacts));
    }

    static class PhoneBookAdapter extends RecyclerView.Adapter<PhoneBookViewHolder> {
        private final List<String> contacts;

        PhoneBookAdapter(List<String> contacts) {
            this.contacts = contacts;
        }

        @Override
        public PhoneBookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PhoneBookViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_phone_book, parent, false));
        }

        @Override
        public void onBindViewHolder(PhoneBookViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(contacts.get(position));
        }

        @Override
        public int getItemCount() {
            return contacts.size();
        }
    }
}

/*
 * Reads the display name and phone number from the first row at a picked contact uri. The result
 * always has two entries, which stay empty strings when the query returns nothing.
 */
package com.evrimex.oldsmartmedicinebox.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

/**
 * Name and number of a contact picked from the phone book: {name, number}.
 */
public class ContactUtils {

    public static String[] getContactInfo(Uri uri, Context context) {
        String[] contact = new String[]{"", ""};
        // The column order in this projection sets the indexes read below: 0 is the name and 1 is
        // the number.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null)) {
            // A null cursor is allowed, because try-with-resources skips closing a null resource.
            if (cursor != null && cursor.moveToFirst()) {
                contact[0] = cursor.getString(0);
                contact[1] = cursor.getString(1);
            }
        }
        return contact;
    }
}

/*
 * Supplies ParcelableCompat with the factory behind CoordinatorMenu.SavedState.CREATOR: it
 * rebuilds a SavedState from a Parcel with the given class loader and allocates typed arrays.
 */
package com.evrimex.oldsmartmedicinebox.ui.home.view;

import android.os.Parcel;

import androidx.core.os.ParcelableCompatCreatorCallbacks;

final class SavedStateCreator implements ParcelableCompatCreatorCallbacks<CoordinatorMenu.SavedState> {
    @Override
    public CoordinatorMenu.SavedState createFromParcel(Parcel in, ClassLoader loader) {
        return new CoordinatorMenu.SavedState(in, loader);
    }

    @Override
    public CoordinatorMenu.SavedState[] newArray(int size) {
        return new CoordinatorMenu.SavedState[size];
    }
}

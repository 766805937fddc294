package com.evrimex.oldsmartmedicinebox.ui.medication.presenter;

import com.evrimex.oldsmartmedicinebox.ui.base.BaseView;

/**
 * View contract for the medication history screen.
 */
public interface MedicationRecordsView extends BaseView {
    /**
     * Receives the history (a list of dates with their doses) as a JSON string.
     */
    void onRecordsReceived(String records);

    void onLoadError(String msg);
}

/*
 * Listener for the one-reminder box: it is index 1, so remindTimes becomes 1.
 */
package com.evrimex.oldsmartmedicinebox.ui.pharmacy;

class RemindOneCheckListener extends RemindCheckListener {

    RemindOneCheckListener(AddPharmacyActivity activity) {
        super(activity, 1);
    }
}

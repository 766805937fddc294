/*
 * Listener for the two-reminder box: it is index 2, so remindTimes becomes 2.
 */
package com.evrimex.oldsmartmedicinebox.ui.pharmacy;

class RemindTwoCheckListener extends RemindCheckListener {

    RemindTwoCheckListener(AddPharmacyActivity activity) {
        super(activity, 2);
    }
}

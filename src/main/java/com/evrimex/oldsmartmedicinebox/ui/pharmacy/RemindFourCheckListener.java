/*
 * Listener for the four-reminder box: it is index 4, so remindTimes becomes 4.
 */
package com.evrimex.oldsmartmedicinebox.ui.pharmacy;

class RemindFourCheckListener extends RemindCheckListener {

    RemindFourCheckListener(AddPharmacyActivity activity) {
        super(activity, 4);
    }
}

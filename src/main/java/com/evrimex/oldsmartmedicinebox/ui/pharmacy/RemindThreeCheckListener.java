/*
 * Listener for the three-reminder box: it is index 3, so remindTimes becomes 3.
 */
package com.evrimex.oldsmartmedicinebox.ui.pharmacy;

class RemindThreeCheckListener extends RemindCheckListener {

    RemindThreeCheckListener(AddPharmacyActivity activity) {
        super(activity, 3);
    }
}

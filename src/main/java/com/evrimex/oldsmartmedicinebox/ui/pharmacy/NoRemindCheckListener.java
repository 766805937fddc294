/*
 * Listener for the no-reminder box: it is index 0 in RemindCheckListener, so remindTimes becomes
 * 0.
 */
package com.evrimex.oldsmartmedicinebox.ui.pharmacy;

class NoRemindCheckListener extends RemindCheckListener {

    NoRemindCheckListener(AddPharmacyActivity activity) {
        super(activity, 0);
    }
}

package com.evrimex.oldsmartmedicinebox.ui.pharmacy;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

/**
 * One choice among no reminder and 1 to 4 reminders: checking a box sets remindTimes and shows its
 * icon, and clears the other boxes.
 */
abstract class RemindCheckListener implements CompoundButton.OnCheckedChangeListener {
    final AddPharmacyActivity activity;
    private final int times;

    RemindCheckListener(AddPharmacyActivity activity, int times) {
        this.activity = activity;
        this.times = times;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecks are ignored: setChecked(false) below fires the other boxes' listeners with
        // false, and this return keeps that from looping.
        if (!isChecked) {
            return;
        }
        AddPharmacyActivity a = this.activity;
        a.remindTimes = this.times;
        // Both arrays are indexed by times (0 is no reminder, 1 to 4 the reminder counts), so
        // their order must match the subclasses' values.
        CheckBox[] boxes = {a.cb_off, a.remind_1, a.remind_2, a.remind_3, a.remind_4};
        ImageView[] icons = {a.no_iv, a.iv_remind_1, a.iv_remind_2, a.iv_remind_3, a.iv_remind_4};
        // Example with times 2: remindTimes is 2, boxes 0, 1, 3 and 4 are unchecked, and only
        // iv_remind_2 stays visible.
        for (int i = 0; i < boxes.length; i++) {
            if (i != this.times) {
                boxes[i].setChecked(false);
            }
            icons[i].setVisibility(i == this.times ? View.VISIBLE : View.GONE);
        }
    }
}

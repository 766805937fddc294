/*
 * Subclassing TypeToken fixes the generic type List<IndividuactionInfo> at compile time, so Gson
 * can parse a JSON array into that list despite type erasure.
 */
package com.evrimex.oldsmartmedicinebox.ui.home;

import com.google.gson.reflect.TypeToken;
import com.evrimex.oldsmartmedicinebox.ui.home.info.IndividuactionInfo;

import java.util.List;

class IndividuactionListToken extends TypeToken<List<IndividuactionInfo>> {
    final IndividuationActivity activity;

    IndividuactionListToken(IndividuationActivity activity) {
        this.activity = activity;
    }
}

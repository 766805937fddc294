/*
 * Converts a Calendar to a (year, 1-based month, day) triple. Maps such a triple to a Monday-first
 * column index 0–6, which the week builder and the week view both use.
 */
package com.evrimex.oldsmartmedicinebox.widget.week_calendar;

import java.util.Calendar;

import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;

public final class CalendarUtils {

    public static final int weekdayIndex(Triple<Integer, Integer, Integer> dateInfo) {
        Intrinsics.checkNotNullParameter(dateInfo, "dateInfo");
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, dateInfo.getFirst());
        // Triples hold 1-based months, but Calendar.MONTH is 0-based.
        calendar.set(Calendar.MONTH, dateInfo.getSecond() - 1);
        calendar.set(Calendar.DAY_OF_MONTH, dateInfo.getThird());
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7. Subtracting 2 makes Monday 0, and Sunday's
        // -1 wraps to 6.
        int index = calendar.get(Calendar.DAY_OF_WEEK) - 2;
        if (index < 0) {
            return 6;
        }
        return index;
    }

    public static final Triple<Integer, Integer, Integer> toDateInfo(Calendar calendar) {
        Intrinsics.checkNotNullParameter(calendar, "$this$getDateInfo");
        return new Triple<>(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }
}

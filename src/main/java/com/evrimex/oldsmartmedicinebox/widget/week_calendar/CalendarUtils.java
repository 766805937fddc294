package com.evrimex.oldsmartmedicinebox.widget.week_calendar;

import java.util.Calendar;

import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;

public final class CalendarUtils {

    /**
     * Maps a date to a Monday-first column from 0 to 6. For example, a Sunday gives 6 and a
     * Wednesday gives 2.
     */
    public static final int weekdayIndex(Triple<Integer, Integer, Integer> dateInfo) {
        Intrinsics.checkNotNullParameter(dateInfo, "dateInfo");
        Calendar calendar = Calendar.getInstance();
        // The time of day and other fields are kept from the current instant. Only the date fields
        // are replaced before the weekday is read.
        calendar.set(1, ((Number) dateInfo.getFirst()).intValue());
        calendar.set(2, ((Number) dateInfo.getSecond()).intValue() - 1);
        calendar.set(5, ((Number) dateInfo.getThird()).intValue());
        int index = calendar.get(7) - 2;
        if (index < 0) {
            return 6;
        }
        return index;
    }

    public static final Triple<Integer, Integer, Integer> toDateInfo(Calendar calendar) {
        Intrinsics.checkNotNullParameter(calendar, "$this$getDateInfo");
        // Converts the 0-based Calendar month to 1-12, to match dateInfo.
        return new Triple<>(calendar.get(1), calendar.get(2) + 1, calendar.get(5));
    }
}

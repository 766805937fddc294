/*
 * Builds seven Monday-to-Sunday DayItems for the week holding a given date, optionally shifted one
 * week back or forward. Each item has no selection, a zero badge and no tag. The calendar walks
 * back from the anchor to fill Monday, then forward to fill the rest of the week.
 */
package com.evrimex.oldsmartmedicinebox.widget.week_calendar;

import java.util.Calendar;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;

public final class WeekBuilder {
    public static final WeekBuilder INSTANCE = new WeekBuilder();

    private WeekBuilder() {
    }

    public final WeekView.DayItem[] buildWeek(Triple<Integer, Integer, Integer> dateInfo, WeekMode mode) {
        Intrinsics.checkNotNullParameter(dateInfo, "dateInfo");
        Intrinsics.checkNotNullParameter(mode, "mode");
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, dateInfo.getFirst());
        calendar.set(Calendar.MONTH, dateInfo.getSecond() - 1);
        calendar.set(Calendar.DAY_OF_MONTH, dateInfo.getThird());
        int weekDelta;
        switch (mode) {
            case PreviousWeek:
                weekDelta = -7;
                break;
            case CurrentWeek:
                weekDelta = 0;
                break;
            case NextWeek:
                weekDelta = 7;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Moving by seven days keeps the anchor in the same weekday column, so only the week
        // changes.
        calendar.add(Calendar.DAY_OF_MONTH, weekDelta);
        int startWeekDay = calendar.get(Calendar.DAY_OF_WEEK) - 2;
        if (startWeekDay < 0) {
            startWeekDay = 6;
        }
        WeekView.DayItem[] dayArray = new WeekView.DayItem[7];
        for (int dayItem = 0; dayItem < 7; dayItem++) {
            dayArray[dayItem] = new WeekView.DayItem(false,0,new Triple<>(0,0,0),null);
        }
        // Fills from the anchor's column down to Monday, stepping one day back each time.
        for (int i = startWeekDay; i >= 0; i--) {
            Intrinsics.checkNotNullExpressionValue(calendar, "calendar");
            dayArray[i] = new WeekView.DayItem(false,0,CalendarUtils.toDateInfo(calendar),null);
            calendar.add(Calendar.DAY_OF_MONTH, -1);
        }
        // The backward loop leaves the calendar on the Sunday before the week. Adding startWeekDay
        // lands on the day before the anchor. The forward loop then rewrites the anchor column
        // with the same date and fills the later days. Example: a Wednesday anchor (index 2) goes
        // Sunday + 2 = Tuesday, so Wednesday through Sunday fill columns 2 to 6.
        calendar.add(Calendar.DAY_OF_MONTH, startWeekDay);
        for (int i = startWeekDay; i < 7; i++) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            Intrinsics.checkNotNullExpressionValue(calendar, "calendar");
            dayArray[i] = new WeekView.DayItem(false,0,CalendarUtils.toDateInfo(calendar),null);
        }
        return dayArray;
    }
}

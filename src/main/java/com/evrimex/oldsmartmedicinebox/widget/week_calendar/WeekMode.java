package com.evrimex.oldsmartmedicinebox.widget.week_calendar;

/**
 * Which week WeekBuilder.buildWeek builds: the one before, the one containing, or the one after the
 * given date.
 */
public enum WeekMode {
    PreviousWeek,
    CurrentWeek,
    NextWeek
}

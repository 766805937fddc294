/*
 * Tests WeekView, a Monday-first strip of seven days, and WeekBuilder's week arithmetic. layOut
 * sizes the view so touches map to day columns: 700 px across seven days gives 100 px per column.
 * The top 100 px belong to the header and give no date clicks. Days are compared by date string,
 * which matches LocalDate.toString, ISO yyyy-MM-dd.
 */
package com.evrimex.oldsmartmedicinebox.widget.week_calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View.MeasureSpec;

import com.evrimex.oldsmartmedicinebox.R;

import java.time.DayOfWeek;
import java.time.LocalDate;

import kotlin.Triple;
import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WeekViewTest {

    /**
     * The view's API takes dates as a kotlin Triple of year, month and day of month.
     */
    private static Triple<Integer, Integer, Integer> info(LocalDate d) {
        return new Triple<>(d.getYear(), d.getMonthValue(), d.getDayOfMonth());
    }

    /**
     * Requires seven items, each one day after the last, starting from the given Monday.
     */
    private static void assertWeek(LocalDate monday, WeekView.DayItem[] items) {
        assertEquals(7, items.length);
        for (int i = 0; i < 7; i++) {
            assertEquals(monday.plusDays(i).toString(), items[i].getDateString());
        }
    }

    /** A 700 x 200 px view whose header takes labelRatio 0.9, clamped to half: 100 px. */
    private static WeekView layOut() {
        WeekView view = new WeekView(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(R.attr.labelRatio, "0.9").build());
        view.measure(MeasureSpec.makeMeasureSpec(700, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY));
        view.layout(0, 0, 700, 200);
        return view;
    }

    /**
     * Down and up come 50 ms apart at the same height; only the x positions differ.
     */
    private static void touch(WeekView view, float downX, float upX, float y) {
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, downX, y, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, upX, y, 0));
    }

    @Test
    public void showsTheCurrentWeekMondayFirst() {
        LocalDate today = LocalDate.now();
        WeekView view = new WeekView(RuntimeEnvironment.getApplication());
        assertWeek(today.with(DayOfWeek.MONDAY), view.getWeekItemDataInfoList());
        // The index is the day-of-week value minus one: Monday (1) gives 0 and Sunday (7) gives 6.
        assertEquals(today.toString(),
                view.getWeekItemDataInfoList()[today.getDayOfWeek().getValue() - 1].getDateString());
    }

    @Test
    public void aTapOnADayCallsTheListenerWithThatDayAndASwipeDoesNot() {
        WeekView view = layOut();
        WeekView.DayItem[] clicked = new WeekView.DayItem[1];
        view.setOnDateClick(day -> {
            clicked[0] = day;
            return Unit.INSTANCE;
        });
        // y 50 lies inside the 100 px header.
        touch(view, 250, 250, 50);
        assertNull("a tap on the header is no date click", clicked[0]);
        // The finger travels 300 px across, which counts as a swipe, not a tap.
        touch(view, 50, 350, 150);
        assertNull("a swipe is no date click", clicked[0]);
        // x 250 lies in column 2 (200 to 300 px), and a 2 px drift still counts as a tap, so
        // Wednesday at index 2 is reported.
        touch(view, 250, 252, 150);
        assertEquals(view.getWeekItemDataInfoList()[2], clicked[0]);
    }

    @Test
    public void updateDateItemMarksADayOfThisWeekOnly() {
        LocalDate wednesday = LocalDate.now().with(DayOfWeek.WEDNESDAY);
        WeekView view = new WeekView(RuntimeEnvironment.getApplication());
        // This week's Wednesday is marked with a badge of 5; next week's Wednesday is outside the
        // shown week, so index 2 keeps 5 and stays selected.
        view.updateDateItem(true, 5, info(wednesday));
        view.updateDateItem(false, 9, info(wednesday.plusWeeks(1)));
        WeekView.DayItem day = view.getWeekItemDataInfoList()[2];
        assertTrue(day.isSelected());
        assertEquals(5, day.getBadgeCount());
        assertEquals(wednesday.toString(), day.getDateString());
    }

    @Test
    public void buildWeekForASundayAndAWednesday() {
        // A Sunday belongs to the week that starts six days earlier, here across a month end; for
        // a Wednesday, NextWeek gives the Monday after its own week, five days later, here across
        // a year end.
        assertWeek(LocalDate.of(2024, 2, 26),
                WeekBuilder.INSTANCE.buildWeek(info(LocalDate.of(2024, 3, 3)), WeekMode.CurrentWeek));
        assertWeek(LocalDate.of(2019, 12, 30),
                WeekBuilder.INSTANCE.buildWeek(info(LocalDate.of(2019, 12, 25)), WeekMode.NextWeek));
    }
}

package com.evrimex.oldsmartmedicinebox.ui.medication.info;

/**
 * One dose of a day's history: its id, alarm time, take state (0 none, 1 taken, 2 suspected,
 * 3 delayed, 4 not taken) and alarm state (1 still to come).
 */
public class Alarmtimes {
    private String id;
    private String alarmTime;
    private int takeState;
    private int alarmState;

    public String getId() {
        return id;
    }

    public String getAlarmTime() {
        return alarmTime;
    }

    public int getTakeState() {
        return takeState;
    }

    public int getAlarmState() {
        return alarmState;
    }
}

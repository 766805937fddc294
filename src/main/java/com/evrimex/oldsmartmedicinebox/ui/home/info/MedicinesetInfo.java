/*
 * Holds an alarm count and an alarm date string, with plain getters and setters that apply no
 * checks or formatting.
 */
package com.evrimex.oldsmartmedicinebox.ui.home.info;

public class MedicinesetInfo {
    private int alarmCount;
    private String alarmDate;

    public int getAlarmCount() {
        return alarmCount;
    }

    public void setAlarmCount(int alarmCount) {
        this.alarmCount = alarmCount;
    }

    public String getAlarmDate() {
        return alarmDate;
    }

    public void setAlarmDate(String alarmDate) {
        this.alarmDate = alarmDate;
    }
}

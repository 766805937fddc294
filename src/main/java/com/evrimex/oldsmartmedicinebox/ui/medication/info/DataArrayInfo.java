package com.evrimex.oldsmartmedicinebox.ui.medication.info;

import java.util.List;

/**
 * One date of the medication history with that date's doses.
 */
public class DataArrayInfo {
    private String alarmDate;
    private List<Alarmtimes> dataArray;

    public String getAlarmDate() {
        return alarmDate;
    }

    public List<Alarmtimes> getDataArray() {
        return dataArray;
    }
}

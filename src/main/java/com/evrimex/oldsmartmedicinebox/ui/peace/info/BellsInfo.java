/*
 * Holds one peace-bell period as plain fields with unchecked getters and setters; the times stay
 * the strings given.
 */
package com.evrimex.oldsmartmedicinebox.ui.peace.info;

/**
 * 平安铃的一个时段: 开始、结束时间与开关状态
 */
public class BellsInfo {
    private String startTime;
    private String endTime;
    /**
     * It is an int, so it reads 0 until set; no range is checked here.
     */
    private int status;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

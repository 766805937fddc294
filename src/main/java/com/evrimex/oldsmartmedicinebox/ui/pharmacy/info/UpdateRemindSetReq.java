/*
 * Carries the fields of a reminder-settings update as plain properties with unchecked getters and
 * setters.
 */
package com.evrimex.oldsmartmedicinebox.ui.pharmacy.info;

/**
 * 取药提醒设置修改请求
 */
public class UpdateRemindSetReq {
    private String medicineboxSN;
    /**
     * The phones and the prescription urls are each one string; how several values are joined is
     * up to the caller.
     */
    private String remindPhones;
    /**
     * A boxed Integer, so unlike the int in BellsInfo it stays null until set.
     */
    private Integer remindTimes;
    private String prescriptionUrls;

    public String getMedicineboxSN() {
        return medicineboxSN;
    }

    public void setMedicineboxSN(String medicineboxSN) {
        this.medicineboxSN = medicineboxSN;
    }

    public String getRemindPhones() {
        return remindPhones;
    }

    public void setRemindPhones(String remindPhones) {
        this.remindPhones = remindPhones;
    }

    public Integer getRemindTimes() {
        return remindTimes;
    }

    public void setRemindTimes(Integer remindTimes) {
        this.remindTimes = remindTimes;
    }

    public String getPrescriptionUrls() {
        return prescriptionUrls;
    }

    public void setPrescriptionUrls(String prescriptionUrls) {
        this.prescriptionUrls = prescriptionUrls;
    }
}

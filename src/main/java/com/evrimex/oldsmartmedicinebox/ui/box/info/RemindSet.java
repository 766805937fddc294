/*
 * Bundles a box serial number with its prescription files, reminder phone string and reminder
 * count, as plain fields behind getters and setters.
 */
package com.evrimex.oldsmartmedicinebox.ui.box.info;

import com.evrimex.oldsmartmedicinebox.ui.pharmacy.info.FileInfo;

import java.util.List;

//提醒设置
public class RemindSet {

    /**
     * prescriptions : 处方
     * remindPhones : 用药提醒接电话的号码
     */

    private String medicineboxSN;
    /**
     * The setter keeps the caller's list reference, so later changes to that list show through
     * getPrescriptions.
     */
    private List<FileInfo> prescriptions;
    private String remindPhones;
    /**
     * Boxed Integer, so it reads as null until set, with no range checked.
     */
    private Integer remindTimes;

    public String getMedicineboxSN() {
        return medicineboxSN;
    }

    public List<FileInfo> getPrescriptions() {
        return prescriptions;
    }

    public String getRemindPhones() {
        return remindPhones;
    }

    public Integer getRemindTimes() {
        return remindTimes;
    }

    public void setMedicineboxSN(String medicineboxSN) {
        this.medicineboxSN = medicineboxSN;
    }

    public void setPrescriptions(List<FileInfo> prescriptions) {
        this.prescriptions = prescriptions;
    }

    public void setRemindPhones(String remindPhones) {
        this.remindPhones = remindPhones;
    }

    public void setRemindTimes(Integer remindTimes) {
        this.remindTimes = remindTimes;
    }
}

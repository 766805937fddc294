/*
 * Mutable data holder for a bell setup: a list of BellsInfo entries plus box serial and phone
 * strings, set and read only through its accessors. SafelyBellApi.updateSafelyBell passes an
 * instance on to the task API.
 */
package com.evrimex.oldsmartmedicinebox.ui.peace.info;

import java.util.List;

public class SafelyBellInfoRsp {
    /**
     * setBells stores the caller's list reference as given.
     */
    private List<BellsInfo> bells;
    private String medicineboxSN;
    private String phone;

    public List<BellsInfo> getBells() {
        return this.bells;
    }

    public String getMedicineboxSN() {
        return this.medicineboxSN;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setBells(List<BellsInfo> bells) {
        this.bells = bells;
    }

    public void setMedicineboxSN(String medicineboxSN) {
        this.medicineboxSN = medicineboxSN;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}

/*
 * Plain holder of three strings: the box serial and the contact's name and phone. The setters do
 * no checks, so any field left unset stays null.
 */
package com.evrimex.oldsmartmedicinebox.ui.box.info;

/**
 * 添加紧急联系人请求
 */
public class AddEmergencySetVoReq {
    private String medicineboxSN;
    private String name;
    private String phone;

    public String getMedicineboxSN() {
        return medicineboxSN;
    }

    public void setMedicineboxSN(String medicineboxSN) {
        this.medicineboxSN = medicineboxSN;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}

/*
 * Read-only contact filled by Gson from the contact list JSON. Its id is what deleteEmergencySet
 * receives.
 */
package com.evrimex.oldsmartmedicinebox.ui.box.info;

/**
 * 紧急联系人
 */
public class EmergencyCall {
    private String id;
    private String name;
    private String phone;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}

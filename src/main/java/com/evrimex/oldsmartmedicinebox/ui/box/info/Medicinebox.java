/*
 * Holds the settings and status of one box as private fields, each read and written through a
 * plain getter and setter with no checks or conversion. Nothing here validates, parses or derives
 * values, so a setter stores exactly what it is given and the matching getter returns it
 * unchanged.
 */
package com.evrimex.oldsmartmedicinebox.ui.box.info;

public class Medicinebox {

    private String id;
    private String name;
    private String phone;
    /**
     * Status and switch values are boxed Integer, so they stay null until set; comparing one to an
     * int literal with == unboxes it and throws NullPointerException when it is null.
     */
    private Integer boxStatus;
    private Integer auditStatus;
    private String medicineboxSN;
    /**
     * Stored as a single String rather than a list; no splitting into separate numbers happens in
     * this class.
     */
    private String remindPhones;
    private Integer isAdmin;
    private Integer silentStatus;
    /**
     * Both silent times and createTime are kept as raw strings, so no time format is enforced and
     * a malformed value is stored as is.
     */
    private String silentStartTime;
    private String silentEndTime;
    private String createTime;
    private Integer kidlock;
    private Integer turnOnLights;
    private Integer voiceVolume;
    private String inviteCode;
    private String iosUrl;
    private String androidUrl;
    /**
     * isclick and uvlock are primitive int, unlike the other flags, so they default to 0, can
     * never be null and need no null check before use.
     */
    private int isclick;
    private int uvlock;

    public String getAndroidUrl() {
        return androidUrl;
    }

    public Integer getAuditStatus() {
        return auditStatus;
    }

    public Integer getBoxStatus() {
        return boxStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getIosUrl() {
        return iosUrl;
    }

    /**
     * Returns null, not 0, when the value was never set, as with every Integer getter here.
     */
    public Integer getIsAdmin() {
        return isAdmin;
    }

    public int getIsclick() {
        return isclick;
    }

    public Integer getKidlock() {
        return kidlock;
    }

    public String getMedicineboxSN() {
        return medicineboxSN;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getRemindPhones() {
        return remindPhones;
    }

    public String getSilentEndTime() {
        return silentEndTime;
    }

    public String getSilentStartTime() {
        return silentStartTime;
    }

    public Integer getSilentStatus() {
        return silentStatus;
    }

    public Integer getTurnOnLights() {
        return turnOnLights;
    }

    public int getUvlock() {
        return uvlock;
    }

    public Integer getVoiceVolume() {
        return voiceVolume;
    }

    public void setAndroidUrl(String androidUrl) {
        this.androidUrl = androidUrl;
    }

    public void setAuditStatus(Integer auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setBoxStatus(Integer boxStatus) {
        this.boxStatus = boxStatus;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setIosUrl(String iosUrl) {
        this.iosUrl = iosUrl;
    }

    public void setIsAdmin(Integer isAdmin) {
        this.isAdmin = isAdmin;
    }

    public void setIsclick(int isclick) {
        this.isclick = isclick;
    }

    public void setKidlock(Integer kidlock) {
        this.kidlock = kidlock;
    }

    public void setMedicineboxSN(String medicineboxSN) {
        this.medicineboxSN = medicineboxSN;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRemindPhones(String remindPhones) {
        this.remindPhones = remindPhones;
    }

    public void setSilentEndTime(String silentEndTime) {
        this.silentEndTime = silentEndTime;
    }

    public void setSilentStartTime(String silentStartTime) {
        this.silentStartTime = silentStartTime;
    }

    public void setSilentStatus(Integer silentStatus) {
        this.silentStatus = silentStatus;
    }

    public void setTurnOnLights(Integer turnOnLights) {
        this.turnOnLights = turnOnLights;
    }

    public void setUvlock(int uvlock) {
        this.uvlock = uvlock;
    }

    public void setVoiceVolume(Integer voiceVolume) {
        this.voiceVolume = voiceVolume;
    }
}

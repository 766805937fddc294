/*
 * Mutable holder for the eight values of a login result: the id, userName, phone, headImgUrl,
 * msgcode and usertoken strings and the isAdmin and sex ints. Each value is reached only through a
 * plain getter and setter, with no validation, conversion or defaults beyond what Java gives.
 */
package com.evrimex.oldsmartmedicinebox.ui.login.info;

/**
 * 用户登录数据
 */
public class LoginRsp {
    private String headImgUrl;
    private String id;
    /**
     * isAdmin and sex are primitive ints, so they read 0 until set, while the String fields read
     * null.
     */
    private int isAdmin;
    private String msgcode;
    private String phone;
    private int sex;
    private String userName;
    private String usertoken;

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getId() {
        return id;
    }

    public int getIsAdmin() {
        return isAdmin;
    }

    public String getMsgcode() {
        return msgcode;
    }

    public String getPhone() {
        return phone;
    }

    public int getSex() {
        return sex;
    }

    public String getUserName() {
        return userName;
    }

    public String getUsertoken() {
        return usertoken;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsAdmin(int isAdmin) {
        this.isAdmin = isAdmin;
    }

    public void setMsgcode(String msgcode) {
        this.msgcode = msgcode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUsertoken(String usertoken) {
        this.usertoken = usertoken;
    }
}

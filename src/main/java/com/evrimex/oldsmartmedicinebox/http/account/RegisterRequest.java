/*
 * Collects the fields of a sign-up form and turns the subset the server needs into a map for
 * AccountApi.register, which posts it as form fields. A caller fills it through setters, calls
 * reset to clear it between attempts, and passes the result of toMap to the request. Fresh String
 * fields are null and register rejects null map values, so reset or the six relevant setters must
 * run before toMap.
 */
package com.evrimex.oldsmartmedicinebox.http.account;

import java.util.HashMap;
import java.util.Map;

/**
 * Field names are capitalised like the keys toMap writes, and the getters and setters read and
 * write them without checks.
 */
public class RegisterRequest {

    /**
     * 用户名 (手机号码)
     */
    private String UserName;
    /**
     * 名字
     */
    private String FirstName;
    /**
     * 姓氏
     */
    private String LastName;
    /**
     * 显示姓名
     */
    private String DisplayName;
    /**
     * 邮件地址
     */
    private String Email;
    /**
     * 口令
     */
    private String Password;
    /**
     * 自动登录
     */
    private boolean AutoLogin;
    /**
     * 继续
     */
    private String Continue;
    /**
     * 机构ID
     */
    private String Company;
    /**
     * 终端用户类型(子女或长者)
     */
    private long UserType;
    /**
     * 短信验证码
     */
    private String ActiveCode;
    /**
     * 手机号码
     */
    private String PhoneNumber;
    /**
     * 邀请码
     */
    private String JoinCode;

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String FirstName) {
        this.FirstName = FirstName;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String LastName) {
        this.LastName = LastName;
    }

    public String getDisplayName() {
        return DisplayName;
    }

    public void setDisplayName(String DisplayName) {
        this.DisplayName = DisplayName;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String Password) {
        this.Password = Password;
    }

    public boolean isAutoLogin() {
        return AutoLogin;
    }

    public void setAutoLogin(boolean AutoLogin) {
        this.AutoLogin = AutoLogin;
    }

    public String getContinue() {
        return Continue;
    }

    public void setContinue(String Continue) {
        this.Continue = Continue;
    }

    public String getCompany() {
        return Company;
    }

    public void setCompany(String Company) {
        this.Company = Company;
    }

    public long getUserType() {
        return UserType;
    }

    public void setUserType(long UserType) {
        this.UserType = UserType;
    }

    public String getActiveCode() {
        return ActiveCode;
    }

    public void setActiveCode(String ActiveCode) {
        this.ActiveCode = ActiveCode;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public void setPhoneNumber(String PhoneNumber) {
        this.PhoneNumber = PhoneNumber;
    }

    public String getJoinCode() {
        return JoinCode;
    }

    public void setJoinCode(String JoinCode) {
        this.JoinCode = JoinCode;
    }

    /**
     * Sets every String back to "" rather than null, AutoLogin to false and UserType to -1, so a
     * following toMap yields only non-null values; for example, UserType is sent as "-1" until a
     * setter replaces it.
     */
    public void reset() {
        this.UserName = "";
        this.FirstName = "";
        this.LastName = "";
        this.DisplayName = "";
        this.Email = "";
        this.Password = "";
        this.AutoLogin = false;
        this.Continue = "";
        this.Company = "";
        this.UserType = -1;
        this.ActiveCode = "";
        this.PhoneNumber = "";
        this.JoinCode = "";
    }
    /**
     * Builds a new HashMap on each call holding six of the thirteen fields: UserName, Password,
     * Company, UserType (boxed to Long), PhoneNumber and ActiveCode. The names, Email, AutoLogin,
     * Continue and JoinCode are not sent. Values are copied as they stand, so a null field becomes
     * a null entry.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("UserName", this.UserName);
        map.put("Password", this.Password);
        map.put("Company", this.Company);
        map.put("UserType", this.UserType);
        map.put("PhoneNumber", this.PhoneNumber);
        map.put("ActiveCode", this.ActiveCode);
        return map;
    }

}

/*
 * Reads and writes app-wide settings as static getters and setters over one private
 * SharedPreferences file, fetched through AppLike's context on every call. String values with no
 * stored entry come back as null, except the base url, which falls back to a default, and the user
 * alias, which falls back to an empty string. The login and guide flags are plain booleans,
 * separate from the stored user fields, and default to false.
 */
package com.evrimex.oldsmartmedicinebox.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.evrimex.oldsmartmedicinebox.AppLike;

/**
 * The settings every screen reads and writes, kept in SharedPreferences.
 */
public class AppConfig {

    private static final String PREFS = "app_config";

    /**
     * The backend's address without a trailing slash; a setting, so it can point at any server.
     */
    private static final String DEFAULT_BASE_URL = "https://api.medbox.example";

    private static SharedPreferences prefs() {
        return AppLike.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static String get(String key) {
        // Null is the result for any key that has never been written.
        return prefs().getString(key, null);
    }

    private static void put(String key, String value) {
        // apply() writes asynchronously, but a read made straight after the call already sees the
        // new value.
        prefs().edit().putString(key, value).apply();
    }

    public static String getBaseUrl() {
        return prefs().getString("baseUrl", DEFAULT_BASE_URL);
    }

    public static void setBaseUrl(String baseUrl) {
        put("baseUrl", baseUrl);
    }

    public static String getUserToken() {
        return get("userToken");
    }

    public static void setUserToken(String userToken) {
        put("userToken", userToken);
    }

    public static String getUserName() {
        return get("userName");
    }

    public static void setUserName(String userName) {
        put("userName", userName);
    }

    public static String getUserId() {
        return get("userId");
    }

    public static void setUserId(String userId) {
        put("userId", userId);
    }

    public static String getPhone() {
        return get("phone");
    }

    public static void setPhone(String phone) {
        put("phone", phone);
    }

    public static String getHeadImgUrl() {
        return get("headImgUrl");
    }

    public static void setHeadImgUrl(String headImgUrl) {
        put("headImgUrl", headImgUrl);
    }

    public static String getBoxSn() {
        return get("boxSn");
    }

    public static void saveBoxSn(String boxSn) {
        put("boxSn", boxSn);
    }

    /**
     * The push alias of this user: the user id, empty while no one is logged in.
     */
    public static String getUserAlias() {
        // Reads the same key as getUserId, but returns an empty string instead of null when it is
        // absent.
        return prefs().getString("userId", "");
    }

    public static boolean isLogin() {
        // This flag is set on its own through setLogin, apart from the user fields.
        return prefs().getBoolean("login", false);
    }

    public static void setLogin(boolean login) {
        prefs().edit().putBoolean("login", login).apply();
    }

    public static boolean isGuideShown() {
        return prefs().getBoolean("guideShown", false);
    }

    public static void setGuideShown(boolean guideShown) {
        prefs().edit().putBoolean("guideShown", guideShown).apply();
    }
}

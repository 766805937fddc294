/*
 * Sets the status bar colour, switches its icons between dark and light, and reads its height from
 * the platform's dimension resource. The icon mode is changed by setting or clearing one flag on
 * the decor view.
 */
package com.evrimex.oldsmartmedicinebox.utils;

import android.app.Activity;
import android.view.View;

/**
 * Status bar colour, icon mode and height.
 */
public class StatusBarUtils {

    /**
     * Colours the status bar; dark icons are used on a light colour.
     */
    public static void setStatusBarColor(Activity activity, int color, boolean darkIcons) {
        activity.getWindow().setStatusBarColor(color);
        setStatusBarMode(activity, darkIcons);
    }

    public static void setStatusBarMode(Activity activity, boolean darkIcons) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (darkIcons) {
            // The flag is added with OR and removed with AND-NOT, so the other system UI flags on
            // the decor view are kept.
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource does not exist, and the height is then
        // reported as 0.
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}

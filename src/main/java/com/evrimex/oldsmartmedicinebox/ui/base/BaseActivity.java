package com.evrimex.oldsmartmedicinebox.ui.base;

import android.os.Bundle;

/**
 * A titled screen: the action bar shows getTitleText(), which defaults to getPageTitle().
 */
public class BaseActivity extends BaseActivity2 {

    protected String getTitleText() {
        return getPageTitle();
    }

    protected String getPageTitle() {
        return null;
    }

    /**
     * The title is read after the subclass's onCreate, so it may depend on the intent.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        String title = getTitleText();
        if (title != null) {
            setTitle(title);
        }
    }

    public void finishDelayed(long delayMillis) {
        getWindow().getDecorView().postDelayed(this::finish, delayMillis);
    }
}

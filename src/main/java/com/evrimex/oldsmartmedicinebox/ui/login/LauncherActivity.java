/*
 * Routing screen with no layout of its own. On creation it picks the next screen from stored
 * flags, then finishes itself so back never returns here.
 */
package com.evrimex.oldsmartmedicinebox.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evrimex.oldsmartmedicinebox.ui.home.MainActivity;
import com.evrimex.oldsmartmedicinebox.utils.AppConfig;

/**
 * The launcher: the guide on the first start, then login, or home once logged in.
 */
public class LauncherActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent;
        // The guide check comes first, so a user who has not seen the guide goes there even when
        // logged in.
        if (!AppConfig.isGuideShown()) {
            intent = new Intent(this, GuideActivity.class);
        } else if (!AppConfig.isLogin()) {
            intent = new Intent(this, LoginActivity.class);
            intent.putExtra("activityType", 1);
        } else {
            intent = new Intent(this, MainActivity.class);
        }
        startActivity(intent);
        finish();
    }
}

/*
 * Handles the guide's jump action: it saves a shown flag in AppConfig, then replaces the guide
 * with LoginActivity.
 */
package com.evrimex.oldsmartmedicinebox.ui.login;

import android.content.Intent;

import com.evrimex.oldsmartmedicinebox.ui.widget.SimpleGuideBanner;
import com.evrimex.oldsmartmedicinebox.utils.AppConfig;

class GuideJumpListener implements SimpleGuideBanner.OnJumpClickL {
    final GuideActivity guideActivity;

    GuideJumpListener(GuideActivity guideActivity) {
        this.guideActivity = guideActivity;
    }

    @Override
    public void onJumpClick() {
        AppConfig.setGuideShown(true);

        Intent intent = new Intent(guideActivity, LoginActivity.class);
        // activityType 1 makes LoginActivity.onCreate skip its logout branch.
        intent.putExtra("activityType", 1);
        guideActivity.startActivity(intent);
        guideActivity.finish();
    }
}

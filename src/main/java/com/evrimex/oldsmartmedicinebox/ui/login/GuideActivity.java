/*
 * Shows the first-run guide as three full-screen images in a SimpleGuideBanner, with small rounded
 * page dots and manual swiping. The jump action goes to GuideJumpListener, which records the guide
 * as shown and opens the login screen.
 */
package com.evrimex.oldsmartmedicinebox.ui.login;

import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.evrimex.oldsmartmedicinebox.R;
import com.evrimex.oldsmartmedicinebox.ui.widget.SimpleGuideBanner;
import com.evrimex.oldsmartmedicinebox.ui.widget.banner.anim.select.ZoomInEnter;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_guide);
        // Pages appear in insertion order: splash_1, then splash_2, then splash_3.
        List<Integer> drawables = new ArrayList<>();
        drawables.add(R.mipmap.splash_1);
        drawables.add(R.mipmap.splash_2);
        drawables.add(R.mipmap.splash_3);
        SimpleGuideBanner banner = findViewById(R.id.sgb);
        // Auto-scroll is turned off before startScroll, so pages change only when the user swipes.
        // The selected dot is the darker of the two greys and animates in with ZoomInEnter; a 3.5
        // corner radius on a 6 by 6 dot makes it nearly round.
        banner.setIndicatorWidth(6f)
                .setIndicatorHeight(6f)
                .setIndicatorSelectColor(Color.parseColor("#a2a9ac"))
                .setIndicatorUnselectColor(Color.parseColor("#e3e7e9"))
                .setIndicatorGap(12f)
                .setIndicatorCornerRadius(3.5f)
                .setSelectAnimClass(ZoomInEnter.class)
                .barPadding(0, 10, 0, 10)
                .setSource(drawables)
                .setAutoScrollEnable(false)
                .startScroll();
        banner.setOnJumpClickL(new GuideJumpListener(this));
    }

}

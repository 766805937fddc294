/*
 * Checks the first-run path: on a clean install LauncherActivity opens GuideActivity, and the jump
 * view on the guide's last page opens LoginActivity with activityType 1 and finishes the guide. A
 * second launch in the same test then goes straight to login.
 */
package com.evrimex.oldsmartmedicinebox.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.evrimex.oldsmartmedicinebox.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideTest {

    /** The screen the launcher opens. */
    private static String launch() {
        // Builds and sets up a new launcher on each call and returns the class name of the
        // activity it started; it throws NullPointerException if none was started.
        return shadowOf(Robolectric.buildActivity(LauncherActivity.class).setup().get()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void cleanInstallShowsTheGuideWhoseJumpOpensLoginAlsoOnTheNextStart() {
        assertEquals(GuideActivity.class.getName(), launch());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // The pager is taken as the first child of the R.id.sgb container.
        ViewPager pager = (ViewPager) ((ViewGroup) guide.findViewById(R.id.sgb)).getChildAt(0);
        assertEquals(3, pager.getAdapter().getCount());
        // Moves to the third page without animation so the page change is applied at once.
        pager.setCurrentItem(2, false);
        View jump = null;
        // ViewPager also keeps neighbouring pages as children, so the loop keeps the last page
        // whose jump view is visible.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i).findViewById(R.id.tv_jump);
            if (page.getVisibility() == View.VISIBLE) {
                jump = page;
            }
        }
        jump.performClick();

        Intent login = shadowOf(guide).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(1, login.getIntExtra("activityType", 0));
        assertTrue(guide.isFinishing());
        assertEquals(LoginActivity.class.getName(), launch());
    }
}

/*
 * Drives SimplePharmacyBanner with three image pages inside a bare activity. The arrows on the
 * shown page move the pager one step. The jump button is visible on the last page and hidden on
 * the middle one. Clicking it calls the listener set with setOnJumpClickL.
 */
package com.evrimex.oldsmartmedicinebox.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.evrimex.oldsmartmedicinebox.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SimplePharmacyBannerTest {

    /** The shown page's view: the first page hides "previous", the last hides "next". */
    private static View page(ViewPager pager) {
        // ViewPager keeps neighbouring pages as children too, in no fixed order, so the shown one
        // is picked by its arrows: page 0 hides left, page 2 hides right, page 1 hides neither;
        // this only holds for three pages.
        int current = pager.getCurrentItem();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            boolean first = page.findViewById(R.id.left_back).getVisibility() == View.GONE;
            boolean last = page.findViewById(R.id.right_back).getVisibility() == View.GONE;
            if (current == 0 ? first : current == 2 ? last : !first && !last) {
                return page;
            }
        }
        throw new AssertionError("page " + current + " not shown");
    }

    @Test
    public void arrowsMoveBetweenPagesAndTheLastPageButtonJumps() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SimplePharmacyBanner banner = new SimplePharmacyBanner(activity);
        activity.setContentView(banner);
        // A one-element array lets the lambda record the click.
        boolean[] jumped = new boolean[1];
        banner.setOnJumpClickL(() -> jumped[0] = true);
        banner.setSource(Arrays.asList(R.mipmap.splash_1, R.mipmap.splash_2, R.mipmap.splash_3)).startScroll();
        // Runs the posted work so the pager has laid out its pages before any lookup.
        shadowOf(Looper.getMainLooper()).idle();
        // The banner's first child is its pager.
        ViewPager pager = (ViewPager) banner.getChildAt(0);

        page(pager).findViewById(R.id.right_back).performClick();
        assertEquals(1, pager.getCurrentItem());
        page(pager).findViewById(R.id.right_back).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.VISIBLE, page(pager).findViewById(R.id.tv_jump).getVisibility());
        page(pager).findViewById(R.id.left_back).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.GONE, page(pager).findViewById(R.id.tv_jump).getVisibility());

        // Jumps straight back to the last page, where the jump button is visible again.
        pager.setCurrentItem(2);
        page(pager).findViewById(R.id.tv_jump).performClick();
        assertTrue(jumped[0]);
    }
}

/*
 * Puts a ViewPager and a row of dot indicators, aligned to the bottom, inside a RelativeLayout.
 * Subclasses supply the page views, and callers configure the banner with chained setters. The
 * setters only store values: startScroll() builds one dot per data item, installs an adapter that
 * creates pages through onCreateItemView, and schedules the repeating scroll task. Each page
 * selection recolours the dots, may animate the new dot and may hide the bar on the last page. The
 * scroll task is cancelled before every reschedule and when the view leaves the window.
 */
package com.evrimex.oldsmartmedicinebox.ui.widget.banner.widget.Banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evrimex.oldsmartmedicinebox.ui.widget.banner.anim.select.ZoomInEnter;
import com.evrimex.oldsmartmedicinebox.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager over mDatas whose pages come from onCreateItemView, with a bar of indicator dots at the
 * bottom. Sizes are in dp. startScroll() shows the pages; with auto scroll on (the default) the
 * pages move on every 5 s, back to the first after the last.
 *
 * @param <E> the type of one page's data
 * @param <T> the banner itself, returned by the setters for chaining
 */
public abstract class BaseIndicatorBanner<E, T extends BaseIndicatorBanner<E, T>> extends RelativeLayout {

    /**
     * The interval in milliseconds between automatic page moves and before the first one.
     */
    private static final long SCROLL_PERIOD = 5000;

    protected Context mContext;
    protected List<E> mDatas = new ArrayList<>();
    protected ViewPager mViewPager;

    private final LinearLayout bar;
    private float indicatorWidth = 6;
    private float indicatorHeight = 6;
    private float indicatorGap = 8;
    private float indicatorCornerRadius = 3;
    private int indicatorSelectColor = Color.WHITE;
    private int indicatorUnselectColor = Color.GRAY;
    private Class<? extends ZoomInEnter> selectAnimClass;
    private boolean barShowWhenLast = true;
    private boolean autoScrollEnable = true;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            // The modulo wraps the last page back to the first: with 3 pages, item 2 moves to 0.
            mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mDatas.size());
            // The task posts itself again, so it repeats until removeCallbacks cancels it.
            postDelayed(this, SCROLL_PERIOD);
        }
    };

    public BaseIndicatorBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mViewPager = new ViewPager(context);
        // The pager is added first and the bar second, so the bar is drawn over the bottom of the
        // pages.
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER);
        LayoutParams barParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        barParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(bar, barParams);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // User swipes and automatic moves both arrive here, and both animate the newly
                // selected dot.
                showSelected(position, true);
            }
        });
    }

    /** The view of the page at position. */
    public abstract View onCreateItemView(int position);

    /**
     * Width, height and gap take effect when startScroll() next builds the dots. Corner radius and
     * colours apply on every selection.
     */
    public T setIndicatorWidth(float indicatorWidth) {
        this.indicatorWidth = indicatorWidth;
        return self();
    }

    public T setIndicatorHeight(float indicatorHeight) {
        this.indicatorHeight = indicatorHeight;
        return self();
    }

    public T setIndicatorSelectColor(int indicatorSelectColor) {
        this.indicatorSelectColor = indicatorSelectColor;
        return self();
    }

    public T setIndicatorUnselectColor(int indicatorUnselectColor) {
        this.indicatorUnselectColor = indicatorUnselectColor;
        return self();
    }

    public T setIndicatorGap(float indicatorGap) {
        this.indicatorGap = indicatorGap;
        return self();
    }

    public T setIndicatorCornerRadius(float indicatorCornerRadius) {
        this.indicatorCornerRadius = indicatorCornerRadius;
        return self();
    }

    /** The animation played on the indicator of each newly selected page. */
    public T setSelectAnimClass(Class<? extends ZoomInEnter> selectAnimClass) {
        this.selectAnimClass = selectAnimClass;
        return self();
    }

    /**
     * Padding applies at once and is converted from dp to pixels, unlike the other sizes, which
     * are stored as dp until used.
     */
    public T barPadding(float left, float top, float right, float bottom) {
        bar.setPadding(dp(left), dp(top), dp(right), dp(bottom));
        return self();
    }

    /**
     * The given list object itself is kept, and the adapter reads its size on each call.
     */
    public T setSource(List<E> list) {
        mDatas = list;
        return self();
    }

    public T setAutoScrollEnable(boolean autoScrollEnable) {
        this.autoScrollEnable = autoScrollEnable;
        return self();
    }

    /** Whether the indicator bar shows on the last page. */
    public T setBarShowWhenLast(boolean barShowWhenLast) {
        this.barShowWhenLast = barShowWhenLast;
        return self();
    }

    /** Shows the pages of mDatas from the first and starts the auto scroll when it is on. */
    public void startScroll() {
        bar.removeAllViews();
        for (int i = 0; i < mDatas.size(); i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(indicatorWidth), dp(indicatorHeight));
            // Only the first dot has no left margin, so the gap appears between dots and not
            // before the row.
            params.leftMargin = i == 0 ? 0 : dp(indicatorGap);
            bar.addView(new View(mContext), params);
        }
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mDatas.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = onCreateItemView(position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Colours the dots for the starting page without the select animation.
        showSelected(mViewPager.getCurrentItem(), false);
        // Removing first means repeated calls to startScroll() keep a single pending scroll task.
        removeCallbacks(scrollTask);
        // With one page or none there is nothing to scroll to, and the modulo in scrollTask would
        // have no use.
        if (autoScrollEnable && mDatas.size() > 1) {
            postDelayed(scrollTask, SCROLL_PERIOD);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the pending move so the task does not keep posting itself for a view that is no
        // longer shown.
        removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }

    private void showSelected(int position, boolean animate) {
        for (int i = 0; i < bar.getChildCount(); i++) {
            // Each dot gets its own drawable, because one drawable cannot safely back several
            // views.
            GradientDrawable dot = new GradientDrawable();
            dot.setCornerRadius(dp(indicatorCornerRadius));
            dot.setColor(i == position ? indicatorSelectColor : indicatorUnselectColor);
            bar.getChildAt(i).setBackground(dot);
        }
        // The position check skips the animation when the dots no longer match the pages, such as
        // after setSource without startScroll().
        if (animate && selectAnimClass != null && position < bar.getChildCount()) {
            try {
                // A fresh animation object is built for each selection, so the class needs a
                // public no-argument constructor. A reflection failure becomes an
                // IllegalStateException.
                selectAnimClass.newInstance().playOn(bar.getChildAt(position));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        // The bar is hidden only on the last page, and only when barShowWhenLast is false: with 4
        // pages it is hidden at position 3.
        bar.setVisibility(!barShowWhenLast && position == mDatas.size() - 1 ? GONE : VISIBLE);
    }

    private int dp(float dp) {
        return Math.round(DisplayUtils.dpToPx(mContext, dp));
    }

    @SuppressWarnings("unchecked")
    private T self() {
        // The unchecked cast holds as long as each subclass declares itself as T.
        return (T) this;
    }
}

/*
 * Draws one week as seven columns: an optional strip of weekday labels, then a row of day numbers.
 * Today gets a gradient rounded box, and each day can carry a count badge. onMeasure computes the
 * column width and the split between header and grid, and onDraw and onTouchEvent read these
 * values, so drawing and hit-testing rely on a prior measure pass. Days come from WeekBuilder (the
 * current week at construction) or from setDataSource. updateDateItem patches one day in place,
 * and each change calls invalidate. A tap inside a day cell that drifts less than the touch slop
 * horizontally is passed to onDateClick with that day's item.
 */
package com.evrimex.oldsmartmedicinebox.widget.week_calendar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.SizeF;
import android.view.MotionEvent;
import android.view.View;

import com.evrimex.oldsmartmedicinebox.R;
import com.evrimex.oldsmartmedicinebox.utils.DisplayUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public final class WeekView extends View {

    /**
     * Width of one column: the measured width divided by dayCount.
     */
    private float dayWidth;

    /**
     * Share of the height given to the weekday header, clamped to 0..0.5 after attributes are
     * read. At 0, the default, no header is drawn and it takes no space.
     */
    private float labelRatio;

    /**
     * Header height in pixels: labelRatio times the measured height.
     */
    private float weekLabelHeight;

    /**
     * Height below the header that holds the day numbers and boxes.
     */
    private float gridHeight;

    /**
     * One label per column, Monday first, read by charAt in drawWeekHeader. It must keep at least
     * dayCount characters.
     */
    private final String weekDayNames = "一二三四五六日";

    /**
     * Column count. setDataSource rejects arrays of any other length.
     */
    private final int dayCount = 7;

    private int headerBackgroundColor = 0xFF_888888;

    private int weekTextColor = 0xFF_000000;

    private float weekTextSize;

    private int dayTextColor = 0xFF_ffffff;

    private int selectedDayTextColor = 0xFF_000000;

    private float dayTextSize;

    /**
     * Text size used for today and for selected days that are not in the past.
     */
    private float daySelectedTextSize;


    private int daySelectedBackgroundColor = 0xFF_0000FF;

    /**
     * Corner radius of today's gradient box.
     */
    private float daySelectedBackgroundRadius;

    /**
     * Inset on every side of a day's box. The same value bounds the vertical range that accepts
     * taps.
     */
    private float daySelectedBackgroundMargin;

    private float badgeTextSize;

    private int badgeTextColor = 0xFF_ffffff;

    private float badgeBackgroundRadius;

    /**
     * Badge circle colour for today and later days. Past days use the btn_click colour resource
     * instead.
     */
    private int badgeBackgroundColor = 0xFF_FF0000;

    private int defaultBadgeColorRes = R.color.btn_click;

    /**
     * One Paint shared by all drawing and created on first use. Colour and text size are reset
     * before each draw call because the previous call leaves its own settings.
     */
    private final Lazy<Paint> paint = LazyKt.lazy(PaintInitializer.INSTANCE);

    /**
     * Threshold for horizontal drift between press and release, computed once on first use.
     */
    private final Lazy<Integer> touchSlop = LazyKt.lazy(new TouchSlopInitializer(this));

    private Function1<? super DayItem, Unit> onDateClick;

    /**
     * Raw screen X at ACTION_DOWN, compared with the raw X at ACTION_UP.
     */
    private float touchDownX;

    private float touchDownY;

    /**
     * Lower bound for the measured height, computed on first use.
     */
    private final Lazy<Float> viewMinHeight = LazyKt.lazy(new ViewMinHeightInitializer(this));

    /**
     * Items drawn and hit-tested, expected in Monday-to-Sunday order. The array is empty only
     * until the constructor builds the current week.
     */
    private DayItem[] weekItems = new DayItem[0];

    /**
     * Mutable state for one day: selection, badge count, date as (year, 1-based month, day), and
     * an opaque tag that the view never reads.
     */
    public static final class DayItem {

        private boolean selected;

        private int badgeCount;

        private Triple<Integer, Integer, Integer> dateInfo;

        private Object tag;

        public DayItem(boolean selected, int count,
                       Triple<Integer,Integer,Integer> dateInfo, Object tag){
            Intrinsics.checkNotNullParameter(dateInfo, "dateInfo");
            this.selected = selected;
            this.badgeCount = count;
            this.dateInfo = dateInfo;
            this.tag = tag;
        }

        public Triple<Integer, Integer, Integer> getDateInfo() {
            return this.dateInfo;
        }

        public void setBadgeCount(int badgeCount) {
            this.badgeCount = badgeCount;
        }

        public void setDateInfo(Triple<Integer,Integer,Integer> dateInfo) {
            Intrinsics.checkNotNullParameter(dateInfo, "<set-?>");
            this.dateInfo = dateInfo;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        /**
         * Zero-pads month and day to produce yyyy-MM-dd, e.g. (2020, 5, 6) gives "2020-05-06".
         * drawDays parses this string and compares it to tell past days, today and future days
         * apart.
         */
        public final String getDateString(){
            String month;
            if (dateInfo.getSecond() > 9) {
                month = String.valueOf(dateInfo.getSecond());
            } else {
                month = "0"+dateInfo.getSecond();
            }
            String date;
            if (dateInfo.getThird() > 9) {
                date = String.valueOf(dateInfo.getThird());
            } else {
                date = "0"+dateInfo.getThird();
            }
            return new StringBuilder().append(dateInfo.getFirst()).append('-').append(month).append('-').append(date).toString();
        }

        public int getBadgeCount() {
            return this.badgeCount;
        }

        public boolean isSelected() {
            return this.selected;
        }
    }

    public WeekView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public WeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    /**
     * Sets density-scaled defaults first, so XML attributes override them and unset attributes
     * keep them. Then it clamps labelRatio, builds the current week and marks the view clickable
     * so it receives touch events.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        if (context == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        this.weekTextSize = DisplayUtils.spToPx(context, 15);
        this.dayTextSize = DisplayUtils.spToPx(context, 15);
        this.daySelectedTextSize = DisplayUtils.dpToPx(context, 15);
        this.daySelectedBackgroundRadius = DisplayUtils.dpToPx(context, 5);
        this.daySelectedBackgroundMargin = DisplayUtils.dpToPx(context, 5);

        this.badgeTextSize = DisplayUtils.spToPx(context, 15);
        this.badgeBackgroundRadius = DisplayUtils.dpToPx(context, 8);

        if (attrs != null) {

            // Only attributes actually present are iterated. The array is recycled after the loop.
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.WeekView);
            Intrinsics.checkNotNullExpressionValue(ta, "ta");
            int n = ta.getIndexCount();
            for (int i = 0; i < n; i++) {
                int attr = ta.getIndex(i);
                if (attr == R.styleable.WeekView_labelRatio) {
                    this.labelRatio = ta.getFloat(attr, this.labelRatio);
                } else if (attr == R.styleable.WeekView_headerBackgroundColor) {
                    this.headerBackgroundColor = ta.getColor(attr, this.headerBackgroundColor);
                } else if (attr == R.styleable.WeekView_weekTextSize) {
                    this.weekTextSize = ta.getDimension(attr, this.weekTextSize);
                } else if (attr == R.styleable.WeekView_weekTextColor) {
                    this.weekTextColor = ta.getColor(attr, this.weekTextColor);
                } else if (attr == R.styleable.WeekView_dayTextSize) {
                    this.dayTextSize = ta.getDimension(attr, this.dayTextSize);
                } else if (attr == R.styleable.WeekView_dayTextColor) {
                    this.dayTextColor = ta.getColor(attr, this.dayTextColor);
                } else if (attr == R.styleable.WeekView_daySelectedTextSize) {
                    this.daySelectedTextSize = ta.getDimension(attr, this.daySelectedTextSize);
                } else if (attr == R.styleable.WeekView_daySelectedTextColor) {
                    this.selectedDayTextColor = ta.getColor(attr, this.selectedDayTextColor);
                } else if (attr == R.styleable.WeekView_daySelectedBackgroundColor) {
                    this.daySelectedBackgroundColor = ta.getColor(attr, this.daySelectedBackgroundColor);
                } else if (attr == R.styleable.WeekView_daySelectedBackgroundRadius) {
                    this.daySelectedBackgroundRadius = ta.getDimension(attr, this.daySelectedBackgroundRadius);
                } else if (attr == R.styleable.WeekView_daySelectedBackgroundMargin) {
                    this.daySelectedBackgroundMargin = ta.getDimension(attr, this.daySelectedBackgroundMargin);
                } else if (attr == R.styleable.WeekView_badgeTextSize) {
                    this.badgeTextSize = ta.getDimension(attr, this.badgeTextSize);
                } else if (attr == R.styleable.WeekView_badgeTextColor) {
                    this.badgeTextColor = ta.getColor(attr, this.badgeTextColor);
                } else if (attr == R.styleable.WeekView_badgeBackgroundRadius) {
                    this.badgeBackgroundRadius = ta.getDimension(attr, this.badgeBackgroundRadius);
                } else if (attr == R.styleable.WeekView_badgeBackgroundColor) {
                    this.badgeBackgroundColor = ta.getColor(attr, this.badgeBackgroundColor);
                }
            }
            ta.recycle();
        }
        // Capping the header at half the height leaves at least half for the day row.
        if (this.labelRatio < 0.0f) {
            this.labelRatio = 0.0f;
        } else if (this.labelRatio > 0.5f) {
            this.labelRatio = 0.5f;
        }
        // Starts with the current week so the view can draw before any setDataSource call.
        this.weekItems = WeekBuilder.INSTANCE.buildWeek(CalendarUtils.toDateInfo(Calendar.getInstance()), WeekMode.CurrentWeek);
        // In the layout preview, sample selections and badges are applied. Only dates that fall
        // inside the built week change.
        if (isInEditMode()) {
            addSampleData();
        }
        setClickable(true);
    }

    public final WeekView.DayItem[] getWeekItemDataInfoList() {
        return this.weekItems;
    }

    public final Function1<WeekView.DayItem, Unit> getOnDateClick() {
        return (Function1<WeekView.DayItem, Unit>) this.onDateClick;
    }

    public final void setOnDateClick(Function1<? super WeekView.DayItem, Unit> listener) {
        this.onDateClick = listener;
    }

    private final float getViewMinHeight() {
        return this.viewMinHeight.getValue();
    }

    /**
     * Arrays whose length is not seven are ignored without notice. The array itself is kept, so
     * later changes to its items appear on the next redraw.
     */
    public final void setDataSource(WeekView.DayItem[] dataSource) {
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        if (dataSource.length != this.dayCount) {
            return;
        }
        this.weekItems = dataSource;
        invalidate();
    }


    public final float getWeekTextSize() {
        return this.weekTextSize;
    }

    public final void setWeekTextSize(float size) {
        this.weekTextSize = size;
        invalidate();
    }

    public final int getWeekTextColor() {
        return this.weekTextColor;
    }

    public final void setWeekTextColor(int color) {
        this.weekTextColor = color;
        invalidate();
    }

    public final void setDaySelectedTextSize(float size) {
        this.daySelectedTextSize = size;
        invalidate();
    }

    public final float getDaySelectedBackgroundMargin() {
        return this.daySelectedBackgroundMargin;
    }

    public final void setDaySelectedBackgroundMargin(float margin) {
        this.daySelectedBackgroundMargin = margin;
        invalidate();
    }

    public final int getDaySelectedBackgroundColor() {
        return this.daySelectedBackgroundColor;
    }

    public final void setDaySelectedBackgroundColor(int color) {
        this.daySelectedBackgroundColor = color;
        invalidate();
    }

    public final float getDaySelectedBackgroundRadius() {
        return this.daySelectedBackgroundRadius;
    }

    public final void setDaySelectedBackgroundRadius(float radius) {
        this.daySelectedBackgroundRadius = radius;
        invalidate();
    }

    public final float getBadgeTextSize() {
        return this.badgeTextSize;
    }

    public final void setBadgeTextSize(float size) {
        this.badgeTextSize = size;
        invalidate();
    }

    public final int getBadgeTextColor() {
        return this.badgeTextColor;
    }

    public final void setBadgeTextColor(int color) {
        this.badgeTextColor = color;
        invalidate();
    }

    public final float getBadgeBackgroundRadius() {
        return this.badgeBackgroundRadius;
    }

    public final void setBadgeBackgroundRadius(float radius) {
        this.badgeBackgroundRadius = radius;
        invalidate();
    }

    public final int getBadgeBackgroundColor() {
        return this.badgeBackgroundColor;
    }

    public final void setBadgeBackgroundColor(int color) {
        this.badgeBackgroundColor = color;
        invalidate();
    }

    public final float getDaySelectedTextSize() {
        return this.daySelectedTextSize;
    }

    private final Paint getPaint() {
        return this.paint.getValue();
    }

    private final int getTouchSlop() {
        return this.touchSlop.getValue();
    }

    /**
     * Each item's column comes from its own date via weekdayIndex, not from its position in the
     * array.
     */
    @SuppressLint("ResourceType")
    private final void drawDays(Canvas canvas) {
        for (DayItem weekItem : this.weekItems) {
            float column = CalendarUtils.weekdayIndex(weekItem.getDateInfo());
            float left = (this.dayWidth * column) + this.daySelectedBackgroundMargin;
            // The box starts as a square of side dayWidth, centred vertically in the grid below
            // the header, then is inset by the margin on each side. Example: dayWidth 100,
            // gridHeight 140, margin 5 gives top = header + 20 + 5 and a side of 90.
            float top = this.weekLabelHeight + ((this.gridHeight - this.dayWidth) / 2) + this.daySelectedBackgroundMargin;
            float inset = 2 * this.daySelectedBackgroundMargin;
            RectF rect = DrawUtils.createRect(left, top, this.dayWidth - inset, this.dayWidth - inset);

            // The item's date parses to midnight and is compared with today's midnight, so
            // isFuture is true for today and later days. isToday compares yyyy-MM-dd strings with
            // the current date.
            DateTime pSelected = DateTime.parse(weekItem.getDateString(), DateTimeFormat.forPattern("yyyy-MM-dd"));
            DateTime pToday = DateTime.now();
            pToday = pToday.withHourOfDay(0);
            pToday = pToday.withMinuteOfHour(0);
            pToday = pToday.withSecondOfMinute(0).withMillisOfSecond(0);

            boolean isFuture = !pSelected.isBefore(pToday);
            boolean isToday = weekItem.getDateString().equals(DateTime.now().toString("yyyy-MM-dd"));

            // Today's box is filled with a vertical gradient between two colour resources, running
            // from y 0 to gridHeight.
            if (isToday){
                Paint strokePaint = new Paint();
                int gradientTop = getResources().getColor(R.color.time_txt_3);
                int gradientBottom = getResources().getColor(R.color.time_txt_4);
                Shader shader = new LinearGradient(0, 0, 0, this.gridHeight, new int[]{
                        gradientTop, gradientBottom
                }, null, Shader.TileMode.CLAMP);
                strokePaint.setShader(shader);
                if (canvas != null) {
                    float radius = this.daySelectedBackgroundRadius;
                    canvas.drawRoundRect(rect, radius, radius, strokePaint);
                }
            }

            // Only today uses the selected text colour. The larger size applies to today and to
            // selected days that are not past.
            getPaint().setColor(isToday ? this.selectedDayTextColor : this.dayTextColor);
            getPaint().setTextSize((isFuture && weekItem.isSelected()) || isToday ? this.daySelectedTextSize : this.dayTextSize);
            String dayText = String.valueOf(weekItem.getDateInfo().getThird());
            SizeF daySize = DrawUtils.measureText(getPaint(), dayText);
            if (canvas != null) {
                // x centres the measured text in its column. y offsets from the header by half the
                // height left over in the grid.
                float x = (this.dayWidth * column) + ((this.dayWidth - daySize.getWidth()) / 2);
                float y = this.weekLabelHeight + ((this.gridHeight - daySize.getHeight()) / 2);
                canvas.drawText(dayText, x, y, getPaint());
            }

            // A positive count shows a badge, with values above 99 written as "99+". The circle is
            // centred 3dp in from the top-right corner of the day box.
            if (weekItem.getBadgeCount() > 0) {
                String text = weekItem.getBadgeCount() > 99 ? "99+" : String.valueOf(weekItem.getBadgeCount());
                Context context = getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                float offset = DisplayUtils.dpToPx(context, 3);


                // Past days get the btn_click colour, while today and later days use
                // badgeBackgroundColor.
                if (!isFuture && !isToday){
                    getPaint().setColor(getContext().getColor(R.color.btn_click));
                }else{
                    getPaint().setColor(this.badgeBackgroundColor);
                }



                if (canvas != null) {
                    canvas.drawCircle(rect.right - offset, rect.top + offset, this.badgeBackgroundRadius, getPaint());
                }
                // The paint switches to badge text settings here. The next item resets colour and
                // size before drawing its day number.
                getPaint().setColor(this.badgeTextColor);
                getPaint().setTextSize(this.badgeTextSize);
                SizeF badgeSize = DrawUtils.measureText(getPaint(), text);
                if (canvas != null) {
                    // The badge text is positioned inside a square of side badgeBackgroundRadius
                    // centred on the circle's centre, with the measured text centred in that
                    // square.
                    float badgeLeft = (rect.right - offset) - (this.badgeBackgroundRadius / 2);
                    float textX = badgeLeft + ((this.badgeBackgroundRadius - badgeSize.getWidth()) / 2);
                    float badgeTop = (rect.top + offset) - (this.badgeBackgroundRadius / 2);
                    canvas.drawText(text, textX, badgeTop + ((this.badgeBackgroundRadius - badgeSize.getHeight()) / 2), getPaint());
                }
            }
        }
    }

    /**
     * When labelRatio is 0 nothing is drawn, and the day row starts at the top.
     */
    private final void drawWeekHeader(Canvas canvas) {
        if (this.labelRatio > 0.0f) {
            getPaint().setColor(this.headerBackgroundColor);
            if (canvas != null) {
                canvas.drawRect(new Rect(0, 0, getMeasuredWidth(), (int) this.weekLabelHeight), getPaint());
            }
            for (int i = 0; i < this.dayCount; i++) {
                getPaint().setColor(this.weekTextColor);
                getPaint().setTextSize(this.weekTextSize);
                String text = String.valueOf(this.weekDayNames.charAt(i));
                SizeF textSize = DrawUtils.measureText(getPaint(), text);
                if (canvas != null) {
                    // Each label is centred in its column and placed vertically by half the space
                    // left in the header.
                    canvas.drawText(text, (i * this.dayWidth) + ((this.dayWidth - textSize.getWidth()) / 2), (this.weekLabelHeight - textSize.getHeight()) / 2, getPaint());
                }
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawWeekHeader(canvas);
        drawDays(canvas);
    }

    /**
     * Height comes from the spec only in EXACTLY mode; otherwise it drops to the minimum height,
     * and in both cases it is raised to at least viewMinHeight. Example: width 700, height 200 and
     * labelRatio 0.25 give dayWidth 100, a 50px header and a 150px grid.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            height = 0;
        }
        if (height < getViewMinHeight()) {
            height = (int) getViewMinHeight();
        }
        this.dayWidth = (float) width / this.dayCount;
        this.weekLabelHeight = this.labelRatio * height;
        this.gridHeight = height - this.weekLabelHeight;
        setMeasuredDimension(width, height);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent motionEvent) {
        Integer action;
        if (motionEvent != null) {
            action = motionEvent.getAction();
        } else {
            action = null;
        }
        // Records where the press started so ACTION_UP can tell a tap from a swipe.
        if (action != null && action == MotionEvent.ACTION_DOWN) {
            this.touchDownX = motionEvent.getRawX();
            this.touchDownY = motionEvent.getRawY();
        } else if (action != null && action == MotionEvent.ACTION_UP) {
            // Horizontal drift of at least the slop counts as a swipe and goes to the default
            // handling. Vertical drift is not checked.
            if (Math.abs(motionEvent.getRawX() - this.touchDownX) >= getTouchSlop()) {
                return super.onTouchEvent(motionEvent);
            }
            float y = motionEvent.getY();
            // The column is X divided by one seventh of the width, e.g. X 350 on a width of 700
            // gives column 3. It indexes weekItems by array position.
            int index = (int) (motionEvent.getX() / (getMeasuredWidth() / 7.0f));
            // The tap must land below the header plus the margin and above the bottom margin. An
            // accepted tap returns true even when no listener is set.
            if (index >= 0 && index < this.weekItems.length
                    && y >= this.weekLabelHeight + this.daySelectedBackgroundMargin
                    && y <= getMeasuredHeight() - this.daySelectedBackgroundMargin) {
                Function1<? super WeekView.DayItem, Unit> listener = this.onDateClick;
                if (listener != null) {
                    listener.invoke(this.weekItems[index]);
                }
                return true;
            }
        }
        return super.onTouchEvent(motionEvent);
    }

    /**
     * Preview values for the layout editor. Dates outside the built week are ignored by
     * updateDateItem.
     */
    public final void addSampleData() {
        updateDateItem(true, 3, new Triple<Integer, Integer, Integer>(2020, 5, 26));
        updateDateItem(false, 0, new Triple<Integer, Integer, Integer>(2020, 5, 27));
        updateDateItem(true, 3, new Triple<Integer, Integer, Integer>(2020, 5, 28));
        updateDateItem(false, 0, new Triple<Integer, Integer, Integer>(2020, 5, 29));
        updateDateItem(false, 0, new Triple<Integer, Integer, Integer>(2020, 5, 30));
        updateDateItem(true, 3, new Triple<Integer, Integer, Integer>(2020, 5, 25));
        updateDateItem(false, 0, new Triple<Integer, Integer, Integer>(2020, 5, 31));

    }

    /**
     * Looks for the date among the current items by comparing Triple string forms. It then writes
     * to the slot at the date's weekday column, not at the matched position. These match only when
     * the items run Monday to Sunday, as WeekBuilder builds them.
     */
    public final void updateDateItem(boolean selected, int badgeCount, Triple<Integer,Integer,Integer> dateInfo) {
        Intrinsics.checkNotNullParameter(dateInfo, "dateInfo");
        boolean isInDate=false;
        for (DayItem dayItem : this.weekItems) {
            if (Intrinsics.areEqual(dayItem.getDateInfo().toString(), dateInfo.toString())){
                isInDate = true;
            }
        }
        if (isInDate) {
            int calendarIndex = CalendarUtils.weekdayIndex(dateInfo);
            this.weekItems[calendarIndex].setSelected(selected);
            this.weekItems[calendarIndex].setBadgeCount(badgeCount);
            // Replaces the stored triple with the caller's instance, which holds equal values.
            this.weekItems[calendarIndex].setDateInfo(dateInfo);
            invalidate();
        }
    }
}

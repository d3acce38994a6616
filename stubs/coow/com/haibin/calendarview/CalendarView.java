// Stand-in for haibin CalendarView (not served): a month calendar over Android's CalendarView, with the
// selectable range and the listeners the app sets.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Unlike the library, which draws its own month pages, this stub shows the platform CalendarView,
 * so none of the library's own drawing applies.
 */
public class CalendarView extends FrameLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    private final android.widget.CalendarView month;
    private final java.util.Calendar today = java.util.Calendar.getInstance();
    private OnCalendarSelectListener selectListener;
    private OnYearChangeListener yearListener;
    private OnCalendarInterceptListener interceptListener;
    private int shownYear;
    private long min = Long.MIN_VALUE;
    private long max = Long.MAX_VALUE;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        month = new android.widget.CalendarView(context);
        addView(month);
        shownYear = getCurYear();
        month.setOnDateChangeListener((view, year, monthOfYear, dayOfMonth) -> select(new Calendar(year, monthOfYear + 1, dayOfMonth)));
    }

    private static long key(int year, int month, int day) {
        return year * 10000L + month * 100L + day;
    }

    /** Picks a day as a tap would. */
    public void select(Calendar day) {
        if (interceptListener != null && interceptListener.onCalendarIntercept(day)) {
            interceptListener.onCalendarInterceptClick(day, true);
            return;
        }
        long k = key(day.getYear(), day.getMonth(), day.getDay());
        if (k < min || k > max) {
            if (selectListener != null) selectListener.onCalendarOutOfRange(day);
            return;
        }
        if (day.getYear() != shownYear) {
            shownYear = day.getYear();
            if (yearListener != null) yearListener.onYearChange(shownYear);
        }
        if (selectListener != null) selectListener.onCalendarSelect(day, true);
    }

    public int getCurYear() {
        return today.get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return today.get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return today.get(java.util.Calendar.DAY_OF_MONTH);
    }

    /** Days from min to max (months 1-based) can be picked. */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        min = key(minYear, minMonth, minDay);
        max = key(maxYear, maxMonth, maxDay);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        interceptListener = listener;
    }
}

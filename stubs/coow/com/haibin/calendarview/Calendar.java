// Stand-in for haibin CalendarView (not served): one day of the calendar.
package com.haibin.calendarview;

import android.icu.util.ChineseCalendar;

import java.util.GregorianCalendar;

public class Calendar {
    private static final String[] NUMBERS = {"十", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private final int year;
    private final int month;
    private final int day;

    public Calendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    /** 1-based. */
    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /** The day of the Chinese lunar calendar, e.g. 初八, 十五, 廿三 (the month's name on its first day). */
    public String getLunar() {
        ChineseCalendar c = new ChineseCalendar(new GregorianCalendar(year, month - 1, day).getTime());
        int d = c.get(ChineseCalendar.DAY_OF_MONTH);
        if (d == 1) {
            int m = c.get(ChineseCalendar.MONTH) + 1;
            return (m == 1 ? "正" : m == 10 ? "十" : m == 11 ? "冬" : m == 12 ? "腊" : NUMBERS[m]) + "月";
        }
        if (d == 10) return "初十";
        if (d == 20) return "二十";
        if (d == 30) return "三十";
        return new String[]{"初", "十", "廿"}[d / 10] + NUMBERS[d % 10];
    }
}

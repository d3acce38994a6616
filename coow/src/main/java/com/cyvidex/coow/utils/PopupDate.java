/*
 * Two-step full-screen picker for a visit date and time. The calendar step offers days from today
 * onward and stores the picked day in selectDate as yyyy-MM-dd. The next button calls
 * changeTimeArea, which fills the hour and minute wheels starting at the current hour and minute
 * when the picked day is today, and then swaps in the time step. Wheel listeners turn the chosen
 * labels into two-digit strings in selectHour and selectMinute, and getDate joins the three parts.
 * initcalendar returns the popup to the calendar step with the clock values refreshed.
 */
package com.cyvidex.coow.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cncoderx.wheelview.OnWheelChangedListener;
import com.cncoderx.wheelview.WheelView;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.cyvidex.mss.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PopupDate extends PopupWindow implements CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener {

    private View view;
    private CalendarView calendarView;
    TextView mTextMonthDay;
    TextView mTextYear;
    TextView mTextLunar;
    TextView mTextCurrentDay;
    private TextView tv_popupTitle;
    private TextView tv_chance;
    private TextView tv_config;
    private String returnmsg = "";
    /**
     * hour and minute are the clock time taken at construction or in initcalendar; on the current
     * day they are the lowest values the wheels offer.
     */
    private int msgIndex, hour, minute;
    private RelativeLayout rl_tool;
    private WheelView wheel_hour, wheel_minute;
    private LinearLayout layout_time;
    private TextView tv_next;
    /**
     * Wheel labels are a number followed by a one-character unit, "时" or "分"; the listeners strip
     * that last character to read the number back.
     */
    private List<String> hourlist = new ArrayList<>();
    private List<String> minlist = new ArrayList<>();
    private Context mContext;
    /**
     * Starts true because the first wheel fill, before any day is picked, uses the current-time
     * limits; changeTimeArea sets it once a day has been chosen.
     */
    private boolean isToday = true;
    private String selectDate = "";
    /**
     * Same pattern as the selectDate string built in onCalendarSelect, so comparing the two
     * formatted strings tells whether today was picked.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private String selectHour, selectMinute;

    public PopupDate(Context context, View.OnClickListener click) {
        setWindowLayoutMode(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        Date day = new Date();
        hour = day.getHours();
        minute = day.getMinutes();

        // Set unpadded, so 9 becomes "9", until a wheel listener replaces it with a padded value
        // such as "09".
        selectHour = String.valueOf(hour);
        selectMinute = String.valueOf(minute);

        view = LayoutInflater.from(context).inflate(R.layout.popup_select_date, null);
        calendarView = (CalendarView) view.findViewById(R.id.calendarView);
        tv_popupTitle = view.findViewById(R.id.tv_popupTitle);
        rl_tool = view.findViewById(R.id.rl_tool);
        wheel_minute = view.findViewById(R.id.wheel_minute);
        wheel_hour = view.findViewById(R.id.wheel_hour);
        layout_time = view.findViewById(R.id.layout_time);
        tv_next = view.findViewById(R.id.tv_next);
        // The time step stays hidden until the next button is pressed; the calendar step shows
        // first.
        layout_time.setVisibility(View.GONE);
        changeTimeArea();
        tv_popupTitle.setText("选择预计来访日期");


        calendarView.setOnCalendarSelectListener(this);
        calendarView.setOnYearChangeListener(this);
        mTextMonthDay = (TextView) view.findViewById(R.id.tv_month_day);
        mTextYear = (TextView) view.findViewById(R.id.tv_year);
        mTextLunar = (TextView) view.findViewById(R.id.tv_lunar);

        mTextYear.setText(String.valueOf(calendarView.getCurYear()));
        mTextMonthDay.setText(calendarView.getCurMonth() + "月" + calendarView.getCurDay() + "日");
        mTextLunar.setText("今日");
        //滚动监听
        wheel_hour.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheelView, int i, int index) {
                selectHour = getFullString(Integer.parseInt(hourlist.get(index).substring(0, hourlist.get(index).length() - 1)));
                // On today the first hour entry is the current hour, so its minutes start at the
                // current minute, while any later hour gets the full 0 to 59. Example at 14:35:
                // index 0 ("14时") gives 35 to 59, and index 1 ("15时") gives 0 to 59. On other days
                // the minute list is left as it is.
                if (isToday) {
                    minlist = new ArrayList<>();
                    if (index == 0) {
                        for (int j = minute; j < 60; j++) {
                            minlist.add(String.valueOf(j) + "分");
                        }
                        wheel_minute.setEntries(minlist);
                    } else {
                        for (int j = 0; j < 60; j++) {
                            minlist.add(String.valueOf(j) + "分");
                        }
                        wheel_minute.setEntries(minlist);
                    }

                }
            }
        });
        wheel_minute.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView view, int i, int index) {
                // Reads from minlist, which the hour listener may have just replaced, so the index
                // maps to the list now on the wheel.
                selectMinute = getFullString(Integer.parseInt(minlist.get(index).substring(0, minlist.get(index).length() - 1)));
            }
        });
        // The range starts at today, so earlier days cannot be selected.
        calendarView.setRange(calendarView.getCurYear(), calendarView.getCurMonth(), calendarView.getCurDay(), 2050, 12, 31);
        calendarView.setOnCalendarInterceptListener(new CalendarView.OnCalendarInterceptListener() {
            @Override
            public boolean onCalendarIntercept(Calendar calendar) {
                // Returning false lets every day inside the range be picked.
                return false;
            }

            @Override
            public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {

            }
        });
        tv_chance = view.findViewById(R.id.tv_chance);
        tv_config = view.findViewById(R.id.tv_config);
        tv_config.setOnClickListener(click);
        tv_chance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tv_next.setText("下一步");
        // changeTimeArea runs here, after a day has been picked, so the wheels reflect whether
        // that day is today.
        tv_next.setOnClickListener(view -> {
            changeTimeArea();
            // Switches to the time step: the next button, calendar and toolbar hide, and the
            // wheels and confirm button show.
            tv_next.setVisibility(View.GONE);
            tv_config.setVisibility(View.VISIBLE);
            calendarView.setVisibility(View.GONE);
            rl_tool.setVisibility(View.GONE);
            layout_time.setVisibility(View.VISIBLE);

        });

        //设置外部可点击
        this.setOutsideTouchable(true);
        /* 设置弹出窗口特征 */
        // 设置视图
        this.setContentView(this.view);
        // 设置弹出窗体的高和宽
        this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体显示时的动画
        this.setAnimationStyle(R.style.mypopwindow_anim_style);
    }

    /**
     * Pads 0 to 9 with a leading zero: 7 gives "07", and 12 gives "12".
     */
    private String getFullString(int i) {
        if (i < 10) {
            return "0" + i;
        } else {
            return String.valueOf(i);
        }
    }

    public void changeTimeArea() {
        // Taken while no day has been picked, as in the constructor's call; the current lists get
        // entries from the current hour and minute onward.
        if (selectDate == "") {
            for (int i = hour; i < 24; i++) {
                hourlist.add(String.valueOf(i) + "时");
            }
            for (int j = minute; j < 60; j++) {
                minlist.add(String.valueOf(j) + "分");
            }
            wheel_hour.setEntries(hourlist);
            wheel_minute.setEntries(minlist);
        } else {
            hourlist = new ArrayList<>();
            minlist = new ArrayList<>();
            com.blankj.utilcode.util.LogUtils.d("date", selectDate + "==" + simpleDateFormat.format(new Date(System.currentTimeMillis())));
            // Both sides use the same yyyy-MM-dd format, so equal strings mean the picked day is
            // today.
            if (selectDate.equals(simpleDateFormat.format(new Date(System.currentTimeMillis())))) {
                isToday = true;
                for (int i = hour; i < 24; i++) {
                    hourlist.add(String.valueOf(i) + "时");
                }
                for (int j = minute; j < 60; j++) {
                    minlist.add(String.valueOf(j) + "分");
                }
                wheel_hour.setEntries(hourlist);
                wheel_minute.setEntries(minlist);
            } else {
                isToday = false;
                for (int i = 0; i < 24; i++) {
                    hourlist.add(String.valueOf(i) + "时");
                }
                for (int j = 0; j < 60; j++) {
                    minlist.add(String.valueOf(j) + "分");
                }
                wheel_hour.setEntries(hourlist);
                wheel_minute.setEntries(minlist);
                // On another day the lists start at 0, so index equals value and the wheels open
                // at the current clock time.
                wheel_hour.setCurrentIndex(hour);
                wheel_minute.setCurrentIndex(minute);

            }
        }
    }

    /**
     * Joins the day, a space and hour:minute, for example selectDate followed by " 09:05" once
     * both wheels have moved.
     */
    public String getDate() {
        return selectDate + " " + selectHour + ":" + selectMinute;
    }

    public int getIndex() {
        return msgIndex;
    }

    public String getMsg() {
        return returnmsg;
    }

    /**
     * Refreshes the clock time and shows the calendar step again, hiding the time wheels and the
     * confirm button, so a reopened popup starts from day selection. selectDate keeps its last
     * value.
     */
    public void initcalendar() {
        Date day = new Date();
        hour = day.getHours();
        minute = day.getMinutes();
        selectHour = String.valueOf(hour);
        selectMinute = String.valueOf(minute);

        calendarView.setVisibility(View.VISIBLE);
        rl_tool.setVisibility(View.VISIBLE);
        layout_time.setVisibility(View.GONE);
        tv_next.setVisibility(View.VISIBLE);
        tv_config.setVisibility(View.GONE);
    }

    /**
     * Updates the header with the picked day and its lunar label. It builds selectDate with month
     * and day padded to two digits so the string matches simpleDateFormat's yyyy-MM-dd; for
     * example, month 3 becomes "03".
     */
    @SuppressLint({"SetTextI18n"})
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        mTextLunar.setVisibility(View.VISIBLE);
        mTextYear.setVisibility(View.VISIBLE);
        mTextMonthDay.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
        mTextYear.setText(String.valueOf(calendar.getYear()));
        mTextLunar.setText(calendar.getLunar());
        //获取选择的日期
        selectDate = calendar.getYear() + "-" + getFullString(calendar.getMonth()) + "-" + getFullString(calendar.getDay());


    }

    @Override
    public void onYearChange(int year) {
        // The year is written into the month-day label.
        mTextMonthDay.setText(String.valueOf(year));
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }


}

/*
 * A bottom-anchored dialog with three wheel pickers (year, month, day) that reports the chosen
 * date to a listener. convertView fills each wheel from the list builders below and preselects
 * either the stored positions or today's date. Whenever the year or month changes, it rebuilds the
 * day wheel so its length matches that month. Confirm dismisses the dialog, passes the chosen
 * strings and positions to the listener, and then stores those positions so the next showing of
 * the shared instance restores them.
 */
package com.cyvidex.ne.new_project_demo.dialog;

import android.view.View;
import android.widget.TextView;

import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;
import com.cyvidex.ne.new_project_demo.R;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SetBirthdayDialog extends BaseNiceDialog {

    /**
     * Shared instance that getInstance creates on the first call and returns afterwards, so the
     * listener and stored positions carry over between showings.
     */
    private static SetBirthdayDialog dialog;

    private OnConfirmListener onConfirmListener;

    /**
     * Positions into getAllYears, getMonthList and getSpecifiedDays; a negative value means no
     * stored choice, and convertView then selects today's entry.
     */
    private int yearIndex = -1;

    private int monthIndex = -1;

    private int dayIndex = -1;

    public static SetBirthdayDialog getInstance() {
        if (dialog == null) {
            dialog = new SetBirthdayDialog();
        }
        return dialog;
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.onConfirmListener = listener;
    }

    /**
     * Any negative argument falls back to today. Non-negative year and month values are passed to
     * List.get in convertView, so they must lie within 0..199 and 0..11.
     */
    public void setIndexs(int yearIndex, int monthIndex, int dayIndex) {
        this.yearIndex = yearIndex;
        this.monthIndex = monthIndex;
        this.dayIndex = dayIndex;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_birthday;
    }

    @Override
    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
        setShowBottom(true);
        setDimAmount(0.6f);

        final WheelView wv_year = (WheelView) holder.getView(R.id.wv_year);
        final WheelView wv_month = (WheelView) holder.getView(R.id.wv_month);
        final WheelView wv_day = (WheelView) holder.getView(R.id.wv_day);
        TextView tv_confirm = (TextView) holder.getView(R.id.tv_confirm);

        //设置wheelview
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.textColor = getResources().getColor(R.color.gray);
        style.selectedTextColor = getResources().getColor(R.color.bottom_navigation_check);
        style.textSize = 13;
        style.selectedTextSize = 19;
        wv_year.setStyle(style);
        wv_month.setStyle(style);
        wv_day.setStyle(style);
        wv_year.setSkin(WheelView.Skin.None);
        wv_month.setSkin(WheelView.Skin.None);
        wv_day.setSkin(WheelView.Skin.None);
        wv_year.setExtraText(" 年", getResources().getColor(R.color.bottom_navigation_check), 40, 95);
        wv_month.setExtraText(" 月", getResources().getColor(R.color.bottom_navigation_check), 40, 60);
        wv_day.setExtraText(" 日", getResources().getColor(R.color.bottom_navigation_check), 40, 60);

        wv_year.setWheelAdapter(new ArrayWheelAdapter(holder.getConvertView().getContext()));
        wv_month.setWheelAdapter(new ArrayWheelAdapter(holder.getConvertView().getContext()));
        wv_day.setWheelAdapter(new ArrayWheelAdapter(holder.getConvertView().getContext()));

        wv_year.setWheelData(getAllYears());

        if(yearIndex < 0) {
            wv_year.setSelection(getThisYearPosition());
        } else {
            wv_year.setSelection(yearIndex);
        }

        wv_month.setWheelData(getMonthList());

        if(monthIndex < 0) {
            wv_month.setSelection(getThisMonthPosition());
        } else {
            wv_month.setSelection(monthIndex);
        }

        // The initial day list has to come from the year and month actually shown. For example,
        // yearIndex 124 maps to "2024" and monthIndex 1 maps to "2", which gives 29 days.
        int dayYear = yearIndex < 0 ? Calendar.getInstance().get(Calendar.YEAR) : Integer.parseInt(getAllYears().get(yearIndex));
        int dayMonth = monthIndex < 0 ? (Calendar.getInstance().get(Calendar.MONTH) + 1) : Integer.parseInt(getMonthList().get(monthIndex));
        wv_day.setWheelData(getSpecifiedDays(dayYear, dayMonth));

        if(dayIndex < 0) {
            // Picks today's day position, using the current month's list.
            wv_day.setSelection(getDayOfMonthIndex());
        } else {
            wv_day.setSelection(dayIndex);
        }

        // Keep the day list in step with the selected year (leap years change February)
        wv_year.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                // Pairs the newly selected year with the month currently shown, so picking a leap
                // year while February is shown grows the day list to 29.
                String yearNow = getAllYears().get(position);
                String monthNow = getMonthList().get(wv_month.getCurrentPosition());
                wv_day.setWheelData(getSpecifiedDays(Integer.parseInt(yearNow), Integer.parseInt(monthNow)));
            }
        });

        wv_month.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                String yearNow = getAllYears().get(wv_year.getCurrentPosition());
                String monthNow = getMonthList().get(position);
                wv_day.setWheelData(getSpecifiedDays(Integer.parseInt(yearNow), Integer.parseInt(monthNow)));
            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The day string is read from a list rebuilt for the current year and month, so
                // the position matches the entries the day wheel shows.
                dialog.dismiss();
                if (onConfirmListener != null) {
                    String yearNow = getAllYears().get(wv_year.getCurrentPosition());
                    String monthNow = getMonthList().get(wv_month.getCurrentPosition());
                    onConfirmListener.onConfirm(yearNow, wv_year.getCurrentPosition(), monthNow, wv_month.getCurrentPosition(), getSpecifiedDays(Integer.parseInt(yearNow), Integer.parseInt(monthNow)).get(wv_day.getCurrentPosition()), wv_day.getCurrentPosition());
                    // Positions are remembered only when a listener is set; without one, the next
                    // showing keeps its earlier positions.
                    yearIndex = wv_year.getCurrentPosition();
                    monthIndex = wv_month.getCurrentPosition();
                    dayIndex = wv_day.getCurrentPosition();
                }
            }
        });

    }

    /**
     * Builds 200 entries, "1900" through "2099", so a year's position is year minus 1900; for
     * example, 2024 sits at 124.
     */
    public List<String> getAllYears() {
        List<String> yearList = new ArrayList();
        for (int i = 1900; i < 2100; i++) {
            yearList.add(i + "");
        }
        return yearList;
    }

    /**
     * Linear search for the current year; returns 0 (1900) if the current year falls outside the
     * list.
     */
    public int getThisYearPosition() {
        Calendar calendar = Calendar.getInstance();
        List<String> yearList = getAllYears();
        for (int i = 0; i < yearList.size(); i++) {
            String year = yearList.get(i);
            if (calendar.get(Calendar.YEAR) == Integer.parseInt(year)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Because the day list starts at "1", the result is the day of the month minus one; for
     * example, the 15th gives 14.
     */
    public int getDayOfMonthIndex() {
        Calendar calendar = Calendar.getInstance();
        List<String> daysList = getSpecifiedDays(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
        int day = calendar.get(Calendar.DATE);
        for (int i = 0; i < daysList.size(); i++) {
            String d = daysList.get(i);
            if (d.equals(day + "")) {
                return i;
            }
        }
        return 0;
    }

    public int getThisMonthPosition() {
        Calendar calendar = Calendar.getInstance();
        List<String> monthList = getMonthList();
        for (int i = 0; i < monthList.size(); i++) {
            String month = monthList.get(i);
            if (calendar.get(Calendar.MONTH) + 1 == Integer.parseInt(month)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Entries "1" through "12", so a month's position is its number minus one.
     */
    public List<String> getMonthList() {
        List<String> monthList = new ArrayList();
        for (int i = 1; i < 13; i++) {
            monthList.add(i + "");
        }
        return monthList;
    }

    /**
     * The month argument is 1-based and converted to Calendar's 0-based month. Setting the date to
     * the 1st before rolling keeps a current day such as the 31st from spilling into the next
     * month when switching to a shorter month. Rolling the date back by one wraps within that
     * month to its last day. For example, year 2024 and month 2 give 1 Feb, which rolls to 29 Feb,
     * so the list holds "1".."29".
     */
    public List<String> getSpecifiedDays(int year, int month) {
        List<String> dayList = new ArrayList();

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DATE, 1);
        calendar.roll(Calendar.DATE, -1);
        int maxDate = calendar.get(Calendar.DATE);

        for (int i = 1; i <= maxDate; i++) {
            dayList.add(i + "");
        }
        return dayList;
    }


    /**
     * The callback gets both the displayed strings and their wheel positions; the positions can be
     * fed back through setIndexs.
     */
    public interface OnConfirmListener {
        void onConfirm(String year, int yearPosition, String month, int monthPosition, String day, int dayPosition);
    }
}

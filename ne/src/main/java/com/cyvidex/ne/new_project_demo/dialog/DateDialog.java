/*
 * Shows a two-month calendar for picking a ticket date, with one CalendarFragment page per month
 * under tabs. initData must run before convertView. It stores the ticket and the special-price
 * list, then newMonthList builds the current month and the next one as lists of DatePrice cells.
 * Blank cells pad the first week, and each day is priced only if it lies inside the ticket's start
 * and end dates and is not already past. convertView then hands those lists, and this dialog, to
 * the two pages once and titles the tabs. selectDatePrice collects the first two priced days in
 * build order, datePrice holds whatever setDate last stored, and dismiss notifies an optional
 * listener.
 */
package com.cyvidex.ne.new_project_demo.dialog;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.androidkun.xtablayout.XTabLayout;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.TabViewPagerAdapter;
import com.cyvidex.ne.new_project_demo.fragment.CalendarFragment;
import com.cyvidex.ne.new_project_demo.model.DatePrice;
import com.cyvidex.ne.new_project_demo.model.TicketModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateDialog extends BaseNiceDialog {

    /**
     * Calendar pages, filled only on the first convertView so a recreated view reuses the same two
     * fragments and titles.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    RecyclerView recyclerView;
    List<DatePrice> firstMonth = new ArrayList<>();
    List<DatePrice> secondMonth = new ArrayList<>();
    List<DatePrice> specialList = new ArrayList<>();
    /**
     * Filled by newMonthList until it holds two entries; any later priced day is not added.
     */
    List<DatePrice> selectDatePrice = new ArrayList<>(2);
    TicketModel ticketModel;
    List<String> titles = new ArrayList<>();
    DatePrice datePrice;
    PayDialog.OnPayDialogDismissListener dismissListener;

    public static DateDialog newInstance() {
        DateDialog dialog = new DateDialog();
        Bundle bundle = new Bundle();
        dialog.setArguments(bundle);
        return dialog;
    }

    public List<DatePrice> getSelectDatePrice() {
        return selectDatePrice;
    }

    /**
     * ticketModel is set before the months are built because newMonthList parses its start and end
     * times; offset 0 is the current month and 1 the next.
     */
    public void initData(TicketModel ticketModel, List<DatePrice> specialList) {
        this.ticketModel = ticketModel;
        this.specialList = specialList;
        firstMonth = newMonthList(0);
        secondMonth = newMonthList(1);
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_select_date;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        recyclerView = holder.getView(R.id.rv);
        ViewPager vp = holder.getView(R.id.vp);
        XTabLayout tabs = holder.getView(R.id.tabs);

        holder.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Keeps the page and title counts at two when the view is rebuilt, while the adapter below
        // is still recreated on every call.
        if (fragmentList.size() == 0) {
            //构造两个月的日历页
            fragmentList.add(CalendarFragment.newInstance(firstMonth, this));
            fragmentList.add(CalendarFragment.newInstance(secondMonth, this));
            // 初始化数据
            final SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");

            // Titles follow page order: the current month, then one month later, each formatted as
            // year and month.
            Calendar calendar = Calendar.getInstance();
            titles.add(format.format(calendar.getTime()));
            calendar.add(Calendar.MONTH, 1);
            titles.add(format.format(calendar.getTime()));

        }
        // The child fragment manager is used because the pages live inside this dialog fragment.
        TabViewPagerAdapter adapter = new TabViewPagerAdapter(getChildFragmentManager(), fragmentList, titles);
        //设置Tab和viewpager关联，这个主要作用，点击上面的tab，下面的viewpager会相应的滑动。
        vp.setAdapter(adapter);
        tabs.setupWithViewPager(vp);
    }

    /**
     * True when both dates share year, month and day in the default time zone, ignoring time of
     * day; for example 09:00 and 23:00 on the same day match.
     */
    public static boolean isSameDate(Date date1, Date date2) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);
        boolean isSameYear = cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR);
        boolean isSameMonth = isSameYear && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH);
        return isSameMonth && cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH);
    }

    public void setDate(DatePrice datePrice) {
        this.datePrice = datePrice;
    }

    /**
     * The listener runs after the dialog closes, including when the close icon calls this method.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    public void setOnDismissListener(PayDialog.OnPayDialogDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public DatePrice getDatePrice() {
        return datePrice;
    }

    /**
     * Returns one cell per grid slot: leading blanks for the weekdays before the 1st, then one
     * cell per day with its number and a yyyy-MM-dd date string. If a ticket date fails to parse,
     * the list built so far is returned, possibly empty.
     */
    public List<DatePrice> newMonthList(int month) {
        List<DatePrice> datePriceList = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date start_day = format.parse(ticketModel.getStart_time());
            Date end_day = format.parse(ticketModel.getEnd_time());
            Date now = new Date();
            Calendar calendar = Calendar.getInstance();
            //设置为当月第一天，再偏移到目标月份
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.add(Calendar.MONTH, month);
            //获取本月天数
            int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            //获取本月第一天周几
            int firstDayWeek = 0;
            // DAY_OF_WEEK is 1 for Sunday, so a month starting on Sunday gets no padding and one
            // starting on Wednesday (4) gets 3 blank cells.
            if (calendar.get(Calendar.DAY_OF_WEEK) != 1) {
                firstDayWeek = (calendar.get(Calendar.DAY_OF_WEEK) - 1);
            }
            for (int c = 0; c < firstDayWeek; c++) {
                DatePrice datePrice = new DatePrice();
                datePriceList.add(datePrice);
            }
            for (int i = 0; i < daysInMonth; i++) {
                DatePrice datePrice = new DatePrice();
                // The calendar keeps the current time of day, so the start and today checks below
                // compare that time, not midnight; the end check accepts the whole end day.
                calendar.set(Calendar.DAY_OF_MONTH, i + 1);
                datePrice.setNum("" + (i + 1));
                datePrice.setSpecial_time(format.format(calendar.getTime()));
                // A day receives the ticket's actual price only inside the ticket window and not
                // before now; days outside it are not assigned a price here.
                if ((calendar.getTime().getTime() <= end_day.getTime() || isSameDate(calendar.getTime(), end_day))
                        && calendar.getTime().getTime() >= start_day.getTime()
                        && calendar.getTime().getTime() >= now.getTime()) {
                    datePrice.setPrice(ticketModel.getActual_price());
                }
                // Only priced days look for a special price. Each special entry with a non-empty
                // date on the same day replaces the price, so with duplicates the last match in
                // specialList wins. The day is then added to selectDatePrice whatever the
                // replacement price is.
                if (datePrice.getPrice() > 0) {
                    for (int c = 0; c < specialList.size(); c++) {
                        if (!TextUtils.isEmpty(specialList.get(c).getSpecial_time())) {
                            Date date = format.parse(specialList.get(c).getSpecial_time());
                            if (isSameDate(date, calendar.getTime())) {
                                datePrice.setPrice(specialList.get(c).getPrice());
                            }
                        }
                    }
                    if (selectDatePrice.size() < 2) {
                        selectDatePrice.add(datePrice);
                    }
                }
                datePriceList.add(datePrice);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return datePriceList;
    }
}

/*
 * Binds calendar cells for picking a ticket date. Cells are drawn three ways: a cell with no day
 * number is a blank placeholder, a day with a positive price shows the day and price, and a day
 * without a price shows a greyed day number. A priced day is highlighted when its special_time
 * falls on the same date as the DatePrice the owning DateDialog currently holds.
 */
package com.cyvidex.ne.new_project_demo.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.BaseAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.dialog.DateDialog;
import com.cyvidex.ne.new_project_demo.model.DatePrice;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 门票日期Adapter
 */

public class TicketDateAdapter extends BaseAdapter<DatePrice> {
    int select = -1;
    /**
     * Read on every bind of a priced day, so it must not be null.
     */
    DateDialog dateDialog;

    public TicketDateAdapter(Context context, List<DatePrice> datas, DateDialog dateDialog1) {
        super(context, datas, false);
        dateDialog = dateDialog1;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_calendar;
    }

    @Override
    protected void convert(ViewHolder holder, DatePrice data) {
        TextView tvDay = holder.getView(R.id.tv_day);
        TextView tvPrice = holder.getView(R.id.tv_price);
        // INVISIBLE keeps the cell's space, so the blank cells before the first day hold the grid
        // columns in place.
        if (data.getNum() == null) { //日期为空
            tvDay.setVisibility(View.INVISIBLE);
            tvPrice.setVisibility(View.INVISIBLE);
            holder.getView(R.id.ll_main).setBackgroundColor(mContext.getResources().getColor(R.color.white));
        } else if (data.getPrice() > 0) {
            tvDay.setVisibility(View.VISIBLE);
            tvPrice.setVisibility(View.VISIBLE);
            tvDay.setText(data.getNum());
            tvDay.setTextColor(mContext.getResources().getColor(R.color.bottom_navigation_check));
            tvPrice.setText("￥" + data.getPrice());
            // Both dates are parsed as "yyyy-MM-dd" and compared with DateDialog.isSameDate. If
            // the dialog holds no DatePrice, or either string fails to parse, the background is
            // not set on this bind.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            try {
                if (dateDialog.getDatePrice() != null) {
                    if (DateDialog.isSameDate(simpleDateFormat.parse(data.getSpecial_time()), simpleDateFormat.parse(dateDialog.getDatePrice().getSpecial_time()))) {
                        holder.getView(R.id.ll_main).setBackgroundColor(mContext.getResources().getColor(R.color.date_bg));
                    } else {
                        holder.getView(R.id.ll_main).setBackgroundColor(mContext.getResources().getColor(R.color.white));
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            tvPrice.setVisibility(View.INVISIBLE);
            tvDay.setVisibility(View.VISIBLE);
            tvDay.setText(data.getNum());
            tvDay.setTextColor(mContext.getResources().getColor(R.color.gray_light));
            holder.getView(R.id.ll_main).setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
    }

    /**
     * Stores the given value and redraws every cell.
     */
    public void setSelect(int select) {
        this.select = select;
        notifyDataSetChanged();
    }
}

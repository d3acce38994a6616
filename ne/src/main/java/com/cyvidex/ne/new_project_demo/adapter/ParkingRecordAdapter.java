/*
 * Binds each finished parking record into a list row: car number, lot name, fee text and price,
 * then the total parked duration and the start-to-end range, both derived from the record's two
 * formatted time strings. convert fills the row and getItemLayoutId names the row layout, both
 * overriding the base adapter.
 */
package com.cyvidex.ne.new_project_demo.adapter;

import android.content.Context;

import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.BaseAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.model.ParkingOrderActModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 停车记录
 */

public class ParkingRecordAdapter extends BaseAdapter<ParkingOrderActModel.ParkingData.ParkingRecord> {
    /**
     * The load-more flag goes only to the base adapter; this class keeps no state of its own.
     */
    public ParkingRecordAdapter(Context context, List<ParkingOrderActModel.ParkingData.ParkingRecord> datas, boolean isOpenLoadMore) {
        super(context, datas, isOpenLoadMore);
    }

    @Override
    protected void convert(ViewHolder holder, ParkingOrderActModel.ParkingData.ParkingRecord data) {
        holder.setText(R.id.tv_car_num, data.getCar_no())
                .setText(R.id.tv_parking_lot, data.getParkinglot_name())
                .setText(R.id.tv_price_info, data.getFee_scale_text() + " · 免" + data.getFree_length_text())
                .setText(R.id.tv_price, "￥" + data.getPrice());
        // If either time string fails to parse, the exception is printed and tv_time and
        // tv_park_time are not set in this bind.
        try {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // Finished records always use the stored end time. Seconds are lost because both
            // strings have minute precision.
            Date startDate = df.parse(data.getStart_time_format());
            Date endDate = df.parse(data.getEnd_time_format());
            long time = (endDate.getTime() - startDate.getTime());
            long hh = time / 1000 / 60 / 60;

            // mm is the minutes left over within the hour: 150 minutes gives hh 2 and mm 30.
            long mm = (time / 1000 / 60) % 60;
            String text;
            // Example: 49 h 30 min gives "2天1小时30分钟". Exactly 24 h shows "1天0小时0分钟". Under an hour
            // shows only minutes, here with "分钟".
            if (hh>= 24){
                text = (hh/24)+"天"+(hh%24)+"小时" + mm + "分钟";
            }else if(hh > 0){
                // Here hh is below 24, so hh%24 equals hh.
                text = (hh%24)+"小时" + mm + "分钟";
            }else{
                text =mm+"分钟";
            }

            // Month and day only; the year is not shown.
            SimpleDateFormat df1 = new SimpleDateFormat("MM-dd HH:mm");
            holder.setText(R.id.tv_time, "共停" + text)
                    .setText(R.id.tv_park_time, "停车时间:" + df1.format(startDate) + "-" + df1.format(endDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_parking_record;
    }
}

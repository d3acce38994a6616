/*
 * Binds parking records: plate, lot name, fee rule, price and a parking duration with its start
 * and end times. Each row also has a pay button that opens ParkingPayDetailActivity for the
 * record. The isOpenLoadMore constructor flag also serves as isCurrent. When it is true, the
 * record counts as still in progress: the duration runs up to the current time and the detail
 * screen is told so. When it is false, the stored end time is used.
 */
package com.cyvidex.ne.new_project_demo.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.activity.ParkingPayDetailActivity;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.BaseAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.model.ParkingOrderActModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 正在停车中-有查看详情
 */

public class ParkingOrderAdapter extends BaseAdapter<ParkingOrderActModel.ParkingData.ParkingRecord> {
    private boolean isCurrent = false;

    public ParkingOrderAdapter(Context context, List<ParkingOrderActModel.ParkingData.ParkingRecord> datas, boolean isOpenLoadMore) {
        super(context, datas, isOpenLoadMore);
        // One flag drives both BaseAdapter's load-more setting and this adapter's in-progress
        // mode, so the two cannot be chosen separately.
        isCurrent = isOpenLoadMore;
    }

    @Override
    protected void convert(ViewHolder holder, final ParkingOrderActModel.ParkingData.ParkingRecord data) {
        holder.setText(R.id.tv_car_num, data.getCar_no())
                .setText(R.id.tv_parking_lot, data.getParkinglot_name())
                .setText(R.id.tv_price_info, data.getFee_scale_text() + " · 免" + data.getFree_length_text())
                .setText(R.id.tv_price, "￥" + data.getPrice());
        // The pay button is hidden only when the price is exactly 0.0. Any other value shows it.
        if(data.getPrice() == 0.0){
            holder.getView(R.id.iv_pay).setVisibility(View.GONE);
        }else{
            holder.getView(R.id.iv_pay).setVisibility(View.VISIBLE);
        }
        try {
            // Start and end strings must match yyyy-MM-dd HH:mm. On a ParseException the trace is
            // printed, and the duration and time views are not set for this row.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            java.util.Date startDate = df.parse(data.getStart_time_format());
            java.util.Date endDate = isCurrent ? new Date() : df.parse(data.getEnd_time_format());
            long time = (endDate.getTime() - startDate.getTime());
            // Both times have minute precision. Example: 26 h 5 min gives "1天2小时5分钟". Exactly 24 h
            // shows "1天0小时0分钟". Under an hour shows only minutes with "分".
            long hh = time / 1000 / 60 / 60;

            long mm = (time / 1000 / 60) % 60;
            String text;
            // Only this branch adds days, e.g. 50 h 3 min gives "2天2小时3分钟". In the next branch hh
            // is under 24, so hh%24 equals hh.
            if (hh>= 24){
                text = (hh/24)+"天"+(hh%24)+"小时" + mm + "分钟";
            }else if(hh > 0){
                text = (hh%24)+"小时" + mm + "分钟";
            }else{
                text =mm+"分";
            }

            SimpleDateFormat df1 = new SimpleDateFormat("MM-dd HH:mm");
            // The prefix is 已停 for in-progress records and 共停 otherwise. The displayed range drops
            // the year.
            holder.setText(R.id.tv_time, (isCurrent ? "已停":"共停")+text)
                    .setText(R.id.tv_park_time, "停车时间:" + df1.format(startDate) + "-" + df1.format(endDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The listener is set on every bind, replacing the one left from the view's previous
        // record.
        holder.getView(R.id.iv_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ParkingPayDetailActivity.class);
                intent.putExtra("id", data.getId());
                // Tells the detail screen whether the record is still in progress.
                intent.putExtra("isCurrent", isCurrent);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_parking_info;
    }
}

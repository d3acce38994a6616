/*
 * Lists bought monthly parking passes, showing each lot's name and the pass's expiry date.
 */
package com.cyvidex.ne.new_project_demo.adapter;

import android.content.Context;

import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.BaseAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.model.ParkingBuyActModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ParkingBuyAdapter extends BaseAdapter<ParkingBuyActModel.ParkingBuyData.ParkingBuy> {
    public ParkingBuyAdapter(Context context, List<ParkingBuyActModel.ParkingBuyData.ParkingBuy> datas) {
        // Passes false for the base adapter's third constructor flag.
        super(context, datas, false);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_buy_parking;
    }

    @Override
    protected void convert(ViewHolder holder, ParkingBuyActModel.ParkingBuyData.ParkingBuy data) {
        // Dates are formatted as year-month-day in the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // end_time is read as epoch milliseconds, so "86400000" shows as 1970-01-02 in UTC. A null
        // or non-numeric value makes Long.parseLong throw.
        holder.setText(R.id.tv_name, data.getParkinglot_name())
                .setText(R.id.tv_deadline, "包月服务" + sdf.format(new Date(Long.parseLong(data.getEnd_time())))  +"到期");
    }
}

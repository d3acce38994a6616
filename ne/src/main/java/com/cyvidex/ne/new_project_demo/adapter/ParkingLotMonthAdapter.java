/*
 * Binds monthly-rental parking lot rows. Each row shows the lot name, monthly price, free time,
 * opening hours, space count and hourly fee. One chosen row is marked with a check icon, and taps
 * on the lot name are reported to a registered listener. The chosen row is held as an adapter
 * position in check; setCheck updates it and redraws all rows, and convert compares each holder's
 * position with it on every bind.
 */
package com.cyvidex.ne.new_project_demo.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.BaseAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.base.BaseRecyclerAdapter;
import com.cyvidex.ne.new_project_demo.model.ParkingActModel;

import java.util.List;

/**
 * 停车场月租
 */

public class ParkingLotMonthAdapter extends BaseAdapter<ParkingActModel.ParkingData.ParkingLot> {
    /**
     * Receives taps on the lot name with the row position and its lot. It must be set through
     * setItemClickListener before any tap, because onClick calls it directly.
     */
    BaseRecyclerAdapter.OnItemClickListener itemClickListener;
    /**
     * Adapter position of the checked row. The value -1 matches no position, so no check icon
     * shows.
     */
    private int check = -1;
    public ParkingLotMonthAdapter(Context context, List<ParkingActModel.ParkingData.ParkingLot> datas) {
        super(context, datas, true);
    }

    @Override
    protected void convert(final com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder holder, final ParkingActModel.ParkingData.ParkingLot data) {
        // Free length is parsed as hours and multiplied by 60 for the label, so "0.5" shows as
        // "免30.0分钟". Non-numeric text throws NumberFormatException during the bind.
        holder.setText(R.id.tv_parking_name, data.getName())
                .setText(R.id.tv_price, data.getRent_price1())
                .setText(R.id.tv_free_time, "免" + (Double.parseDouble(data.getFree_length())*60) + "分钟")
                .setText(R.id.tv_open_time, "营业时间:" + data.getStart_time() + "-" + data.getEnd_time())
                .setText(R.id.tv_num, data.getTotal_spaces() + "个停车位")
                .setText(R.id.tv_unit_price, data.getFee() + "元/小时");
        // The font is loaded from assets on every bind and applied only to the price view.
        Typeface typeFace = Typeface.createFromAsset(mContext.getAssets(),"fonts/DINPro-Medium.ttf");
        TextView textView = (TextView) holder.getView(R.id.tv_price);
        textView.setTypeface(typeFace);
        holder.getView(R.id.tv_parking_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(view, holder.getAdapterPosition(), data);
            }
        });
        // This is re-evaluated on each bind, so a recycled view hides the icon again when its new
        // position is not the checked one.
        if(check == holder.getAdapterPosition()){
            holder.getView(R.id.iv_check).setVisibility(View.VISIBLE);
        }else{
            holder.getView(R.id.iv_check).setVisibility(View.GONE);
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_parking_lot_month;
    }
    /**
     * Redraws every row, so the previously checked row also loses its icon.
     */
    public void setCheck(int position) {
        check = position;
        notifyDataSetChanged();
    }
    public void setItemClickListener(BaseRecyclerAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}

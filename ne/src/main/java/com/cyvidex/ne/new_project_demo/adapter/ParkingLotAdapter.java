/*
 * Fills parking lot rows. A positive id shows the lot's name, free hours, distance, opening time
 * and free spaces. When is_own is 1 the price and info blocks are shown, and otherwise two other
 * labels take their place. An id of 0 or below shows only the banner image. The fee section then
 * runs for every row, and guide taps go to the base adapter's mItemChildClickListener.
 */
package com.cyvidex.ne.new_project_demo.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.BaseAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.model.ParkingActModel;

import java.util.List;

public class ParkingLotAdapter extends BaseAdapter<ParkingActModel.ParkingData.ParkingLot> {
    public ParkingLotAdapter(Context context, List<ParkingActModel.ParkingData.ParkingLot> datas, boolean isOpenLoadMore) {
        super(context, datas, isOpenLoadMore);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_parking;
    }

    @Override
    protected void convert(final ViewHolder holder, final ParkingActModel.ParkingData.ParkingLot data) {
        // Ids of zero or below mark banner placeholder rows.
        if(data.getId()>0){
            holder.getView(R.id.ll_main).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_banner).setVisibility(View.GONE);
            TextView textView = holder.getView(R.id.tv_price);
            // The font is loaded from the app's assets on every bind. If fonts/DINPro-Medium.ttf
            // is missing, createFromAsset throws.
            Typeface fontType = Typeface.createFromAsset(mContext.getAssets(),"fonts/DINPro-Medium.ttf");
            textView.setTypeface(fontType);
            holder.setText(R.id.tv_location, data.getName())
                    .setText(R.id.tv_free_length, "免"+data.getFree_length()+"小时")
                    .setText(R.id.tv_distance, data.getDistance_text())
                    .setText(R.id.tv_time, data.getOpen_time_text())
                    .setText(R.id.tv_free_num, data.getRelay_spaces()+"个空闲车位");
            // Any is_own value other than 1 hides price and info and shows the tv_no_cooperate and
            // tv_unknown labels.
            if(data.getIs_own() == 1){
                holder.getView(R.id.ll_price).setVisibility(View.VISIBLE);
                holder.getView(R.id.ll_info).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_no_cooperate).setVisibility(View.GONE);
                holder.getView(R.id.tv_unknown).setVisibility(View.GONE);
            }else{
                holder.getView(R.id.ll_price).setVisibility(View.GONE);
                holder.getView(R.id.ll_info).setVisibility(View.GONE);
                holder.getView(R.id.tv_no_cooperate).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_unknown).setVisibility(View.VISIBLE);
            }
        }else{
            holder.getView(R.id.ll_main).setVisibility(View.GONE);
            holder.getView(R.id.iv_banner).setVisibility(View.VISIBLE);
        }
        // This check sits outside the id branch, so it runs for banner rows as well.
        if(data.getFee() == null){
            holder.setText(R.id.tv_unit, "免费");
            holder.getView(R.id.tv_free_length).setVisibility(View.GONE);
            holder.getView(R.id.tv_price).setVisibility(View.GONE);
        }else{
            // The fee string is parsed as a double, so both "0" and "0.00" count as free. A
            // non-numeric fee throws NumberFormatException.
            if(Double.parseDouble(data.getFee()) == 0){
                holder.setText(R.id.tv_unit, "免费");
                holder.getView(R.id.tv_free_length).setVisibility(View.GONE);
                holder.getView(R.id.tv_price).setVisibility(View.GONE);
            }else{
                holder.setText(R.id.tv_unit, "元/小时");
                // The free-hours line appears only for paid lots, even though its text is set
                // above for every data row.
                holder.getView(R.id.tv_free_length).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_price).setVisibility(View.VISIBLE);
                // The fee string is shown as given, for example "5.00" next to the per-hour unit.
                holder.setText(R.id.tv_price, data.getFee());
            }
        }
        holder.getView(R.id.iv_guide).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens. The base class's child-click listener
                // receives the tapped view and the item.
                mItemChildClickListener.onItemClick(v, holder.getAdapterPosition(), data);
            }
        });
    }
}

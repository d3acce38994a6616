/*
 * Binds monthly parking packages. Each row shows the length in months, the total price and the
 * derived price per month. Recommended packages get a badge, and one selected package is
 * highlighted. The selection is held in check: setCheck sets it and redraws all rows, getCheck
 * reads it back, and convert compares it with each holder's adapter position.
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

import java.text.DecimalFormat;
import java.util.List;

public class ParkingPackageAdapter extends BaseAdapter<ParkingActModel.ParkingData.ParkingPackage> {
    private int check = -1;
    public ParkingPackageAdapter(Context context, List<ParkingActModel.ParkingData.ParkingPackage> datas) {
        super(context, datas, false);
    }

    @Override
    protected void convert(ViewHolder holder, ParkingActModel.ParkingData.ParkingPackage data) {
        // The monthly price is the total divided by the number of months, e.g. "300" over "4"
        // gives 75.0. A rent_length of "0" yields infinity, and non-numeric text throws.
        double monthMoney = Double.parseDouble(data.getPrice()) / Integer.parseInt(data.getRent_length());
        // The pattern #.0 keeps one decimal place and drops a leading zero below one, so 0.5 shows
        // as ".5".
        DecimalFormat decimalFormat = new DecimalFormat("#.0");
        holder.setText(R.id.tv_name, "停车" + data.getRent_length() + "个月")
                .setText(R.id.tv_price, data.getPrice())
                .setText(R.id.tv_detail, "每月" + decimalFormat.format(monthMoney) + "元");

        TextView textView = (TextView) holder.getView(R.id.tv_price);
        textView.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/DINPro-Medium.ttf"));

        // Any recommend value above zero shows the badge.
        if(data.getRecommend() > 0){
            holder.getView(R.id.iv_recommend).setVisibility(View.VISIBLE);
        }else{
            holder.getView(R.id.iv_recommend).setVisibility(View.GONE);
        }
        if(check == holder.getAdapterPosition()){
            // The selected row gets the package border and hides the view with id view while
            // keeping its space. Other rows clear the background, so a recycled view loses the
            // highlight.
            holder.itemView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rec_parking_package));
            holder.getView(R.id.view).setVisibility(View.INVISIBLE);
        }else{
            holder.itemView.setBackground(null);
            holder.getView(R.id.view).setVisibility(View.VISIBLE);
        }
    }

    public void setCheck(int position) {
        check = position;
        notifyDataSetChanged();
    }
    /**
     * Returns -1 while nothing has been selected.
     */
    public int getCheck() {
        return check;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_parking_package;
    }
}

/*
 * Shows each car's number in an item_car_num row. A tap on the row's close icon is passed, with
 * the row's position and car, to the listener set through setItemClickListener.
 */
package com.cyvidex.ne.new_project_demo.adapter;

import android.content.Context;
import android.view.View;

import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.BaseAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.base.BaseRecyclerAdapter;
import com.cyvidex.ne.new_project_demo.model.CarModel;

import java.util.List;

public class CarManageAdapter extends BaseAdapter<CarModel.CarData.Car> {
    /**
     * This stays null until setItemClickListener is called, and the close-icon handler calls it
     * without a check.
     */
    BaseRecyclerAdapter.OnItemClickListener itemClickListener;

    public void setItemClickListener(BaseRecyclerAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public CarManageAdapter(Context context, List<CarModel.CarData.Car> datas, boolean isOpenLoadMore) {
        super(context, datas, isOpenLoadMore);
    }

    @Override
    protected void convert(ViewHolder holder, CarModel.CarData.Car data) {
        holder.setText(R.id.tv_car_num, data.getCar_num());
        holder.getView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the click happens, so it reflects rows added or
                // removed after the view was bound.
                itemClickListener.onItemClick(view, holder.getAdapterPosition(), data);
            }
        });
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_car_num;
    }
}

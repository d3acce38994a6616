package com.cyvidex.ne.new_project_demo.adapter;

import android.content.Context;
import android.view.View;

import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.BaseAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.base.BaseRecyclerAdapter;
import com.cyvidex.ne.new_project_demo.model.ViolationQueryActModel;

import java.util.List;

/**
 * The user's cars on the violation screen. A row shows the plate and whether its details are
 * complete (bj "0" means they still need filling in). The edit and delete icons report the tapped
 * view, the position and the car through itemClickListener; a tap on the row itself goes to the
 * base class's item click listener.
 */
public class ViolationQueryAdapter extends BaseAdapter<ViolationQueryActModel.ViolationQueryData.ViolationQuery> {

    BaseRecyclerAdapter.OnItemClickListener itemClickListener;

    public void setItemClickListener(BaseRecyclerAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public ViolationQueryAdapter(Context context, List<ViolationQueryActModel.ViolationQueryData.ViolationQuery> datas) {
        super(context, datas, false);
    }

    @Override
    protected void convert(final ViewHolder holder, final ViolationQueryActModel.ViolationQueryData.ViolationQuery data) {
        holder.setText(R.id.tv_car_num, data.getCar_num());
        holder.setText(R.id.tv_state, "0".equals(data.getBj()) ? "信息不完整，点击补充" : "查看违章");
        View.OnClickListener iconListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(view, holder.getAdapterPosition(), data);
                }
            }
        };
        holder.getView(R.id.iv_edit).setOnClickListener(iconListener);
        holder.getView(R.id.iv_delete).setOnClickListener(iconListener);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_violation_query;
    }
}

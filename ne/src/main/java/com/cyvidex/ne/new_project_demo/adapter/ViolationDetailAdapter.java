/*
 * Fills each item_violation_detail row from one CarViolation through the shared BaseAdapter's
 * convert hook. Date, area and act are shown as given, while points and fine are wrapped into
 * "扣N分" and "罚款N元" labels; e.g. fen 3 and money 200 give "扣3分" and "罚款200元".
 */
package com.cyvidex.ne.new_project_demo.adapter;

import android.content.Context;

import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.BaseAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.model.CarViolationDetailActModel;

import java.util.List;

/**
 * One car's violations: when and where, what was done, and the points and fine it carries.
 */
public class ViolationDetailAdapter extends BaseAdapter<CarViolationDetailActModel.CarViolationData.CarViolation> {

    public ViolationDetailAdapter(Context context, List<CarViolationDetailActModel.CarViolationData.CarViolation> datas) {
        super(context, datas, false);
    }

    @Override
    protected void convert(ViewHolder holder, CarViolationDetailActModel.CarViolationData.CarViolation data) {
        // Each setText returns the holder, which lets all five fields be set in one chain.
        holder.setText(R.id.tv_date, data.getDate())
                .setText(R.id.tv_area, data.getArea())
                .setText(R.id.tv_act, data.getAct())
                .setText(R.id.tv_fen, "扣" + data.getFen() + "分")
                .setText(R.id.tv_money, "罚款" + data.getMoney() + "元");
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_violation_detail;
    }
}

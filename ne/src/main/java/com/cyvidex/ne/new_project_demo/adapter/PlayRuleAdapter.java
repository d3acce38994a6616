/*
 * Binds an ordered list of tour steps and numbers each step from its adapter position. Each row
 * draws a vertical connector whose upper half is hidden on the first step and lower half on the
 * last, so the line joins the steps without running past either end.
 */
package com.cyvidex.ne.new_project_demo.adapter;

import android.content.Context;
import android.view.View;

import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.BaseAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.model.PlayRuleModel;

import java.util.List;

public class PlayRuleAdapter extends BaseAdapter<PlayRuleModel> {
    public PlayRuleAdapter(Context context, List<PlayRuleModel> datas) {
        super(context, datas, false);
    }

    @Override
    protected void convert(ViewHolder holder, PlayRuleModel data) {
        // Step numbers are one-based, so position 0 shows "步骤1". Route is shown as walking metres
        // and intro_time as minutes.
        holder.setText(R.id.tv_step,"步骤"+(holder.getAdapterPosition()+1))
                .setText(R.id.tv_name,data.getScenic_name())
                .setText(R.id.tv_distance,"步行"+data.getRoute()+"米")
                .setText(R.id.tv_time,"预计游玩"+data.getIntro_time()+"分钟")
                .setText(R.id.tv_description,data.getIntro_guide());
        if(holder.getAdapterPosition()==0){
            holder.getView(R.id.line_up).setVisibility(View.INVISIBLE);
        }else{
            holder.getView(R.id.line_up).setVisibility(View.VISIBLE);
        }
        // With a single step, position 0 is both first and last, so both halves are hidden.
        if(holder.getAdapterPosition() == getAllDatas().size()-1){
            holder.getView(R.id.line_down).setVisibility(View.INVISIBLE);
        }else{
            holder.getView(R.id.line_down).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_play_rule;
    }
}

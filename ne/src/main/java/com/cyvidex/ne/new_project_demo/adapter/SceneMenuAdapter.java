/*
 * Lists the map menu categories by name and highlights the row whose adapter position equals
 * check: darker text on the menu_bg drawable. All other rows get lighter text on white. setCheck
 * moves the highlight.
 */
package com.cyvidex.ne.new_project_demo.adapter;

import android.content.Context;
import android.widget.TextView;

import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.BaseAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.model.SightMenuActModel;

import java.util.List;

//地图fragment menu adapter
public class SceneMenuAdapter extends BaseAdapter<SightMenuActModel.SightMenu> {
    /**
     * Starts at 0, so the first category is highlighted. Writing this public field directly does
     * not refresh rows, while setCheck does.
     */
    public int check = 0;

    public SceneMenuAdapter(Context context, List<SightMenuActModel.SightMenu> datas) {
        super(context, datas, false);
    }

    @Override
    protected void convert(ViewHolder holder, SightMenuActModel.SightMenu data) {
        TextView tv = holder.getView(R.id.tv);
        tv.setText(data.getName());
        if (check == holder.getAdapterPosition()) {
            tv.setTextColor(mContext.getResources().getColor(R.color.three_1a));
            holder.itemView.setBackgroundResource(R.drawable.menu_bg);
        } else {
            tv.setTextColor(mContext.getResources().getColor(R.color.three_b2));
            holder.itemView.setBackgroundResource(R.color.white);
        }


    }

    public void setCheck(int check) {
        this.check = check;
        // Rebinds every row, so the row that was highlighted before goes back to the plain style.
        notifyDataSetChanged();
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_scene_menu;
    }
}

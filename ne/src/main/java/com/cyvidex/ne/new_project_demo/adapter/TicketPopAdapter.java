/*
 * Binds filter menu rows and colours one row's text differently when its id matches check; all
 * other rows use the normal colour.
 */
package com.cyvidex.ne.new_project_demo.adapter;

import android.content.Context;
import android.widget.TextView;

import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.BaseAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.model.MenuActModel;

import java.util.List;

/**
 * 门票筛选Adapter
 */

public class TicketPopAdapter extends BaseAdapter<MenuActModel.MenuData.MenuModel> {

    /**
     * Holds a menu item id, not a row position. Until setCheck is called, only an item whose id is
     * -1 would match.
     */
    public int check = -1;

    public TicketPopAdapter(Context context, List<MenuActModel.MenuData.MenuModel> datas) {
        super(context, datas, false);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_ticket_pop;
    }

    @Override
    protected void convert(ViewHolder holder, MenuActModel.MenuData.MenuModel data) {

        TextView tv = holder.getView(R.id.tv);
        tv.setText(data.getClass_name());
        if (check == data.getId()) {
            tv.setTextColor(mContext.getResources().getColor(R.color.ticket_pop));
        } else {
            tv.setTextColor(mContext.getResources().getColor(R.color.bottom_navigation_check));
        }
    }


    /**
     * Redraws the whole list, so the old highlight is cleared and the new one drawn in one pass.
     */
    public void setCheck(int check) {
        this.check = check;
        notifyDataSetChanged();
    }
}

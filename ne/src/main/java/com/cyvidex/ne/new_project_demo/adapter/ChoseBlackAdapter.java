/*
 * Shows each friend-list entry's avatar and user name in an item_chose_black row. The adapter
 * holds no selection state and sets no click listeners.
 */
package com.cyvidex.ne.new_project_demo.adapter;

import android.content.Context;
import android.widget.TextView;

import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.BaseAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.model.FAFListActModel;
import com.cyvidex.ne.new_project_demo.utils.GlideUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ChoseBlackAdapter extends BaseAdapter<FAFListActModel.FAFListData.FAFModel> {
    public ChoseBlackAdapter(Context context, List<FAFListActModel.FAFListData.FAFModel> datas, boolean isOpenLoadMore) {
        super(context, datas, isOpenLoadMore);
    }

    @Override
    protected void convert(ViewHolder holder, FAFListActModel.FAFListData.FAFModel data) {
        CircleImageView civ = (CircleImageView) holder.getView(R.id.civ);
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        // This uses the two-argument GlideUtil.load, which takes the target view directly instead
        // of the chained load(...).into(...) form.
        GlideUtil.load(data.getImg(),civ);
        tv_name.setText(data.getUser_name());
    }

    @Override
    protected int getItemLayoutId() {
        // The layout must provide civ and tv_name, the only two views convert fills.
        return R.layout.item_chose_black;
    }
}

/*
 * Renders each DefriendModel into the shared item_follow row with an avatar, user name, dynamic
 * count, fans count and a description. The follow controls from that layout are hidden for every
 * row.
 */
package com.cyvidex.ne.new_project_demo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.BaseAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.model.DefriendListActModel;
import com.cyvidex.ne.new_project_demo.utils.GlideUtil;
import com.cyvidex.ne.new_project_demo.widget.FollowButton;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class BlackAdapter extends BaseAdapter<DefriendListActModel.DefriendListData.DefriendModel> {
    public BlackAdapter(Context context, List<DefriendListActModel.DefriendListData.DefriendModel> datas, boolean isOpenLoadMore) {
        super(context, datas, isOpenLoadMore);
    }

    @Override
    protected void convert(ViewHolder holder, DefriendListActModel.DefriendListData.DefriendModel data) {
        CircleImageView civ = (CircleImageView) holder.getView(R.id.civ);
        GlideUtil.load(data.getDefriend_img()).into(civ);
        TextView tv_user_name = (TextView) holder.getView(R.id.tv_user_name);
        tv_user_name.setText(data.getDefriend_user_name());
        TextView tv_dynamic_num = (TextView) holder.getView(R.id.tv_dynamic_num);
        // Each count is set only when non-empty. Otherwise the view is left untouched and keeps
        // the layout's text or a value from an earlier bind of the recycled row.
        if (!TextUtils.isEmpty(data.getDefriend_dynamic()))
            tv_dynamic_num.setText(data.getDefriend_dynamic());
        TextView tv_fans_num = (TextView) holder.getView(R.id.tv_fans_num);
        if (!TextUtils.isEmpty(data.getDefriend_fans()))
            tv_fans_num.setText(data.getDefriend_fans());
        TextView tv_desc = (TextView) holder.getView(R.id.tv_desc);
        // Unlike the counts, the description always gets a value, falling back to a fixed
        // placeholder that reads "no introduction yet".
        if (!TextUtils.isEmpty(data.getDefriend_synopsis()))
            tv_desc.setText(data.getDefriend_synopsis());
        else
            tv_desc.setText("暂无简介");
        FollowButton fb = (FollowButton) holder.getView(R.id.fb);
        ImageView iv_follow_eachother = (ImageView) holder.getView(R.id.iv_follow_eachother);
        // Both the follow button and the mutual-follow icon are hidden on every bind, so these
        // rows offer no follow action.
        fb.setVisibility(View.GONE);
        iv_follow_eachother.setVisibility(View.GONE);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_follow;
    }
}

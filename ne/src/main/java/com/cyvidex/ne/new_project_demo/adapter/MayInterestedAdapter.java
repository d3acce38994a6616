/*
 * Shows recommended accounts to follow, each with a name, a synopsis, a round avatar and a
 * FollowButton. The button gets the account id and the stored follow state, and its success
 * callback writes the new state back into the model. A later rebind of the same row therefore
 * starts from the updated flag.
 */
package com.cyvidex.ne.new_project_demo.adapter;

import android.content.Context;
import android.widget.TextView;

import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.BaseAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.model.RfActModel;
import com.cyvidex.ne.new_project_demo.utils.GlideUtil;
import com.cyvidex.ne.new_project_demo.widget.FollowButton;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MayInterestedAdapter extends BaseAdapter<RfActModel.RfModel.RecommendFollow> {

    public MayInterestedAdapter(Context mContext, List<RfActModel.RfModel.RecommendFollow> mDatas, boolean isOpenLoadMore) {
        // isOpenLoadMore is passed to BaseAdapter unchanged.
        super(mContext, mDatas, isOpenLoadMore);
    }

    @Override
    protected void convert(ViewHolder holder, final RfActModel.RfModel.RecommendFollow data) {
        TextView tv_user_name = (TextView) holder.getView(R.id.tv_user_name);
        tv_user_name.setText(data.getUser_name());
        TextView tv_desc = (TextView) holder.getView(R.id.tv_desc);
        tv_desc.setText(data.getSynopsis());
        CircleImageView civ = (CircleImageView) holder.getView(R.id.civ);
        GlideUtil.load(data.getImg(), civ);
        FollowButton fb = (FollowButton) holder.getView(R.id.fb);
        // The id and the model's follow flag are given to the button on every bind, so a recycled
        // button gets this item's state and not the one from a previous item.
        fb.setDatas(data.getId(), data.isFollowed());
        fb.addFollowStateChangeListener(new FollowButton.FollowSuccessListener() {
            @Override
            public void followSuccess(boolean isFollowed) {
                // data is final so the anonymous listener can capture it. Writing the flag back
                // keeps later binds of this row in step with what the button reported.
                data.setFollowed(isFollowed);
            }
        });


    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_may_interested;
    }
}

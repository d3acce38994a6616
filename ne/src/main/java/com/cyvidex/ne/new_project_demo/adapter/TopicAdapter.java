/*
 * Binds topic rows with title and content, and shows a participant count only when the topic has a
 * number.
 */
package com.cyvidex.ne.new_project_demo.adapter;

import android.content.Context;
import android.view.View;

import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.BaseAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.model.TopicActModel;

import java.util.List;

/**
 * 热门话题Adapter
 */

public class TopicAdapter extends BaseAdapter<TopicActModel.TopicData.TopicModel> {
    public TopicAdapter(Context mContext, List<TopicActModel.TopicData.TopicModel> topics) {
        super(mContext, topics, true);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_topic;
    }

    @Override
    protected void convert(ViewHolder holder, TopicActModel.TopicData.TopicModel topic) {

        holder.setText(R.id.tv_topic, topic.getTitle()).setText(R.id.tv_content, topic.getContent());
        // A null number hides the count view instead of showing "null人参与", and a non-null number
        // such as 12 shows "12人参与".
        if (topic.getNumber() != null) {
            holder.setText(R.id.tv_num, topic.getNumber() + "人参与");
            holder.getView(R.id.tv_num).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_num).setVisibility(View.GONE);

        }

    }
}

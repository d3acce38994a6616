/*
 * Shows each activity rule description string as the text of one row built from item_rule_desc.
 */
package com.cyvidex.ne.new_project_demo.adapter;

import android.widget.TextView;

import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.base.BaseRecyclerAdapter;

/**
 * 活动说明
 */
public class RuleDescAdapter extends BaseRecyclerAdapter<String> {
    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_rule_desc;
    }

    @Override
    public void setUpData(CommonHolder holder, int position, int viewType, String data) {
        // The string is set as plain text, with no parsing or spans.
        TextView tv_content = (TextView) getView(holder, R.id.tv_content);
        tv_content.setText(data);

    }
}

/*
 * Shows ten rule strings from resources as a scrolling list under the title returned by
 * setTitleText. initView sets the layout manager first and then builds the list and its adapter.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.RuleDescAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * [规则说明]
 */
public class RuleDescActivity extends BaseTitleActivity {

    @BindView(R.id.rv)
    RecyclerView rv;

    @Override
    public String setTitleText() {
        return "规则说明";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rule_desc;
    }

    @Override
    public void initView() {

        // A RecyclerView lays out no items without a layout manager, so this step comes before the
        // adapter is attached.
        initRecyclerView();

        initDatas();
    }

    /**
     * [初始化数据]
     */
    private void initDatas() {
        // Strings are read in order from rule_1 to rule_10, which is the order shown on screen; a
        // new rule needs both its resource and a line here.
        List<String> rules = new ArrayList<>();
        rules.add(getResources().getString(R.string.rule_1));
        rules.add(getResources().getString(R.string.rule_2));
        rules.add(getResources().getString(R.string.rule_3));
        rules.add(getResources().getString(R.string.rule_4));
        rules.add(getResources().getString(R.string.rule_5));
        rules.add(getResources().getString(R.string.rule_6));
        rules.add(getResources().getString(R.string.rule_7));
        rules.add(getResources().getString(R.string.rule_8));
        rules.add(getResources().getString(R.string.rule_9));
        rules.add(getResources().getString(R.string.rule_10));

        RuleDescAdapter adapter = new RuleDescAdapter();
        adapter.setDatas(rules);
        rv.setAdapter(adapter);
    }

    /**
     * [初始化RecyclerView]
     */
    private void initRecyclerView() {
        // A LinearLayoutManager built with only a context lays the rules out in one vertical
        // column.
        rv.setLayoutManager(new LinearLayoutManager(context));
    }
}

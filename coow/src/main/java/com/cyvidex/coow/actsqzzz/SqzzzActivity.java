/*
 * Shows a vertical list and sends taps to two other screens: the add icon opens SqzzzAddActivity
 * and any row opens SqzzzJoinActivity. The list is filled locally with three empty strings, so
 * three rows appear and no data is loaded. No presenter is created.
 */
package com.cyvidex.coow.actsqzzz;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyvidex.coow.actsqzzzadd.SqzzzAddActivity;
import com.cyvidex.coow.actsqzzzjoin.SqzzzJoinActivity;
import com.cyvidex.coow.base.BaseTitleActivity;
import com.cyvidex.coow.base.BasePresenter;
import com.cyvidex.coow.madapters.SqzzzAdapter;
import com.cyvidex.mss.R;

import java.util.ArrayList;
import java.util.List;

public class SqzzzActivity extends BaseTitleActivity {


    @BindView(R.id.mRecycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.ivAdd)
    ImageView ivAdd;
    private SqzzzAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sqzzz;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // A RecyclerView lays out no children until it has a layout manager, so this is set before
        // the adapter is attached.
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SqzzzAdapter();
        mRecycleView.setAdapter(adapter);

        // There are three entries, so there are three rows. Each string is empty, so the rows show
        // nothing taken from this list.
        List<String> list = new ArrayList<>();
        list.add("");
        list.add("");
        list.add("");

        adapter.setList(list);

        ivAdd.setOnClickListener(v -> {
            startActivity(new Intent(SqzzzActivity.this, SqzzzAddActivity.class));
        });

        // The position is ignored, so every row opens the same join screen with no extras.
        adapter.setOnItemClickListener((QuickAdapter, view, position) -> {
            startActivity(new Intent(SqzzzActivity.this, SqzzzJoinActivity.class));
        });
    }

    @Override
    protected String getTitleText() {
        return "社区自组织";
    }

}

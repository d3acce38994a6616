/*
 * Lists guide entries in a RecyclerView and opens BsznDetailActivity when any row is tapped.
 * initData attaches a BmznAdapter, fills it with three empty strings so three rows are drawn, then
 * registers the click listener. No data or extras are passed to the detail screen.
 */
package com.cyvidex.coow.actbszn;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyvidex.coow.actbszndetail.BsznDetailActivity;
import com.cyvidex.coow.base.BaseTitleActivity;
import com.cyvidex.coow.base.BasePresenter;
import com.cyvidex.coow.madapters.BmznAdapter;
import com.cyvidex.mss.R;

import java.util.ArrayList;
import java.util.List;

public class BsznActivity extends BaseTitleActivity {
    @BindView(R.id.mRecycleView)
    RecyclerView mRecycleView;
    private BmznAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bszn;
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
        showTitleLine();
        mRecycleView.setLayoutManager(new LinearLayoutManager(BsznActivity.this));

        adapter =new BmznAdapter();
        mRecycleView.setAdapter(adapter);
        // The strings carry no content; only their count matters, giving three rows.
        List<String> one=new ArrayList<>();
        one.add("");
        one.add("");
        one.add("");
        adapter.setList(one);

        // The position is ignored, so every row starts the same detail screen with a bare Intent.
        adapter.setOnItemClickListener((adapter,view,position) -> {
            startActivity(new Intent(BsznActivity.this, BsznDetailActivity.class));
        });
    }

    @Override
    protected String getTitleText() {
        return "办事指南";
    }
}

/*
 * Shows a vertical RecyclerView list fed by SqtpAdapter with three blank rows; tapping any row
 * opens SqtpDetailActivity. The rows carry no data, so every row leads to the same detail screen.
 */
package com.cyvidex.coow.actsqtp;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyvidex.coow.actsqtpdetail.SqtpDetailActivity;
import com.cyvidex.coow.base.BaseTitleActivity;
import com.cyvidex.coow.base.BasePresenter;
import com.cyvidex.coow.madapters.SqtpAdapter;
import com.cyvidex.mss.R;

import java.util.ArrayList;
import java.util.List;

public class SqtpActivity extends BaseTitleActivity {

    @BindView(R.id.mRecycleView)
    RecyclerView mRecycleView;

    private SqtpAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sqtp;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        showTitleLine();
        // A layout manager must be set before the RecyclerView can lay out rows;
        // LinearLayoutManager stacks them vertically by default.
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SqtpAdapter();
        mRecycleView.setAdapter(adapter);
        // empty placeholder rows
        List<String> datas = new ArrayList<>();
        // Only the number of entries matters here, since each entry is an empty string: three
        // entries give the adapter three items.
        datas.add("");
        datas.add("");
        datas.add("");
        adapter.setList(datas);
        // The lambda's adapter parameter shadows the field of the same name, and position is
        // ignored, so each row starts SqtpDetailActivity with no extras.
        adapter.setOnItemClickListener((adapter, view, position) -> startActivity(new Intent(this, SqtpDetailActivity.class)));
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String getTitleText() {
        return "问卷列表";
    }
}

/*
 * Displays a vertical list of two blank rows through SqhdAdapter as the second page of
 * SqzzActivity's ViewPager; tapping any row opens SqhdDetailActivity. newInstance attaches an
 * empty argument Bundle, and initData sets up the list.
 */
package com.cyvidex.coow.actsqzz;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyvidex.coow.actsqhhdetail.SqhdDetailActivity;
import com.cyvidex.coow.base.BaseFragment;
import com.cyvidex.coow.base.BasePresenter;
import com.cyvidex.coow.madapters.SqhdAdapter;
import com.cyvidex.mss.R;

import java.util.ArrayList;
import java.util.List;

public class SqhdFragment extends BaseFragment {

    @BindView(R.id.mRecycleView)
    RecyclerView mRecycleView;

    private SqhdAdapter adapter;

    /**
     * Attaches an empty Bundle, so getArguments() is non-null later although it holds nothing.
     */
    public static SqhdFragment newInstance() {
        SqhdFragment frag = new SqhdFragment();
        Bundle args = new Bundle();
        frag.setArguments(args);
        return frag;
    }

    @Override
    protected int getLayoutId() {
        // This layout is shared with ShzzFragment, which is why the RecyclerView id is
        // mRecycleView here too.
        return R.layout.fragment_sqzz;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // getActivity() provides the Context and is non-null only while the fragment is attached.
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SqhdAdapter();
        mRecycleView.setAdapter(adapter);
        // empty placeholder rows
        List<String> datas = new ArrayList<>();
        // Two empty strings give two items, one fewer than ShzzFragment; only the count matters.
        datas.add("");
        datas.add("");
        adapter.setList(datas);
        // Because position is ignored, each row opens the same SqhdDetailActivity with no extras.
        adapter.setOnItemClickListener((adapter, view, position) -> startActivity(new Intent(getActivity(), SqhdDetailActivity.class)));
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}

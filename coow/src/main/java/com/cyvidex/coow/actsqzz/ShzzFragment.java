/*
 * Displays a vertical list of three blank rows through ShzzAdapter inside the ViewPager page
 * hosted by SqzzActivity; tapping any row opens ShzzDetailActivity. newInstance attaches an empty
 * Bundle as arguments, and initData builds the list.
 */
package com.cyvidex.coow.actsqzz;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyvidex.coow.actshzzdetail.ShzzDetailActivity;
import com.cyvidex.coow.base.BaseFragment;
import com.cyvidex.coow.base.BasePresenter;
import com.cyvidex.coow.madapters.ShzzAdapter;
import com.cyvidex.mss.R;

import java.util.ArrayList;
import java.util.List;

public class ShzzFragment extends BaseFragment {

    @BindView(R.id.mRecycleView)
    RecyclerView mRecycleView;

    private ShzzAdapter adapter;

    /**
     * Attaches an empty Bundle, so getArguments() later returns a non-null Bundle even though
     * nothing is stored in it.
     */
    public static ShzzFragment newInstance() {
        ShzzFragment frag = new ShzzFragment();
        Bundle args = new Bundle();
        frag.setArguments(args);
        return frag;
    }

    @Override
    protected int getLayoutId() {
        // This is the same layout that SqhdFragment uses, so both fragments bind a RecyclerView
        // with id mRecycleView.
        return R.layout.fragment_sqzz;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // getActivity() supplies the Context and is non-null only while the fragment is attached.
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ShzzAdapter();
        mRecycleView.setAdapter(adapter);
        // empty placeholder rows
        List<String> datas = new ArrayList<>();
        // Three empty strings give the adapter three items; their contents are unused.
        datas.add("");
        datas.add("");
        datas.add("");
        adapter.setList(datas);
        // Position is ignored, so every row starts the same ShzzDetailActivity with no extras. The
        // lambda's adapter parameter shadows the field.
        adapter.setOnItemClickListener((adapter, view, position) -> startActivity(new Intent(getActivity(), ShzzDetailActivity.class)));
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}

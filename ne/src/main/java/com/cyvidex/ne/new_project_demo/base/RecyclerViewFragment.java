package com.cyvidex.ne.new_project_demo.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.model.PageModel;

/**
 * A pull-to-refresh list page. Subclasses set the adapter in initViews() and request a page in
 * initData(): the next page when isLoadMore is set, else the first one. A pull sets isLoadMore
 * back to false and calls initData() again.
 */
public abstract class RecyclerViewFragment extends BaseLazyFragment implements SwipeRefreshLayout.OnRefreshListener {

    protected RecyclerView rv;
    protected SwipeRefreshLayout srl;
    /** Shown by subclasses when the first page is empty. */
    protected View llNoRecord;
    /** Shown by subclasses when a request fails. */
    protected View llNoNetwork;

    protected PageModel page = new PageModel();
    protected boolean isLoadMore = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recyclerview;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        rv = view.findViewById(R.id.rv);
        srl = view.findViewById(R.id.srl);
        llNoRecord = view.findViewById(R.id.ll_no_record);
        llNoNetwork = view.findViewById(R.id.ll_no_network);
        return view;
    }

    @Override
    public void initViews() {
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        srl.setColorSchemeResources(R.color.app_yellow);
        srl.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        isLoadMore = false;
        initData();
    }
}

/*
 * Shows one tab's visitor records, filtered by the state string from its arguments, in pages of 20
 * inside a SmartRefreshLayout. Pull-to-refresh, retry and load-more each call presenter.d(page,
 * 20, currentState). The presenter answers through the MyVisitorView callbacks showVisitors,
 * showEmptyView and onRequestError. The shared page counter decides what each callback does: page
 * 1 replaces the list, and a later page appends to it. After each successful response the fragment
 * pushes the tab counts to MyVisitorActivity.
 */
package com.cyvidex.coow.myvisitor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvidex.coow.base.BaseFragment;
import com.cyvidex.coow.model.MyVisitorBean;
import com.cyvidex.mss.R;

import java.util.ArrayList;

public class MyVisitorFragment extends BaseFragment<MyVisitorPresenter> implements MyVisitorView,
        com.scwang.smart.refresh.layout.listener.OnRefreshListener, com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {


    /**
     * Read from the "state" argument in initData; it stays null when that argument is absent, and
     * is then passed on as null.
     */
    public String currentState;

    /**
     * Stores the state in the arguments Bundle, which the framework keeps when it recreates the
     * fragment, unlike a constructor parameter.
     */
    public static MyVisitorFragment newInstance(String state) {


        Bundle args = new Bundle();
        MyVisitorFragment fragment = new MyVisitorFragment();
        args.putString("state", state);
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.recycle_recordlist)
    RecyclerView recycleRecordlist;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_myvisitor;
    }

    @Override
    public void onRequestError() {
        // only a failed load-more gives its page back
        boolean loadingMore = srl.isLoading();
        srl.finishRefresh();
        srl.finishLoadMore();
        if (page == 1) {
            adapter.setList(new ArrayList<>());
            if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
            }
        } else if (loadingMore) {
            // Page 3 failing drops page back to 2, so the next onLoadMore asks for page 3 again.
            page -= 1;
        }
    }

    @Override
    protected void initView() {
        // autoRefresh runs the refresh animation and reaches onRefresh through the listener set in
        // initData.
        srl.autoRefresh();
    }


    // loads the next page
    @Override
    public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // The page is advanced before the request; onRequestError moves it back if the load fails.
        page += 1;
        presenter.d(page, 20, currentState);
    }


    private MyVisitorAdapter adapter;


    @Override
    protected MyVisitorPresenter createPresenter() {
        return new MyVisitorPresenter(this);
    }


    @BindView(R.id.srlll)
    SmartRefreshLayout srl;


    /**
     * One-based; the value 1 means the next response replaces the list instead of appending to it.
     */
    private int page = 1;
    private View emptyView;


    // reloads from the first page
    @Override
    public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {


        page = 1;
        // Load-more is re-enabled because showEmptyView and a short page switch it off.
        srl.setEnableLoadMore(true);
        presenter.d(page, 20, currentState);


    }


    @Override
    public void onVisibilityChanged(boolean b) {

    }


    @Override
    protected void initData(Bundle savedInstanceState) {

        srl.setOnRefreshListener(this);
        srl.setOnLoadMoreListener(this);

        // Load-more runs only on an explicit pull-up, and it is still allowed when the rows do not
        // fill the screen, so a short first page can still request more.
        srl.setEnableAutoLoadMore(false);
        srl.setEnableLoadMoreWhenContentNotFull(true);


        adapter = new MyVisitorAdapter(new ArrayList<>());


        // The RecyclerView never scrolls vertically by itself.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

        };
        recycleRecordlist.setLayoutManager(layoutManager);
        // Inflated with no parent and kept hidden until a response shows it; the reference is kept
        // so the callbacks can toggle it.
        emptyView = LayoutInflater.from(context).inflate(R.layout.layout_custom_empty_view, null);
        emptyView.setVisibility(View.GONE);
        adapter.setEmptyView(emptyView);
        recycleRecordlist.setAdapter(adapter);
        Bundle bundle = getArguments();
        // Without a "state" argument, presenter.f is not called and currentState stays null.
        if (bundle != null && bundle.containsKey("state")) {
            currentState = bundle.getString("state");
            presenter.f(currentState);
            LogUtils.d("request", currentState);
        }


        // Row actions from the adapter are forwarded to presenter.e with the record id and state.
        adapter.setListener(new MyVisitorAdapter.OnActionListener() {
            @Override
            public void onAction(String recordId, String state) {
                presenter.e(recordId, state);
            }
        });
    }

    /**
     * Load-more is switched off because there is nothing further to fetch. On page 1 the list is
     * cleared and the empty view is shown; on later pages the rows already loaded stay and the
     * empty view is hidden.
     */
    @Override
    public void showEmptyView() {
        srl.setEnableLoadMore(false);
        srl.finishLoadMore();
        srl.finishRefresh();
        if (page == 1) {
            adapter.setList(new ArrayList<>());
            if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showVisitors(MyVisitorBean.DataBean visitors) {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
        // Page 1 replaces the list and ends the refresh; any later page appends and ends the
        // load-more.
        if (page == 1) {
            adapter.setList(visitors.getList());
            srl.finishRefresh();
        } else {
            srl.finishLoadMore();
            adapter.addData(visitors.getList());
        }
        // Fewer than 20 rows marks the last page, so load-more is disabled. For example, page 2
        // returning 7 rows stops further pulls until the next refresh re-enables it.
        if (visitors.getList().size() < 20) {
            if (page == 1 && (visitors.getList().size() == 0)) {
                emptyView.setVisibility(View.VISIBLE);
            }
            srl.setEnableLoadMore(false);
        }

        // A null activity means the fragment is detached, and then the counts are skipped.
        MyVisitorActivity activity = (MyVisitorActivity) getActivity();
        if (activity != null) {
            activity.updateTabCounts(visitors.getUnCheckCount(), visitors.getAgreeCount(), visitors.getRefuseCount());
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Same reset as onRefresh, but autoRefreshAnimationOnly shows the animation without calling
     * onRefresh, so the request is made once, here.
     */
    @Override
    public void onRetry() {

        page = 1;
        srl.setEnableLoadMore(true);
        srl.autoRefreshAnimationOnly();

        presenter.d(page, 20, currentState);
    }

}

/*
 * Shows the current user's bill list page by page, with pull-to-refresh and load-more. All three
 * getBills calls read the shared pageModel. initView builds the adapter and runs loadData for the
 * first page, the adapter's load-more listener advances the page and appends rows, and onRefresh
 * resets the page and replaces the rows. Every request clears the refresh spinner in onFinish,
 * while the adapter footer switches between a loading view and an end view to show whether more
 * pages may follow.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.BillAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnItemClickListeners;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnLoadMoreListener;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.BillActModel;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.cyvidex.ne.new_project_demo.model.PageModel;
import com.cyvidex.ne.new_project_demo.view.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 账单明细
 */

public class BillsActivity extends BaseTitleActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.mv)
    RecyclerView mv;
    @BindView(R.id.srl)
    MySwipeRefreshLayout srl;
    private BillAdapter adapter;
    /**
     * Page cursor shared by every request: only load-more advances it and only onRefresh resets
     * it.
     */
    private PageModel pageModel = new PageModel();

    @Override
    public String setTitleText() {
        return "账单明细";
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_recyclerview;
    }

    @Override
    public void initView() {
        srl.setColorSchemeResources(R.color.app_yellow);
        srl.setOnRefreshListener(this);
        mv.setLayoutManager(new LinearLayoutManager(context));
        ((SimpleItemAnimator) mv.getItemAnimator()).setSupportsChangeAnimations(false);
        mv.getItemAnimator().setChangeDuration(0);
        // Posted so the spinner is switched on through the view's message queue, after the current
        // setup work has finished.
        srl.post(new Runnable() {
            @Override
            public void run() {
                srl.setRefreshing(true);
            }
        });
        // Starts with an empty list; the first rows arrive through setNewData in loadData.
        adapter = new BillAdapter(context, new ArrayList<BillActModel.BillData.Bill>(), true);
        //自定义加载中布局
        adapter.setLoadingView(R.layout.load_loading_layout);
        //加载更多监听
        adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(boolean isReload) {
                // The page is advanced before the request is sent, so a failed or empty load-more
                // still leaves pageModel on the advanced page.
                pageModel.sumPage();
                CommonInterface.getBills(LocalUserModel.getUser_Id(), pageModel.getPage(), new AppRequestCallback<BillActModel>() {
                    @Override
                    protected void onSuccess(SDResponse sdResponse) {
                        BillActModel.BillData billData = actModel.getData();
                        if (billData != null) {
                            List<BillActModel.BillData.Bill> modelList = billData.getList();
                            // A null or empty page ends paging by swapping the loading footer for
                            // the end view.
                            if (modelList != null && modelList.size() != 0) {
                                adapter.setLoadMoreData(modelList);
                            } else {//没有更多数据
                                adapter.setLoadEndView(R.layout.load_end_layout);
                            }
                        } else {
                            adapter.setLoadEndView(R.layout.load_end_layout);
                        }

                    }

                    @Override
                    protected void onError(SDResponse resp) {
                        super.onError(resp);
                        // An error also ends paging with the end view, which stays until onRefresh
                        // restores the loading footer.
                        adapter.setLoadEndView(R.layout.load_end_layout);
                    }

                    @Override
                    protected void onFinish(SDResponse resp) {
                        super.onFinish(resp);
                        // Clears the refresh spinner from onFinish, posted to the view's queue
                        // like the call that set it.
                        srl.post(new Runnable() {
                            @Override
                            public void run() {
                                srl.setRefreshing(false);
                            }
                        });
                    }
                });
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListeners<BillActModel.BillData.Bill>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, BillActModel.BillData.Bill data, int position) {

            }
        });

        loadData();
    }

    private void loadData() {
        // The adapter is attached just before the first request, so the list can show its loading
        // footer while page data is fetched.
        mv.setAdapter(adapter);
        CommonInterface.getBills(LocalUserModel.getUser_Id(), pageModel.getPage(), new AppRequestCallback<BillActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                BillActModel.BillData billData = actModel.getData();
                // When the response carries no data the adapter is left untouched, so the list
                // keeps whatever it already showed.
                if (billData != null) {
                    List<BillActModel.BillData.Bill> modelList = billData.getList();
                    adapter.setNewData(modelList);
                    // TotalPage is compared as the string "1". Only that exact value marks a
                    // single-page result and shows the end view at once. Any other value,
                    // including null or "3", keeps the loading footer so load-more can fetch the
                    // next page.
                    if ("1".equals(billData.getTotalPage())){
                        adapter.setLoadEndView(R.layout.load_end_layout);
                    }
                }
            }

            @Override
            protected void onFinish(SDResponse resp) {
                super.onFinish(resp);
                srl.post(new Runnable() {
                    @Override
                    public void run() {
                        srl.setRefreshing(false);
                    }
                });
            }
        });
    }

    @Override
    public void onRefresh() {
        // Refresh restarts from the reset page. The end view left by a finished list is removed
        // and the loading footer restored, so load-more can run again. The fetched rows then
        // replace the current ones.
        pageModel.resetPage();
        adapter.removeFooterView();
        adapter.setLoadingView(R.layout.load_loading_layout);
        CommonInterface.getBills(LocalUserModel.getUser_Id(), pageModel.getPage(), new AppRequestCallback<BillActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                BillActModel.BillData billData = actModel.getData();
                if (billData != null) {
                    List<BillActModel.BillData.Bill> modelList = billData.getList();
                    adapter.setNewData(modelList);
                    if ("1".equals(billData.getTotalPage())){
                        adapter.setLoadEndView(R.layout.load_end_layout);
                    }
                }
            }

            @Override
            protected void onFinish(SDResponse resp) {
                super.onFinish(resp);
                srl.post(new Runnable() {
                    @Override
                    public void run() {
                        srl.setRefreshing(false);
                    }
                });
            }
        });
    }
}

/*
 * Shows the user's redemption records in a pull-to-refresh list loaded page by page. loadData
 * serves the initial load, pull-to-refresh and load-more. A first load resets the shared PageModel
 * and replaces the list. A load-more advances the page and appends. Each response ends up as new
 * data, appended data, an empty state or an end-of-list state, and the refresh indicator is
 * stopped when the request finishes.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.support.v4.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.RedemptionRecordAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnLoadMoreListener;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.GoldShopRecordActModel;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.cyvidex.ne.new_project_demo.model.PageModel;
import com.cyvidex.ne.new_project_demo.view.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class RedemptionRecordActivity extends BaseTitleActivity {


    @BindView(R.id.rrv)
    RefreshRecyclerView<GoldShopRecordActModel.GoldShopRecordData.GoldShopRecord> rrv;

    private RedemptionRecordAdapter adapter;

    @Override
    public String setTitleText() {
        return "兑换记录";
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_rrv;
    }

    @Override
    public void initView() {
        init();
    }

    private void init() {
        // The adapter starts with an empty list. Records reach the list only through setNewData
        // and setLoadMoreData in loadData.
        adapter = new RedemptionRecordAdapter(context, new ArrayList<GoldShopRecordActModel.GoldShopRecordData.GoldShopRecord>(), true);
        // onLoadMoreListener is declared further down but is a field initializer. It is therefore
        // set at construction, before initView calls init, and is not null here.
        rrv.setAdapter(adapter, false, onLoadMoreListener);
        rrv.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }
        });
        rrv.setNoDataHint("无兑换记录");
        rrv.setLoadEndViewText("无更多记录");
        loadData(true);
    }

    /**
     * Shared by refresh and load-more, so a refresh moves later load-mores back to the first page.
     */
    private PageModel page = new PageModel();
    private OnLoadMoreListener onLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(boolean isReload) {
            loadData(false);
        }
    };

    /**
     * true resets the page before the request and false advances it. The request then uses
     * whatever page value results.
     */
    private void loadData(final boolean isFirstLoad) {
        if (isFirstLoad) {
            page.resetPage();
        } else {
            page.sumPage();
        }
        CommonInterface.getGoldShopRecords(LocalUserModel.getUser_Id(), page.getPage(), new AppRequestCallback<GoldShopRecordActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                if (actModel.isOk()) {
                    GoldShopRecordActModel.GoldShopRecordData data = actModel.getData();
                    if (data != null) {
                        List<GoldShopRecordActModel.GoldShopRecordData.GoldShopRecord> recordList = data.getList();
                        GoldShopRecordActModel.GoldShopRecordData.Pagination pagination = data.getPagination();
                        // The total page count is passed only with the first page, for use when
                        // later pages are requested.
                        if (recordList != null && recordList.size() > 0) {
                            if (isFirstLoad) {
                                rrv.setNewData(recordList, pagination.getTotalPage());
                            } else {
                                rrv.setLoadMoreData(recordList);
                            }
                        } else {
                            // An empty list, missing data and a not-ok response all end the same
                            // way. A first load shows the empty hint, and a later load marks the
                            // end of the list.
                            if (isFirstLoad) {
                                rrv.setIsEmptyData(true);
                            } else {
                                rrv.setNoMoreData();
                            }
                        }
                    } else {
                        if (isFirstLoad) {
                            rrv.setIsEmptyData(true);
                        } else {
                            rrv.setNoMoreData();
                        }
                    }
                } else {
                    if (isFirstLoad) {
                        rrv.setIsEmptyData(true);
                    } else {
                        rrv.setNoMoreData();
                    }
                }
            }

            @Override
            protected void onFinish(SDResponse resp) {
                super.onFinish(resp);
                // Stops the pull-to-refresh indicator once the request finishes.
                rrv.stopRefresh();
            }
        });
    }
}

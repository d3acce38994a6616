/*
 * Shows the logged-in user's parking records as a paged list. initView sets up the refresh spinner
 * and adapter, then sends the first request. Pull-to-refresh, the retry button and the adapter's
 * load-more callback all set isLoadMore and then call requestData, which moves the shared
 * pageModel and asks for that page. Each response edits parkingRecordModels in place and notifies
 * the adapter. An empty first page shows llNoRecord, an empty later page shows the end footer, and
 * a failed first page shows llNoNetwork.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.ParkingRecordAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnItemClickListeners;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnLoadMoreListener;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.base.BaseActivity;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.dao.LocalUserModelDao;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.PageModel;
import com.cyvidex.ne.new_project_demo.model.ParkingOrderActModel;
import com.cyvidex.ne.new_project_demo.view.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 停车纪录
 */
public class ParkingRecordActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Paged parking history with pull-to-refresh and load-more.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv)
    RecyclerView rvRecord;
    @BindView(R.id.ll_no_record)
    LinearLayout llNoRecord;
    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;
    @BindView(R.id.srl)
    MySwipeRefreshLayout srl;
    ParkingRecordAdapter parkingRecordAdapter;
    /**
     * Set true by the load-more callback and false by refresh or retry. Each request captures it
     * when it is sent, and its response uses that captured value.
     */
    private boolean isLoadMore = false;
    private PageModel pageModel = new PageModel();
    /**
     * Passed to the adapter at construction. Responses change it only with clear and addAll, then
     * call notifyDataSetChanged.
     */
    List<ParkingOrderActModel.ParkingData.ParkingRecord> parkingRecordModels = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_parking_record;
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);//显示返回按钮
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        srl.setColorSchemeResources(R.color.app_yellow);
        srl.setOnRefreshListener(this);
        // Posted so the spinner is set after the first layout pass; setting it directly in
        // initView may not show it.
        srl.post(new Runnable() {
            @Override
            public void run() {
                srl.setRefreshing(true);
            }
        });
        rvRecord.setLayoutManager(new LinearLayoutManager(this));
        parkingRecordAdapter = new ParkingRecordAdapter(this, parkingRecordModels, true);
        parkingRecordAdapter.setOnItemClickListener(new OnItemClickListeners<ParkingOrderActModel.ParkingData.ParkingRecord>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, ParkingOrderActModel.ParkingData.ParkingRecord data, int position) {
            }
        });
        // The flag stays true after this request, until a refresh or retry sets it back to false.
        parkingRecordAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(boolean isReload) {
                isLoadMore = true;
                requestData();
            }
        });

        rvRecord.setAdapter(parkingRecordAdapter);
        requestData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        // Returns true for every item, home or not, so no menu item is passed on beyond this
        // activity.
        return true;
    }

    /**
     * Load-more moves to the next page. Otherwise it returns to the first page and hides the empty
     * and error views before the request.
     */
    public void requestData() {
        if (isLoadMore)
            pageModel.sumPage();
        else {
            pageModel.resetPage();
            llNoRecord.setVisibility(View.GONE);
            llNoNetwork.setVisibility(View.GONE);
        }
        final boolean loadMore = isLoadMore;
        // The user id is turned into a String by concatenation, and the page comes from pageModel
        // after the step above.
        CommonInterface.getParkingRecord(LocalUserModelDao.queryModel().getUser_id() + "", 2, pageModel.getPage(), new AppRequestCallback<ParkingOrderActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {

                // Stopped for every response, including load-more, which never started the
                // spinner.
                srl.setRefreshing(false);
                // A first-page load replaces the list; a load-more appends to it.
                if (!loadMore) {
                    parkingRecordModels.clear();
                }
                // A null list and an empty list are handled alike. For example, an empty reply on
                // page 1 leaves the cleared list empty and shows llNoRecord, while on a later page
                // it keeps the rows already shown and adds the end footer.
                if (actModel.getData().getList() != null &&
                        actModel.getData().getList().size() > 0) {
                    parkingRecordModels.addAll(actModel.getData().getList());
                } else {
                    if (!loadMore) {
                        llNoRecord.setVisibility(View.VISIBLE);
                    } else {
                        parkingRecordAdapter.setLoadEndView(R.layout.load_end_layout_with_margin);
                    }
                }
                parkingRecordAdapter.notifyDataSetChanged();
            }

            @Override
            protected void onError(SDResponse resp) {
                super.onError(resp);
                srl.setRefreshing(false);
                // A failed load-more leaves the rows already shown and the status views as they
                // are; only the spinner is stopped.
                if (!loadMore) {
                    parkingRecordModels.clear();
                    parkingRecordAdapter.notifyDataSetChanged();
                    llNoNetwork.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh always reloads from the first page, even after several load-more pages.
        isLoadMore = false;
        requestData();
    }

    @OnClick(R.id.tv_refresh)
    public void onViewClicked() {
        // Retry button inside llNoNetwork; requestData hides that view again before sending.
        isLoadMore = false;
        requestData();
    }
}

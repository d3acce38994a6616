/*
 * Shows the user's cars now parked and their unpaid parking records in two lists, with shortcuts
 * to parking, car management and records. initView puts the screen into its empty state, builds
 * one ParkingOrderAdapter per list and calls requestData. requestData sends two independent
 * requests keyed by the stored user id. Each callback clears its own list, refills it, then
 * updates a count label and the visibility of its section. The two responses may arrive in either
 * order without affecting each other.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.ParkingOrderAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnItemClickListeners;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.base.BaseActivity;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.dao.LocalUserModelDao;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.ParkingOrderActModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 已停车在场车辆列表
 */
public class ParkingPayActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_current)
    RecyclerView rvCurrent;
    @BindView(R.id.rv_no_pay)
    RecyclerView rvArrears;
    /**
     * Each list is shared with its adapter and cleared at the start of its callback, so
     * requestData (public) can run again without duplicating rows.
     */
    List<ParkingOrderActModel.ParkingData.ParkingRecord> currentList = new ArrayList<>();
    List<ParkingOrderActModel.ParkingData.ParkingRecord> arrearsList = new ArrayList<>();
    ParkingOrderAdapter currentAdapter;
    ParkingOrderAdapter arrearsAdapter;
    @BindView(R.id.tv_arrears_num)
    TextView tvArrearsNum;
    @BindView(R.id.tv_current_num)
    TextView tvCurrentNum;
    @BindView(R.id.ll_no_car)
    LinearLayout llNoCar;
    @BindView(R.id.ll_arrears)
    LinearLayout llArrears;

    @Override
    public int getLayoutId() {
        return R.layout.activity_parking_pay;
    }

    @Override
    public void initView() {

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Starts with the no-car placeholder shown and the current list hidden; this stays if the
        // current-cars request never succeeds.
        llNoCar.setVisibility(View.VISIBLE);
        rvCurrent.setVisibility(View.GONE);
        rvCurrent.setLayoutManager(new LinearLayoutManager(this));
        // Both adapters are the same type; the third argument is true here and false for the
        // arrears list.
        currentAdapter = new ParkingOrderAdapter(this, currentList, true);

        rvCurrent.setNestedScrollingEnabled(false);
        rvCurrent.setAdapter(currentAdapter);

        currentAdapter.setOnItemClickListener(new OnItemClickListeners<ParkingOrderActModel.ParkingData
                .ParkingRecord>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, ParkingOrderActModel.ParkingData.ParkingRecord data, int position) {


            }
        });
        rvArrears.setLayoutManager(new LinearLayoutManager(this));
        arrearsAdapter = new ParkingOrderAdapter(this, arrearsList, false);
        rvArrears.setNestedScrollingEnabled(false);
        rvArrears.setAdapter(arrearsAdapter);
        arrearsAdapter.setOnItemClickListener(new OnItemClickListeners<ParkingOrderActModel.ParkingData
                .ParkingRecord>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, ParkingOrderActModel.ParkingData.ParkingRecord data, int position) {


            }
        });
        requestData();
    }

    /**
     * 请求数据
     */
    public void requestData() {
        // The user id is concatenated with "" to pass it as a String.
        CommonInterface.getArrearsRecord(LocalUserModelDao.queryModel().getUser_id() + "",
                new AppRequestCallback<ParkingOrderActModel>() {
                    @Override
                    protected void onSuccess(SDResponse sdResponse) {
                        // Logs the raw response at error level under a Chinese tag.
                        Log.e("欠费未缴返回", sdResponse.getResult());
                        // Cleared before the check, so an empty response leaves the list empty.
                        arrearsList.clear();
                        if (actModel.getData().getList() != null && actModel.getData().getList
                                ().size() > 0) {
                            arrearsList.addAll(actModel.getData().getList());
                            arrearsAdapter.notifyDataSetChanged();
                            // The count label shows the record total, e.g. 2 records give "2次欠费".
                            tvArrearsNum.setText(arrearsList.size() + "次欠费");
                        } else {
                            // With no records the whole arrears section is hidden; nothing in this
                            // class makes it visible again.
                            llArrears.setVisibility(View.GONE);
                        }
                    }
                });


        CommonInterface.getCurrentParkingCars(LocalUserModelDao.queryModel().getUser_id() + "",
                new
                        AppRequestCallback<ParkingOrderActModel>() {
                            @Override
                            protected void onSuccess(SDResponse sdResponse) {

                                currentList.clear();
                                // A non-empty reply swaps the placeholder for the list; 3 records
                                // give "3辆车在停".
                                if (actModel.getData().getList() != null && actModel.getData()
                                        .getList().size() > 0) {
                                    rvCurrent.setVisibility(View.VISIBLE);
                                    llNoCar.setVisibility(View.GONE);
                                    currentList.addAll(actModel.getData().getList());
                                    tvCurrentNum.setText(currentList.size() + "辆车在停");
                                    currentAdapter.notifyDataSetChanged();
                                } else {
                                    // An empty reply restores the initial state of placeholder
                                    // shown and list hidden.
                                    llNoCar.setVisibility(View.VISIBLE);
                                    rvCurrent.setVisibility(View.GONE);
                                }
                            }
                        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        // Returns true for every menu item, so none is passed on.
        return true;
    }

    @OnClick({2131297248, R.id.tv_car_manage, R.id.tv_park_record, R.id.iv_park})
    public void onViewClicked(View view) {
        // Only three of the bound ids have a case; each opens its screen with startActivity,
        // expecting no result.
        switch (view.getId()) {
            case R.id.iv_park:
                startActivity(new Intent(this, ParkingActivity.class));
                break;
            case R.id.tv_car_manage:
                startActivity(new Intent(this, CarManageActivity.class));
                break;
            case R.id.tv_park_record:
                startActivity(new Intent(this, ParkingRecordActivity.class));
                break;
        }
    }

}

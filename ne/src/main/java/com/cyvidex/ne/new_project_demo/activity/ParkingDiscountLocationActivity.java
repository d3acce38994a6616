/*
 * Lets the user pick a parking spot and hands it back to the calling screen as an activity result.
 * The choice can be a spot already bought for the car, a nearby lot, or a lot found through the
 * search screen. initView reads the car number, wires both lists and calls requestData.
 * requestData first gets the device location, then loads nearby lots, and loads purchased spots
 * only when a car number was passed. Every selection path sets RESULT_OK with an Intent under
 * PURCHASED_PARKING_LOT or PARKING_LOT and then finishes.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.ParkingBuyAdapter;
import com.cyvidex.ne.new_project_demo.adapter.ParkingLotMonthAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnItemClickListeners;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.base.BaseActivity;
import com.cyvidex.ne.new_project_demo.base.BaseRecyclerAdapter;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.dao.LocalUserModelDao;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.ParkingActModel;
import com.cyvidex.ne.new_project_demo.model.ParkingBuyActModel;
import com.cyvidex.ne.new_project_demo.model.ParkingLotDiscountActModel;
import com.cyvidex.ne.new_project_demo.utils.GDLocationUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择车位界面：已购买车位和附近停车场
 */
public class ParkingDiscountLocationActivity extends BaseActivity {
    /**
     * Result-Intent keys; the caller tells which list the choice came from by which key is
     * present, and a search result is also returned under PARKING_LOT.
     */
    public static final String PURCHASED_PARKING_LOT = "purchased_parkingLot";
    public static final String PARKING_LOT = "parkingLot";
    /**
     * Request code for the search screen; onActivityResult acts only on this code.
     */
    public static final int SEARCH = 1;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_car_num)
    TextView tvCarNum;
    @BindView(R.id.rv_buy)
    RecyclerView rvBuy;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.rv_nearby)
    RecyclerView rvNearby;
    @BindView(R.id.ll_all_month)
    LinearLayout llAllMonth;
    /**
     * Both lists are the same instances handed to the adapters, so the network callbacks append
     * here and then notify; replacing a list would detach it from its adapter.
     */
    List<ParkingBuyActModel.ParkingBuyData.ParkingBuy> parkingBuyList = new ArrayList<>();
    List<ParkingActModel.ParkingData.ParkingLot> parkingLots = new ArrayList<>();
    ParkingBuyAdapter parkingBuyAdapter;
    ParkingLotMonthAdapter parkingLotMonthAdapter;
    /**
     * Null when the screen is launched without a "carNum" extra; it decides whether purchased
     * spots are requested at all.
     */
    private String carNum;

    /**
     * Must be used with a requestCode the caller checks, since the chosen spot only reaches the
     * caller through its onActivityResult.
     */
    public static void startActivityForResult(Activity oldActivity, String carNum, int requestCode) {
        Intent intent = new Intent(oldActivity, ParkingDiscountLocationActivity.class);
        intent.putExtra("carNum", carNum);
        oldActivity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_parking_discount_location;
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        carNum = getIntent().getStringExtra("carNum");
        // With no car number the TextView keeps whatever the layout gives it.
        if (carNum != null) {
            tvCarNum.setText(carNum);
        }
        //已购买车位列表
        rvBuy.setLayoutManager(new LinearLayoutManager(this));
        parkingBuyAdapter = new ParkingBuyAdapter(this, parkingBuyList);
        // A purchased spot is returned at once; the data object is put into the Intent as an
        // extra.
        parkingBuyAdapter.setOnItemClickListener(new OnItemClickListeners<ParkingBuyActModel.ParkingBuyData.ParkingBuy>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, ParkingBuyActModel.ParkingBuyData.ParkingBuy data, int position) {
                //将已购买的车位传给上个界面
                Intent intent = new Intent();
                intent.putExtra(PURCHASED_PARKING_LOT, data);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        rvBuy.setAdapter(parkingBuyAdapter);
        rvBuy.setNestedScrollingEnabled(false);

        rvNearby.setLayoutManager(new LinearLayoutManager(this));
        parkingLotMonthAdapter = new ParkingLotMonthAdapter(this, parkingLots);
        // Marks the row as checked before returning it; finish follows immediately, so the check
        // is only briefly visible.
        parkingLotMonthAdapter.setOnItemClickListener(new OnItemClickListeners<ParkingActModel.ParkingData.ParkingLot>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, ParkingActModel.ParkingData.ParkingLot data, int position) {
                //传入车位租赁的车位号给上个界面
                parkingLotMonthAdapter.setCheck(position);
                Intent intent = new Intent();
                intent.putExtra(PARKING_LOT, data);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // A second listener of the BaseRecyclerAdapter kind; it casts the untyped data back to
        // ParkingLot and opens the map for that lot instead of returning a result.
        parkingLotMonthAdapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View covertView, int position, Object data) {
                ParkingActModel.ParkingData.ParkingLot parkingLot = (ParkingActModel.ParkingData.ParkingLot) data;
                ParkingMapActivity.start(ParkingDiscountLocationActivity.this, parkingLot);
            }


        });
        rvNearby.setAdapter(parkingLotMonthAdapter);
        rvNearby.setNestedScrollingEnabled(false);
        // Called after both adapters are attached, because the request callbacks call
        // notifyDataSetChanged on them.
        requestData();
    }

    private void requestData() {
        //请求当前位置附近的车位租赁数据
        GDLocationUtil.getCurrentLocation(new GDLocationUtil.MyLocationListener() {
            @Override
            public void result(AMapLocation location) {
                CommonInterface.getNearbyParkingLot(location.getLongitude(), location.getLatitude(), new
                        AppRequestCallback<ParkingLotDiscountActModel>() {
                            @Override
                            protected void onSuccess(SDResponse sdResponse) {
                                // Results are appended, not replaced; this works because
                                // requestData runs once, from initView.
                                parkingLots.addAll(actModel.getData().getList());
                                parkingLotMonthAdapter.notifyDataSetChanged();
                            }
                        });
            }
        });
        // Without a car number the purchased section is hidden and no request is made.
        if (carNum != null) {
            //请求已拥有的车位数据
            CommonInterface.getPurchasedParkingLot(carNum, LocalUserModelDao.queryModel().
                    getUser_id(), new AppRequestCallback<ParkingBuyActModel>() {
                @Override
                protected void onSuccess(SDResponse sdResponse) {
                    // Both resultmap and its res list are null-checked, so a reply lacking either
                    // simply adds nothing.
                    if (actModel.getData().getResultmap() != null && actModel.getData().getResultmap()
                            .getRes() != null) {
                        parkingBuyList.addAll(actModel.getData().getResultmap().getRes());
                    }

                    // An empty list hides the whole section, whether the server sent nothing or
                    // the fields were missing.
                    if (parkingBuyList.size() == 0) {
                        llAllMonth.setVisibility(View.GONE);
                    }
                    parkingBuyAdapter.notifyDataSetChanged();

                }

                @Override
                protected void onError(SDResponse resp) {
                    super.onError(resp);
                    // A failed request also hides the section, after the base callback has handled
                    // the error.
                    llAllMonth.setVisibility(View.GONE);
                }
            });

        } else {
            llAllMonth.setVisibility(View.GONE);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Finishing without setResult returns RESULT_CANCELED, so the caller gets no spot.
                finish();
                break;
            default:
                break;
        }
        // Returns true for every menu item, so none is passed on to the superclass.
        return true;
    }

    @OnClick(R.id.tv_location)
    public void onViewClicked() {
        // The search screen is expected to return a lot under PARKING_LOT.
        startActivityForResult(new Intent(this, ParkingRentSearchActivity.class), SEARCH);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the search result: it reads the ParkingLot and puts it into a new Intent under
        // the same key, so the caller sees it exactly as a nearby-list tap. A cancelled search or
        // null data leaves this screen open.
        if (requestCode == SEARCH && resultCode == RESULT_OK && data != null) {
            ParkingActModel.ParkingData.ParkingLot parkingLot = (ParkingActModel.ParkingData.ParkingLot) data.getSerializableExtra(PARKING_LOT);
            Intent intent = new Intent();
            intent.putExtra(PARKING_LOT, parkingLot);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}

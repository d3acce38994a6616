/*
 * Shows the rental packages of one parking lot and starts ordering and payment for the chosen one.
 * start passes a car number and a lot id. requestData loads the lot by id, filling the package
 * list and the lot name. Tapping a package records its index in the adapter and shows its price.
 * The buy button reads that same index to request an order number and then opens the payment
 * dialog. The adapter's check index is the state shared between selection and purchase.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.ParkingPackageAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnItemClickListeners;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.base.BaseActivity;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.dao.LocalUserModelDao;
import com.cyvidex.ne.new_project_demo.dialog.PayDialog;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.BaseActModel;
import com.cyvidex.ne.new_project_demo.model.ParkingActModel;
import com.cyvidex.ne.new_project_demo.model.ParkingLotDiscountDetailActModel;
import com.cyvidex.ne.new_project_demo.utils.SDToast;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 停车场租赁和订购界面
 */
public class ParkingPackageActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_car_num)
    TextView tvCarNum;
    @BindView(R.id.tv_car_num_info)
    TextView tvCarNumInfo;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    List<ParkingActModel.ParkingData.ParkingPackage> parkingPackageList = new ArrayList<>();
    ParkingPackageAdapter packageAdapter;
    /**
     * Lot id from the launching Intent, -1 when absent; it is sent unchanged to both the lookup
     * and the order request.
     */
    int id;

    /**
     * Uses plain startActivity, so this screen returns no result to the caller.
     */
    public static void start(Activity oldActivity, String carNum, int id) {
        Intent intent = new Intent(oldActivity, ParkingPackageActivity.class);
        intent.putExtra("carNum", carNum);
        intent.putExtra("id", id);
        oldActivity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_parking_package;
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The ordering request later reads the car number back from this TextView, so the text
        // shown is what gets ordered.
        tvCarNum.setText(getIntent().getStringExtra("carNum"));
        id = getIntent().getIntExtra("id", -1);
        rv.setLayoutManager(new LinearLayoutManager(this));
        packageAdapter = new ParkingPackageAdapter(this, parkingPackageList);
        rv.setAdapter(packageAdapter);
        rv.setNestedScrollingEnabled(false);
        packageAdapter.setOnItemClickListener(new OnItemClickListeners<ParkingActModel.ParkingData.ParkingPackage>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, ParkingActModel.ParkingData.ParkingPackage data, int position) {
                // setCheck stores the index that onViewClicked later reads; the label gets a "￥"
                // prefix, so a price of 300 shows "￥300".
                packageAdapter.setCheck(position);
                tvTotalPrice.setText("￥" + data.getPrice());
            }
        });
        requestData();
    }

    private void requestData() {
        CommonInterface.getParkingLotById(id, new AppRequestCallback<ParkingLotDiscountDetailActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                // The lot's rent packages are appended to the adapter's list and its name fills
                // the info label; requestData runs once, from initView.
                parkingPackageList.addAll(actModel.getData().getRes().getRent());
                packageAdapter.notifyDataSetChanged();
                tvCarNumInfo.setText(actModel.getData().getRes().getName());

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home finishes the screen; true is returned for every item.
                finish();
                break;
            default:
                break;
        }
        return true;
    }

    //订购所选套餐
    @OnClick(R.id.tv_to_buy)
    public void onViewClicked() {
        // A negative check index means nothing has been picked yet; otherwise the index selects
        // the package in parkingPackageList.
        if (packageAdapter.getCheck() < 0) {
            SDToast.showToast("未选择套餐");
        } else {
            // The order request carries car number, user id, lot id and the chosen package's rent
            // length.
            CommonInterface.getParkingDiscountOrderNo(tvCarNum.getText().toString(),
                    LocalUserModelDao.queryModel().getUser_id(), id, parkingPackageList.get(packageAdapter
                            .getCheck()).getRent_length(), new AppRequestCallback<BaseActModel>() {
                        @Override
                        protected void onSuccess(SDResponse sdResponse) {
                            try {
                                // order_no is read from the raw result under data, then data
                                // again; the price comes from the package still checked in the
                                // adapter.
                                PayDialog payDialog = PayDialog.getInstance(PayDialog.PARKING, new JSONObject
                                        (sdResponse.getResult()).getJSONObject("data").getJSONObject("data").getString
                                        ("order_no"), parkingPackageList.get(packageAdapter.getCheck()).getPrice());
                                payDialog.setOnDismissListener(new PayDialog.OnPayDialogDismissListener() {
                                    @Override
                                    public void onDismiss() {

                                    }
                                });
                                payDialog.show(getSupportFragmentManager());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }

    }


}

/*
 * Collects a car and a parking lot for a parking package purchase, and shows the user's purchased
 * packages in a banner. initView asks the server for the stored user's purchases; the banner
 * replaces the default view only when the list is not empty. The car and the lot are each picked
 * in a separate screen that returns through onActivityResult; the bottom bar appears once both
 * carNum and a positive parkingLotId are set. The resumed flag decides banner autoplay between the
 * lifecycle calls and the asynchronous response.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.ParkingDiscountBannerAdapeter;
import com.cyvidex.ne.new_project_demo.base.BaseActivity;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.dao.LocalUserModelDao;
import com.cyvidex.ne.new_project_demo.fragment.FoundFragment;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.CarModel;
import com.cyvidex.ne.new_project_demo.model.ParkingActModel;
import com.cyvidex.ne.new_project_demo.model.ParkingBuyActModel;
import com.cyvidex.ne.new_project_demo.model.ParkingBuyUserActModel;
import com.zhuang.zbannerlibrary.ZBanner;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ParkingDiscountActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.banner)
    ZBanner banner;
    @BindView(R.id.ll_default)
    LinearLayout llDefault;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tv_car_num)
    TextView tvCarNum;
    @BindView(R.id.tv_parking_lot)
    TextView tvParkingLot;
    @BindView(R.id.tv_car_num_detail)
    TextView tvCarNumDetail;
    @BindView(R.id.tv_car_num_bt)
    TextView tvCarNumBt;
    @BindView(R.id.tv_parking_lot_detail)
    TextView tvParkingLotDetail;
    @BindView(R.id.tv_parking_lot_bt)
    TextView tvParkingLotBt;

    @Override
    public int getLayoutId() {
        return R.layout.activity_parking_discount;
    }

    /**
     * Result codes that let onActivityResult tell the car picker from the lot picker.
     */
    private static final int REQUEST_CAR_NUM = 1;
    private static final int REQUEST_PARKING_LOT = 2;
    /**
     * Stays -1 until a lot is picked; the bottom bar needs a value above zero.
     */
    private int parkingLotId = -1;
    ParkingActModel.ParkingData.ParkingLot parkingLot;

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        requestData();

    }

    private void requestData() {
        // Uses the user id of the locally stored user model.
        CommonInterface.getPurchasedParkingLotById(LocalUserModelDao.queryModel().getUser_id(), new AppRequestCallback<ParkingBuyUserActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                // An empty result leaves the default view in place and the banner hidden.
                if (actModel.getData().getRes().size() > 0) {
                    llDefault.setVisibility(View.GONE);
                    banner.setVisibility(View.VISIBLE);
                    banner.setAdapter(new ParkingDiscountBannerAdapeter(getSupportFragmentManager(), actModel.getData().getRes()));
                    banner.setPageTransformer(new FoundFragment.AccordionTransformer());
                    // With two or more packages the banner opens at the second page.
                    if (actModel.getData().getRes().size() >= 2) {
                        banner.setCurrentItem(1);
                    }
                    // The response may arrive while the activity is paused. Autoplay starts here
                    // only if resumed; otherwise onResume starts it.
                    if (resumed) {
                        banner.star();
                    }
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return true;
    }


    private boolean resumed;

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // The banner becomes visible only after a non-empty response, so before that there is
        // nothing to start or stop.
        if (banner.getVisibility() == View.VISIBLE) {
            banner.star();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        if (banner.getVisibility() == View.VISIBLE) {
            banner.stop();
        }
    }

    /**
     * Null until a car is picked; it is passed to the lot picker and is needed before the bottom
     * bar shows.
     */
    private String carNum;

    @OnClick({R.id.rl_car_num, R.id.rl_parking_lot, R.id.tv_go_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_car_num:
                CarManageActivity.startActivityForResult(this, REQUEST_CAR_NUM);
                break;
            case R.id.rl_parking_lot:
                ParkingDiscountLocationActivity.startActivityForResult(this, carNum, REQUEST_PARKING_LOT);

                break;
            case R.id.tv_go_pay:
                // Passes the text currently shown in tvCarNum and the current parkingLotId, which
                // is -1 if no lot was picked.
                ParkingPackageActivity.start(this, tvCarNum.getText().toString(), parkingLotId);

                break;
        }
    }

    /**
     * 回传函数
     *
     * @param requestCode 请求码
     * @param resultCode  传回码
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Shows the picked car's number in both text views and remembers it. The bottom bar
        // appears only if a lot with a positive id is already set.
        if (requestCode == REQUEST_CAR_NUM && resultCode == RESULT_OK && data != null) {
            CarModel.CarData.Car car = (CarModel.CarData.Car) data.getSerializableExtra("carDetail");
            tvCarNum.setText(car.getCar_num());
            tvCarNumBt.setText(car.getCar_num());
            this.carNum=car.getCar_num();
            tvCarNum.setTextColor(getResources().getColor(R.color.bottom_navigation_check));
            if (parkingLotId > 0) {
                rlBottom.setVisibility(View.VISIBLE);
            }
        }
        if (requestCode == REQUEST_PARKING_LOT && resultCode == RESULT_OK && data != null) {
            // A plain lot comes back under "parkingLot". If that extra is absent, the result is
            // read as a purchased package under "purchased_parkingLot".
            parkingLot = (ParkingActModel.ParkingData.ParkingLot) data.getSerializableExtra("parkingLot");
            if (parkingLot != null) {
                this.parkingLotId = parkingLot.getId();
                tvParkingLot.setText(parkingLot.getName());
                tvParkingLotBt.setText(parkingLot.getName());
                tvParkingLotDetail.setVisibility(View.GONE);
            } else {
                ParkingBuyActModel.ParkingBuyData.ParkingBuy parkingBuy = (ParkingBuyActModel.ParkingBuyData.ParkingBuy) data.getSerializableExtra("purchased_parkingLot");
                tvParkingLotDetail.setVisibility(View.VISIBLE);
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                // end_time is parsed as epoch milliseconds and shown as yyyy-MM-dd expiry text; a
                // non-numeric value makes parseLong throw.
                tvParkingLotDetail.setText("包月服务" + dateFormat.format(new Date(Long.parseLong(parkingBuy.getEnd_time()))) + "到期");
                this.parkingLotId = parkingBuy.getParkinglot_id();
                tvParkingLot.setText(parkingBuy.getParkinglot_name());
                tvParkingLotBt.setText(parkingBuy.getParkinglot_name());
            }
            tvParkingLot.setTextColor(getResources().getColor(R.color.bottom_navigation_check));
            // The bottom bar needs a car as well; picking the lot first keeps the bar hidden until
            // the car result arrives.
            if (carNum != null) {
                rlBottom.setVisibility(View.VISIBLE);
            }
        }
    }
}

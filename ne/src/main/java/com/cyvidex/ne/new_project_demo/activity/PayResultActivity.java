/*
 * Displays the summary of a finished parking order passed in as a Serializable record: car number,
 * parking lot, start and end time, duration and price. The start and end strings are parsed to
 * compute a day, hour and minute duration. Launching this screen also finishes the calling
 * activity.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.base.BaseActivity;
import com.cyvidex.ne.new_project_demo.model.ParkingOrderActModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PayResultActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_car_num)
    TextView tvCarNum;
    @BindView(R.id.tv_parking_lot)
    TextView tvParkingLot;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_time_count)
    TextView tvTimeCount;
    @BindView(R.id.tv_unit_price)
    TextView tvUnitPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_time_free)
    TextView tvTimeFree;

    ParkingOrderActModel.ParkingData.ParkingRecord parkingRecord;

    /**
     * The calling activity is finished right after launching, so going back from here does not
     * return to it.
     */
    public static void startActivity(ParkingOrderActModel.ParkingData.ParkingRecord order, Activity oldActivity) {
        Intent intent = new Intent(oldActivity, PayResultActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("order", order);
        intent.putExtras(bundle);
        oldActivity.startActivity(intent);
        oldActivity.finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_result;
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Reads the record stored under "order" by startActivity.
        parkingRecord = (ParkingOrderActModel.ParkingData.ParkingRecord) getIntent().getExtras().getSerializable("order");
        tvCarNum.setText(parkingRecord.getCar_no());
        tvParkingLot.setText(parkingRecord.getParkinglot_name());


        // Both times must match "yyyy-MM-dd HH:mm"; if either fails to parse, the time and
        // duration views stay unset, but the price below is still shown.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        try {
            Date start =df.parse(parkingRecord.getStart_time_format());
            Date end = df.parse(parkingRecord.getEnd_time_format());
            // Example: 08:00 on one day to 10:30 the next is 95,400,000 ms, so totalH is 26 and
            // totalM is 30, giving "1天2小时30分钟". A 45-minute stay gives "45分钟".
            long totalTime = end.getTime()-start.getTime();
            long totalH = totalTime/1000/60/60;
            long totalM = totalTime/1000/60%60;
            String timeCount;
            if(totalH>=24){
                timeCount = totalH/24+"天"+totalH%24+"小时"+totalM + "分钟";
            }else if(totalH>0){
                // Here totalH is below 24, so the modulo leaves it unchanged.
                timeCount = totalH%24+"小时"+totalM + "分钟";
            }else {
                timeCount =totalM + "分钟";
            }

            // The displayed range drops the year and keeps month, day and minute.
            SimpleDateFormat df1 = new SimpleDateFormat("MM-dd HH:mm");
            tvTime.setText(df1.format(start)+"-"+df1.format(end));
            tvTimeCount.setText(timeCount);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        tvPrice.setText("￥"+parkingRecord.getPrice());
    }


    /**
     * The toolbar's up arrow finishes the screen; true is returned for every item, marking each as
     * handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }

    @OnClick({R.id.tv_complete, R.id.tv_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_complete:
                break;
            case R.id.tv_error:
                break;
        }
    }
}

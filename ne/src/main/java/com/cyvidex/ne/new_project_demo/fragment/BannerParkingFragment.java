/*
 * Builds one banner page for a monthly parking purchase, showing the car number and, on a second
 * line, the lot name with the date the monthly service ends. The purchase comes in through
 * newInstance as a serializable argument and is read back in onCreateView.
 */
package com.cyvidex.ne.new_project_demo.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.model.ParkingBuyActModel;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BannerParkingFragment extends Fragment {
    private static final String POSITION = "position";
    private static final String PARKING_BUY = "parkingBuy";
    ParkingBuyActModel.ParkingBuyData.ParkingBuy parkingBuy;

    public BannerParkingFragment() {
    }

    public static BannerParkingFragment newInstance(ParkingBuyActModel.ParkingBuyData.ParkingBuy parkingBuy) {
        BannerParkingFragment fragment = new BannerParkingFragment();
        Bundle args = new Bundle();
        args.putSerializable(PARKING_BUY, parkingBuy);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.item_parking_discount_banner, container, false);
        TextView tvCarNum = rootView.findViewById(R.id.tv_car_num);
        TextView tvAddress = rootView.findViewById(R.id.tv_address);
        // The purchase is taken from the arguments rather than a field, so it survives the system
        // recreating the fragment.
        parkingBuy = (ParkingBuyActModel.ParkingBuyData.ParkingBuy) getArguments().getSerializable(PARKING_BUY);
        tvCarNum.setText(parkingBuy.getCar_no());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The end time is a string of milliseconds since the epoch; text that is not a number
        // throws NumberFormatException here.
        Date date = new Date(Long.parseLong(parkingBuy.getEnd_time()));
        // The date is formatted in the device's default time zone as year-month-day inside the
        // fixed wording.
        tvAddress.setText(parkingBuy.getParkinglot_name() + "(包月服务" + simpleDateFormat.format(date) + "到期)");

        return rootView;
    }


}

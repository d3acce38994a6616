/*
 * Shows one monthly parking purchase as a banner page: newInstance stores the purchase in the
 * fragment arguments, and onCreateView reads it back to show the plate number and a lot-name line
 * that ends with the service expiry day.
 */
package com.cyvidex.coow.actparkdiscount;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cyvidex.coow.model.ParkingBuyActModel;
import com.cyvidex.mss.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BannerParkingFragment extends Fragment {

    ParkingBuyActModel.ParkingBuyData.ParkingBuy parkingBuy;

    public static BannerParkingFragment newInstance(ParkingBuyActModel.ParkingBuyData.ParkingBuy parkingBuy) {
        BannerParkingFragment fragment = new BannerParkingFragment();
        Bundle bundle = new Bundle();
        // The purchase is stored as a Serializable under the "parkingBuy" key, and onCreateView
        // must read it with the same key; keeping it in the arguments lets the framework restore
        // it when it recreates the fragment.
        bundle.putSerializable("parkingBuy", parkingBuy);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_parking_discount_banner, container, false);
        TextView tvCarNum = view.findViewById(R.id.tv_car_num);
        TextView tvAddress = view.findViewById(R.id.tv_address);
        parkingBuy = (ParkingBuyActModel.ParkingBuyData.ParkingBuy)getArguments().getSerializable("parkingBuy");
        tvCarNum.setText(parkingBuy.getCar_no());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // The end time is a string of epoch milliseconds, and a non-numeric value throws
        // NumberFormatException; the yyyy-MM-dd pattern keeps only the calendar day, in the
        // device's default time zone.
        Date end_date = new Date(Long.parseLong(parkingBuy.getEnd_time()));
        String endTime = sdf.format(end_date);
        tvAddress.setText(parkingBuy.getParkinglot_name() + "(包月服务" + endTime + "到期)");
        return view;
    }
}

/*
 * Supplies banner pages, one BannerParkingFragment per parking pass, each built from the pass at
 * that position.
 */
package com.cyvidex.ne.new_project_demo.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.cyvidex.ne.new_project_demo.fragment.BannerParkingFragment;
import com.cyvidex.ne.new_project_demo.model.ParkingBuyActModel;
import com.zhuang.zbannerlibrary.ZBannerAdapter;

import java.util.List;

public class ParkingDiscountBannerAdapeter extends ZBannerAdapter {

    /**
     * Keeps the caller's list reference, so getCount follows its current size.
     */
    List<ParkingBuyActModel.ParkingBuyData.ParkingBuy> parkingBuys;


    public ParkingDiscountBannerAdapeter(FragmentManager fm, List<ParkingBuyActModel.ParkingBuyData.ParkingBuy> parkingBuys) {
        super(fm);
        this.parkingBuys = parkingBuys;
    }


    @Override
    public Fragment getItem(int position) {
        // A new fragment is built for each call, and position must be from 0 to size minus 1.
        return BannerParkingFragment.newInstance(parkingBuys.get(position));
    }

    @Override
    public int getCount() {
        return parkingBuys.size();
    }
}

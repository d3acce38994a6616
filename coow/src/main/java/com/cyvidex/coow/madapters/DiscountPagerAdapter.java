/*
 * Feeds ZBanner one BannerParkingFragment per parking pass, each built for the requested position.
 */
package com.cyvidex.coow.madapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cyvidex.coow.actparkdiscount.BannerParkingFragment;
import com.cyvidex.coow.model.ParkingBuyActModel;
import com.zhuang.zbannerlibrary.ZBannerAdapter;

import java.util.List;

/** One BannerParkingFragment page per parking pass. */
public class DiscountPagerAdapter extends ZBannerAdapter {

    private final List<ParkingBuyActModel.ParkingBuyData.ParkingBuy> parkingBuys;

    public DiscountPagerAdapter(FragmentManager fm, List<ParkingBuyActModel.ParkingBuyData.ParkingBuy> parkingBuys) {
        super(fm);
        // The list is kept by reference, and getCount reads its current size.
        this.parkingBuys = parkingBuys;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is made on each call, from the pass at the same index.
        return BannerParkingFragment.newInstance(parkingBuys.get(position));
    }

    @Override
    public int getCount() {
        return parkingBuys.size();
    }
}

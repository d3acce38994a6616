// Stand-in for ZBanner (not served): the pages of a ZBanner, one fragment each.
package com.zhuang.zbannerlibrary;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public abstract class ZBannerAdapter extends FragmentStatePagerAdapter {

    public ZBannerAdapter(FragmentManager fm) {
        super(fm);
    }
}

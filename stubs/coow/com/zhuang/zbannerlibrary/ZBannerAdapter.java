// Stand-in for ZBanner (not served): the pages of a ZBanner, one fragment each.
package com.zhuang.zbannerlibrary;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public abstract class ZBannerAdapter extends FragmentStatePagerAdapter {

    public ZBannerAdapter(FragmentManager fm) {
        super(fm);
    }
}

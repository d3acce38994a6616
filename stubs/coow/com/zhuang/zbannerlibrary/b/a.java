// Stand-in for ZBanner (not served): the page transformer that the app names by its shipped name b.a; the pages
// beside the current one are drawn smaller and fainter.
package com.zhuang.zbannerlibrary.b;

import android.view.View;

import com.zhuang.zbannerlibrary.ZBanner;

public class a implements ZBanner.ZBannerPageTransformer {
    @Override
    public void transformPage(View page, float position) {
        float off = Math.min(1f, Math.abs(position));
        page.setScaleX(1f - 0.1f * off);
        page.setScaleY(1f - 0.1f * off);
        page.setAlpha(1f - 0.5f * off);
    }
}

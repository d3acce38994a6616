// Stand-in for ZBanner (not served): a ViewPager that turns its pages by itself while started.
package com.zhuang.zbannerlibrary;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/** star() turns to the next page every three seconds, back to the first after the last; stop() ends it. */
public class ZBanner extends ViewPager {

    public interface ZBannerPageTransformer {
        void transformPage(View page, float position);
    }

    private static final long INTERVAL_MS = 3000L;

    private boolean playing;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (!playing || adapter == null || adapter.getCount() < 2) {
                return;
            }
            setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
            postDelayed(this, INTERVAL_MS);
        }
    };

    public ZBanner(Context context) {
        super(context);
    }

    public ZBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPageTransformer(final ZBannerPageTransformer transformer) {
        setPageTransformer(false, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                transformer.transformPage(page, position);
            }
        });
    }

    public void star() {
        stop();
        playing = true;
        postDelayed(next, INTERVAL_MS);
    }

    public void stop() {
        playing = false;
        removeCallbacks(next);
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}

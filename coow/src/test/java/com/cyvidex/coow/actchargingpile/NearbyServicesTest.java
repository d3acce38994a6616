/*
 * Checks two screens that are inspected straight after setup, with no sign-in and no idling: the
 * offers screen, with its two-tab pager and tab switch, and the charging-pile screen, with its
 * scan button and the list screen it opens. The first tab's rows and the pile list's five rows are
 * counted through their adapters.
 */
package com.cyvidex.coow.actchargingpile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyvidex.coow.actcharginglist.ChargingListActivity;
import com.cyvidex.coow.actperipheraloffers.PeripheralOffersActivity;
import com.cyvidex.mss.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Nearby offers in two tabs, and the charging piles: the scan answer and the list. */
@RunWith(RobolectricTestRunner.class)
public class NearbyServicesTest {

    @Test
    public void offersInTwoTabs() {
        PeripheralOffersActivity offers = Robolectric.setupActivity(PeripheralOffersActivity.class);
        ViewPager vp = offers.findViewById(R.id.vp);
        assertEquals(2, vp.getAdapter().getCount());
        RecyclerView rows = vp.getChildAt(0).findViewById(R.id.rv);
        // Counts the items loaded into the first tab's BaseQuickAdapter, not the rows on screen;
        // three are expected.
        assertEquals(3, ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size());

        // Tapping the second tab's title moves the pager to item 1, swaps which underline view is
        // visible, and colours the title with home_main_green.
        offers.findViewById(R.id.tvMyDiscount).performClick();
        assertEquals(1, vp.getCurrentItem());
        assertEquals(View.VISIBLE, offers.findViewById(R.id.viewMyDiscount).getVisibility());
        assertEquals(View.GONE, offers.findViewById(R.id.viewDiscountCenter).getVisibility());
        assertEquals(offers.getColor(R.color.home_main_green), ((TextView) offers.findViewById(R.id.tvMyDiscount)).getCurrentTextColor());
    }

    @Test
    public void noPileToScanAndTheList() {
        ChargingPileActivity piles = Robolectric.setupActivity(ChargingPileActivity.class);
        // With no pile nearby, the scan button answers with a toast.
        piles.findViewById(R.id.ivScanRecharge).performClick();
        assertEquals("周围没有可充电的充电桩", ShadowToast.getTextOfLatestToast());
        piles.findViewById(R.id.ivChargingPileList).performClick();
        Intent next = shadowOf(piles).getNextStartedActivity();
        // The list is built from the Intent the pile screen started, so it receives exactly the
        // extras that screen passed.
        ChargingListActivity list = Robolectric.buildActivity(ChargingListActivity.class, next).setup().get();
        assertEquals(5, ((RecyclerView) list.findViewById(R.id.mRecycleView)).getAdapter().getItemCount());
    }
}

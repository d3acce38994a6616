package com.cyvidex.ne.new_project_demo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvidex.ne.new_project_demo.Backend;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.dao.ParkingSearchHistoryDao;
import com.cyvidex.ne.new_project_demo.dialog.GuideDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ParkingActivityTest {

    /** Runs what the clicks left queued (ButterKnife enables clicks again from the looper). */
    @After
    public void idle() {
        ShadowLooper.idleMainLooper();
    }

    private static void layout(RecyclerView rv) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 2000);
    }

    /** The map lists the lots near the located point; a place searched for becomes the destination and goes into the history. */
    @Test
    public void nearbyLotsThenSearchedDestination() {
        Backend.SERVER.url(); // the replacement runs before the app reads its URL
        try (ActivityController<ParkingActivity> c = Robolectric.buildActivity(ParkingActivity.class).setup()) {
            ParkingActivity a = c.get();
            RecyclerView rv = a.findViewById(R.id.rv_parking);
            // five seeded lots lie within 3000 m of the default position, the airport lot does not (+1: the list's footer row)
            Backend.await(() -> rv.getAdapter().getItemCount() == 5 + 1);
            assertEquals("当前位置3000米内有5个停车场有车位", ((TextView) a.findViewById(R.id.tv_parking_count)).getText().toString());
            layout(rv);
            TextView first = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_location);
            assertEquals("西湖文化广场停车场", first.getText().toString());
            // the guide icon offers a route to the lot
            rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_guide).performClick();
            ShadowLooper.idleMainLooper();
            GuideDialog guide = (GuideDialog) a.getSupportFragmentManager().getFragments().get(0);
            assertEquals("西湖文化广场停车场", ((TextView) guide.getView().findViewById(R.id.tv_dest)).getText().toString());
            guide.dismiss();

            a.findViewById(R.id.rl_search).performClick();
            Intent search = shadowOf(a).getNextStartedActivityForResult().intent;
            try (ActivityController<ParkingSearchActivity> s = Robolectric.buildActivity(ParkingSearchActivity.class, search).setup()) {
                ((EditText) s.get().findViewById(R.id.et_location)).setText("武林广场");
                RecyclerView input = s.get().findViewById(R.id.rv_input);
                Backend.await(() -> input.getAdapter().getItemCount() == 1 + 1);
                layout(input);
                input.findViewHolderForAdapterPosition(0).itemView.performClick();
                assertTrue(s.get().isFinishing());
                final int[] reloads = {0};
                rv.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onChanged() {
                        reloads[0]++;
                    }
                });
                shadowOf(a).receiveResult(search, Activity.RESULT_OK, shadowOf(s.get()).getResultIntent());
                // the lots are asked for again around the destination
                Backend.await(() -> reloads[0] > 0);
            }
            assertEquals("武林广场", ((TextView) a.findViewById(R.id.tv_location)).getText().toString());
            assertTrue(ParkingSearchHistoryDao.queryModel().getTags().contains("武林广场"));
        }
    }
}

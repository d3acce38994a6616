package com.cyvidex.ne.new_project_demo.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cyvidex.ne.new_project_demo.Backend;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.activity.MainActivity;
import com.cyvidex.ne.new_project_demo.activity.ShareDetailsActivity;
import com.cyvidex.ne.new_project_demo.dao.LocalUserModelDao;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import stub.server.Store;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private static RecyclerView recommendGrid() {
        if (!HomeFragment.getInstance().isAdded()) {
            return null;
        }
        for (Fragment f : HomeFragment.getInstance().getChildFragmentManager().getFragments()) {
            if (f instanceof RecommendFragment && f.getView() != null) {
                return f.getView().findViewById(R.id.mv);
            }
        }
        return null;
    }

    /** The found tab's recommend feed shows the stored posts; a like on a card is stored and counted; a card opens the post. */
    @Test
    public void recommendFeedLikeAndOpen() {
        Backend.SERVER.url(); // started before the app's Urls read its address
        LocalUserModel user = new LocalUserModel();
        user.setUser_id(3);
        user.setMobile("");
        LocalUserModelDao.insertModel(user);
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity a = c.get();
            a.findViewById(R.id.rl_found).performClick();
            Backend.await(() -> recommendGrid() != null && recommendGrid().getAdapter() != null
                    && recommendGrid().getAdapter().getItemCount() > 1);
            RecyclerView rv = recommendGrid();
            rv.measure(0, 0);
            rv.layout(0, 0, 1080, 4000);
            RecyclerView.ViewHolder first = rv.findViewHolderForAdapterPosition(0);
            String content = ((TextView) first.itemView.findViewById(R.id.tv_content)).getText().toString();
            JsonObject share = Store.find(Backend.SERVER.store().ne().getAsJsonArray("shares"), "content", content);
            int hearts = share.getAsJsonArray("hearts").size();
            TextView count = first.itemView.findViewById(R.id.tv_thumb_num);
            assertEquals(String.valueOf(hearts), count.getText().toString());

            boolean liked = share.getAsJsonArray("hearts").toString().contains("\"3\"");
            first.itemView.findViewById(R.id.ll_thumb_up).performClick();
            int expected = liked ? hearts - 1 : hearts + 1;
            Backend.await(() -> String.valueOf(expected).equals(count.getText().toString()));
            assertEquals(expected, share.getAsJsonArray("hearts").size());

            ShadowLooper.idleMainLooper();
            first.itemView.performClick();
            assertEquals(ShareDetailsActivity.class.getName(),
                    shadowOf(a).getNextStartedActivity().getComponent().getClassName());
            assertTrue(HomeFragment.getInstance().isVisible());
        }
    }
}

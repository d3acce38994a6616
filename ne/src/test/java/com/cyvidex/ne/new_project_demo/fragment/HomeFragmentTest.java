/*
 * Drives the found tab of MainActivity against the server's shares array: the recommend grid with
 * its like and open, the followed users' feed with an added fourth post, and the nearby and city
 * pages for a set device location. The tab's pages are child fragments of HomeFragment's single
 * instance. Each time they are needed, they are found by type, and the feed pages also by their
 * class_name argument, once they have views. The lists have no real screen, so each one is
 * measured and laid out before its view holders are read.
 */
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

    /**
     * Returns null until HomeFragment is attached and its RecommendFragment child has a view, so
     * await can poll it. The children are searched by type, so their order in the fragment manager
     * does not matter.
     */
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
            // Calls recommendGrid afresh each time, so a view recreated in between is picked up.
            // More than one card is required before going on.
            Backend.await(() -> recommendGrid() != null && recommendGrid().getAdapter() != null
                    && recommendGrid().getAdapter().getItemCount() > 1);
            RecyclerView rv = recommendGrid();
            rv.measure(0, 0);
            // A tall layout binds several cards; position 0 is the one the test asserts on.
            rv.layout(0, 0, 1080, 4000);
            RecyclerView.ViewHolder first = rv.findViewHolderForAdapterPosition(0);
            String content = ((TextView) first.itemView.findViewById(R.id.tv_content)).getText().toString();
            // Finds the stored share by the card's own text, so the test works with whatever post
            // comes first. The size of its hearts array is the like count.
            JsonObject share = Store.find(Backend.SERVER.store().ne().getAsJsonArray("shares"), "content", content);
            int hearts = share.getAsJsonArray("hearts").size();
            TextView count = first.itemView.findViewById(R.id.tv_thumb_num);
            assertEquals(String.valueOf(hearts), count.getText().toString());

            // User ids are held in hearts as quoted strings. Whether "3" is there decides the
            // direction of the tap: with 5 hearts, an unlike gives 4 and a like gives 6.
            boolean liked = share.getAsJsonArray("hearts").toString().contains("\"3\"");
            first.itemView.findViewById(R.id.ll_thumb_up).performClick();
            int expected = liked ? hearts - 1 : hearts + 1;
            Backend.await(() -> String.valueOf(expected).equals(count.getText().toString()));
            // The same JsonObject is read again after the tap, so the count is checked in the
            // server's data as well as on screen.
            assertEquals(expected, share.getAsJsonArray("hearts").size());

            // Runs queued main-looper work before the card is tapped a second time.
            ShadowLooper.idleMainLooper();
            first.itemView.performClick();
            assertEquals(ShareDetailsActivity.class.getName(),
                    shadowOf(a).getNextStartedActivity().getComponent().getClassName());
            // Opening the post leaves the home tab still showing.
            assertTrue(HomeFragment.getInstance().isVisible());
        }
    }

    /** The followed users' feed shows its fourth post too, below the recommended users at that row. */
    @Test
    public void attentionFeedShowsTheFourthPost() {
        LocalUserModel user = new LocalUserModel();
        user.setUser_id(1);
        user.setMobile("13800000001");
        LocalUserModelDao.insertModel(user);
        com.google.gson.JsonArray shares = Backend.SERVER.store().ne().getAsJsonArray("shares");
        JsonObject post = Store.find(shares, "id", "3").deepCopy(); // a fourth post of 李四 (id 2), the oldest
        // Copies post 3 under a new id, then overwrites its author, text and time, so it becomes
        // user 2's extra post in the follow feed.
        post.addProperty("id", Store.nextId(shares));
        post.addProperty("uid", 2);
        post.addProperty("content", "千佛山的秋天");
        post.addProperty("publish_time", "2026-12-10 10:00:00");
        shares.add(post);
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            c.get().findViewById(R.id.rl_found).performClick();
            Fragment[] follow = new Fragment[1];
            // Keeps the FollowFragment that has a view. The one-element array carries it out,
            // because a lambda cannot assign a local variable.
            Backend.await(() -> {
                for (Fragment f : HomeFragment.getInstance().getChildFragmentManager().getFragments()) {
                    if (f instanceof FollowFragment && f.getView() != null) {
                        follow[0] = f;
                    }
                }
                return follow[0] != null;
            });
            ((android.support.v4.view.ViewPager) HomeFragment.getInstance().getView().findViewById(R.id.viewpager)).setCurrentItem(0);
            com.cyvidex.ne.new_project_demo.view.RefreshRecyclerView<?> rrv = follow[0].getView().findViewById(R.id.rrv);
            // Four posts are expected: user 2's three plus the copy.
            Backend.await(() -> rrv.getAllDatas().size() == 4);
            RecyclerView rv = rrv.getRecyclerView();
            rv.measure(0, 0);
            // Laid out 8000 tall so position 3 is bound even below taller rows.
            rv.layout(0, 0, 1080, 8000);
            TextView content = rv.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tv_content);
            assertEquals("千佛山的秋天", content == null ? null : content.getText().toString());
        } finally {
            // Removing the copy in finally takes it out of the shares array even when an assertion
            // fails.
            shares.remove(post);
        }
    }

    /** The feed's page whose tab reads name, once it has its posts. */
    private static java.util.List<com.cyvidex.ne.new_project_demo.model.HomeListActModel.HomeListModel.HomeModel> page(String name) {
        for (Fragment f : HomeFragment.getInstance().getChildFragmentManager().getFragments()) {
            // The feed pages share the NearbyFragment type, so their class_name argument tells
            // them apart.
            if (f instanceof NearbyFragment && name.equals(f.getArguments().getString("class_name")) && f.getView() != null) {
                com.cyvidex.ne.new_project_demo.view.RefreshRecyclerView<com.cyvidex.ne.new_project_demo.model.HomeListActModel.HomeListModel.HomeModel> rrv = f.getView().findViewById(R.id.rrv);
                return rrv.getAllDatas();
            }
        }
        // Empty until a page with that name has a view, so await can poll on !isEmpty().
        return java.util.Collections.emptyList();
    }

    /** Nearby lists the posts nearest the device first, with their distance; the city's tab only the city's posts. */
    @Test
    public void nearbyAndCityTabs() {
        LocalUserModel user = new LocalUserModel();
        user.setUser_id(1);
        user.setMobile("13800000001");
        LocalUserModelDao.insertModel(user);
        // Sets the city for this test; TestApp clears any mss.* setting an earlier test gave
        // before the next test starts.
        System.setProperty("mss.location.city", "济南市");
        android.location.Location here = new android.location.Location(android.location.LocationManager.NETWORK_PROVIDER);
        here.setLatitude(36.6613);
        here.setLongitude(117.0219); // 泉城广场
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // Replaces the last known position TestApp set from the mss.location settings, so
        // distances are measured from this point.
        shadowOf((android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE))
                .setLastKnownLocation(android.location.LocationManager.NETWORK_PROVIDER, here);
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            c.get().findViewById(R.id.rl_found).performClick();
            Backend.await(() -> HomeFragment.getInstance().getView() != null
                    && ((android.support.v4.view.ViewPager) HomeFragment.getInstance().getView().findViewById(R.id.viewpager)).getAdapter() != null);
            android.support.v4.view.ViewPager pager = HomeFragment.getInstance().getView().findViewById(R.id.viewpager);
            // Page 2 is the one the nearby waits look for, and page 3 the city page.
            pager.setCurrentItem(2);
            Backend.await(() -> !page("附近").isEmpty());
            double last = 0;
            for (com.cyvidex.ne.new_project_demo.model.HomeListActModel.HomeListModel.HomeModel m : page("附近")) {
                String d = m.getDistance();
                // Converts both units to metres, so "1.2km" gives 1200 and "205m" gives 205. Each
                // distance must be at least the one before it.
                double metres = d.endsWith("km") ? Double.parseDouble(d.replace("km", "")) * 1000 : Double.parseDouble(d.replace("m", ""));
                assertTrue(d + " after " + last, metres >= last);
                last = metres;
            }
            // the seeded post nearest 泉城广场 (unless a test deleted it): 泉城广场停车场周末很空
            JsonObject nearest = Store.find(Backend.SERVER.store().ne().getAsJsonArray("shares"), "id", "2");
            if (nearest != null) {
                // Post 2 is expected first, at 205m from this point.
                assertEquals("205m", page("附近").get(0).getDistance());
            }

            pager.setCurrentItem(3);
            Backend.await(() -> !page("济南").isEmpty());
            for (com.cyvidex.ne.new_project_demo.model.HomeListActModel.HomeListModel.HomeModel m : page("济南")) {
                // The tab reads 济南 while the setting is 济南市, and every post on it must have 济南 as
                // its stored city.
                assertEquals("济南", Store.str(Store.find(Backend.SERVER.store().ne().getAsJsonArray("shares"), "id", m.getId()), "city"));
            }
        }
    }
}

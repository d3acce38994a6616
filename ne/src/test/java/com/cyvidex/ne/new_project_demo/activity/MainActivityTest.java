/*
 * Checks MainActivity's start with Robolectric: the found tab's menu list matches the server's
 * main_menu entries for one district, the notices marquee shows the first system message, and the
 * drawer button opens the navigation drawer.
 */
package com.cyvidex.ne.new_project_demo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvidex.ne.new_project_demo.Backend;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.fragment.FoundFragment;
import com.cyvidex.ne.new_project_demo.fragment.NavigationFragment;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Collects the text of every TextView under v, depth first in child order; views that are
     * neither add nothing.
     */
    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    /** The start: the found tab shows the server's service menu and notices; the drawer holds the navigation. */
    @Test
    public void startShowsMenuAndNoticesThenDrawer() {
        List<String> menu = new ArrayList<>();
        for (JsonElement e : Backend.SERVER.store().ne().getAsJsonArray("main_menu")) {
            // Only entries with district_id 206 are expected in the list, in the store's order, so
            // the first name is compared with row 0.
            if (e.getAsJsonObject().get("district_id").getAsInt() == 206) {
                menu.add(e.getAsJsonObject().get("name").getAsString());
            }
        }
        // Closing the controller at the end of the block tears the activity down.
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity a = c.get();
            assertTrue(FoundFragment.getInstance().isVisible());
            RecyclerView rv = a.findViewById(R.id.rv_menu);
            Backend.await(() -> rv.getAdapter().getItemCount() == menu.size());
            // RecyclerView creates no view holders without a measure and layout, so
            // findViewHolderForAdapterPosition would return null.
            rv.measure(0, 0);
            rv.layout(0, 0, 1080, 2000);
            TextView first = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_menu);
            assertEquals(menu.get(0), first.getText().toString());
            // the notices marquee shows the newest notice for everyone
            String notice = Backend.SERVER.store().ne().getAsJsonArray("system_messages").get(0).getAsJsonObject().get("title").getAsString();
            Backend.await(() -> texts(a.findViewById(R.id.xmv)).contains(notice));

            a.findViewById(R.id.rl_drawer_found).performClick();
            DrawerLayout drawer = a.findViewById(R.id.drawer_main);
            // Lets the drawer's opening play through Backend.frames before its state is checked;
            // right after the tap it may not be open yet.
            Backend.frames(a.getWindow().getDecorView(), 1000);
            assertTrue(drawer.isDrawerOpen(GravityCompat.START));
            assertTrue(NavigationFragment.getInstance().isAdded());
        }
    }
}

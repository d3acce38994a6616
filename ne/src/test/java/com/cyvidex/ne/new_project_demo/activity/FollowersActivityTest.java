/*
 * Checks that the fans list, reached from the mine tab, lays out each of user 2's two fans as its
 * own row on screen. The test logs in, opens the main screen, switches to the mine tab and waits
 * until the fragment has its user. It then follows the fans entry to the list screen.
 */
package com.cyvidex.ne.new_project_demo.activity;

import static org.junit.Assert.assertNotNull;

import android.support.v7.widget.RecyclerView;

import com.cyvidex.ne.new_project_demo.Backend;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.BaseAdapter;
import com.cyvidex.ne.new_project_demo.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FollowersActivityTest {

    /** 我的 › 粉丝: 李四's two fans show as rows of one screen (a row took the whole screen, so only the first showed). */
    @Test
    public void fansListShowsEachFanOnTheScreen() {
        Backend.SERVER.url(); // started before the app's Urls read its address
        WalletTest.login(2);
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            c.get().findViewById(R.id.rl_mine).performClick();
            // The fans entry is tapped only after the fragment has loaded its user.
            Backend.await(() -> MineFragment.getInstance().getUser() != null);
            MineFragment.getInstance().getView().findViewById(R.id.ll_fans).performClick();
            FollowersActivity fans = LoginActivityTest.next(FollowersActivity.class);
            RecyclerView rv = fans.findViewById(R.id.rv);
            // Counts the loaded data rather than the laid-out views; whether both rows were placed
            // is checked below.
            Backend.await(() -> ((BaseAdapter<?>) rv.getAdapter()).getAllDatas().size() == 2);
            // Idling lets the list lay out. A view holder exists for position 1 only if the second
            // row was placed on the screen.
            ShadowLooper.idleMainLooper();
            assertNotNull("the second fan is not on the screen", rv.findViewHolderForAdapterPosition(1));
        }
    }
}

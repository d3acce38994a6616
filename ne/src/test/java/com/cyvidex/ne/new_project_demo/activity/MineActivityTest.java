/*
 * Tests MineActivity with Robolectric: another user's profile with its follow toggle, a profile
 * opened over another keeping its own posts, and the avatar preview. Follow state and post counts
 * are compared with the server's store reached through Backend.SERVER. The screen's private user
 * field is read by reflection to wait for the follow state it reloads.
 */
package com.cyvidex.ne.new_project_demo.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cyvidex.ne.new_project_demo.Backend;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.BaseAdapter;
import com.cyvidex.ne.new_project_demo.dao.LocalUserModelDao;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MineActivityTest {

    /**
     * True when the follows array holds a record from user to other; ids are compared as strings.
     */
    private static boolean follows(String user, String other) {
        for (JsonElement e : Backend.SERVER.store().ne().getAsJsonArray("follows")) {
            if (user.equals(e.getAsJsonObject().get("user_id").getAsString())
                    && other.equals(e.getAsJsonObject().get("follow_user_id").getAsString())) {
                return true;
            }
        }
        return false;
    }

    private static com.cyvidex.ne.new_project_demo.model.UserInfoActModel.UserInfoModel.Users shownUser(MineActivity a) {
        try {
            // Reads the screen's private user field by reflection; a renamed field fails the test
            // through the AssertionError below.
            java.lang.reflect.Field f = MineActivity.class.getDeclaredField("user");
            f.setAccessible(true);
            return (com.cyvidex.ne.new_project_demo.model.UserInfoActModel.UserInfoModel.Users) f.get(a);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Another user's profile shows their name and counts; the follow button follows them in the replacement. */
    @Test
    public void profileAndFollow() {
        Backend.SERVER.url(); // started before the app's Urls read its address
        LocalUserModel user = new LocalUserModel();
        user.setUser_id(2);
        user.setMobile("13800000002");
        LocalUserModelDao.insertModel(user);
        // The store may already hold this follow, so the expected labels and the final state are
        // derived from it instead of being fixed.
        boolean before = follows("2", "3");
        // The userId extra picks whose profile opens: user 3, seen by the signed-in user 2.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MineActivity.class).putExtra("userId", "3");
        try (ActivityController<MineActivity> c = Robolectric.buildActivity(MineActivity.class, intent).setup()) {
            MineActivity a = c.get();
            TextView name = a.findViewById(R.id.tv_name);
            Backend.await(() -> "微信用户".equals(name.getText().toString()));
            TextView fb = a.findViewById(R.id.fb);
            assertEquals(before ? "已关注" : "关注", fb.getText().toString());
            // Runs queued work first so the follow button takes the tap.
            ShadowLooper.idleMainLooper();
            fb.performClick();
            Backend.await(() -> (before ? "关注" : "已关注").equals(fb.getText().toString()));
            // The server's follow record now matches the toggled label.
            assertEquals(!before, follows("2", "3"));
            // the screen then re-reads the follow state: let that answer arrive while it is open
            Backend.await(() -> (before ? "2" : "1").equals(shownUser(a).getIs_mutual()));
        }
    }

    private static int posts(MineActivity a) {
        // Counts the items held by the BaseAdapter behind mv.
        return ((BaseAdapter<?>) ((RecyclerView) a.findViewById(R.id.mv)).getAdapter()).getAllDatas().size();
    }

    /** A profile opened over another (粉丝 › a fan) leaves the covered profile its own posts when the user comes back. */
    @Test
    public void profileOverProfileKeepsItsPosts() {
        Backend.SERVER.url();
        // Logs in as user 1 through WalletTest's helper.
        WalletTest.login(1);
        ActivityController<MineActivity> lisi = Robolectric.buildActivity(MineActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MineActivity.class).putExtra("userId", "2")).setup();
        Backend.await(() -> posts(lisi.get()) == 3);
        // Follows the calls Android makes when a new screen covers this one: pause now, then save
        // state and stop once the new one is shown.
        lisi.pause();
        try (ActivityController<MineActivity> fan = Robolectric.buildActivity(MineActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MineActivity.class).putExtra("userId", "1")).setup()) {
            lisi.saveInstanceState(new Bundle()).stop();
            Backend.await(() -> posts(fan.get()) == 1);
            Backend.answered();
            fan.pause().stop().destroy();
        }
        lisi.restart().resume();
        // The covered profile still holds user 2's three posts, not the fan's one, after coming
        // back.
        assertEquals(3, posts(lisi.get()));
        lisi.pause().stop().destroy();
    }

    /** Another user's avatar opens full screen, counted 1 of 1; the close button leaves it. */
    @Test
    public void avatarPreview() {
        Backend.SERVER.url();
        LocalUserModel user = new LocalUserModel();
        user.setUser_id(2);
        user.setMobile("13800000002");
        LocalUserModelDao.insertModel(user);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MineActivity.class).putExtra("userId", "3");
        try (ActivityController<MineActivity> c = Robolectric.buildActivity(MineActivity.class, intent).setup()) {
            TextView name = c.get().findViewById(R.id.tv_name);
            Backend.await(() -> "微信用户".equals(name.getText().toString()));
            c.get().findViewById(R.id.civ).performClick();
            ImagePreviewActivity preview = LoginActivityTest.next(ImagePreviewActivity.class);
            // The preview gets a one-item list whose URL is the server address followed by user
            // 3's avatar path.
            assertEquals(Backend.SERVER.url() + "/img/avatar/3.png", preview.getIntent().getStringArrayListExtra("imageList").get(0));
            assertEquals("1 — 1", ((TextView) preview.findViewById(R.id.tv_img_index)).getText().toString());
            preview.findViewById(R.id.iv_close).performClick();
            // The close button finishes the preview.
            assertEquals(true, preview.isFinishing());
        }
    }
}

/*
 * Checks the "mine" tab of MainActivity against the shared Backend server: logged in as user 1, it
 * waits for the profile to load, checks the name, then deletes the first listed post through the
 * long-press action. Success is checked twice, by the toast and by the post's absence from the
 * server store's shares array.
 */
package com.cyvidex.ne.new_project_demo.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cyvidex.ne.new_project_demo.Backend;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.activity.MainActivity;
import com.cyvidex.ne.new_project_demo.dao.LocalUserModelDao;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import stub.server.Store;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    /** My tab shows my profile and my posts; a long press on my post offers delete, which removes it from the replacement. */
    @Test
    public void myProfileAndDeleteOwnPost() {
        Backend.SERVER.url(); // started before the app's Urls read its address
        LocalUserModel user = new LocalUserModel();
        user.setUser_id(1);
        user.setMobile("13800000001");
        LocalUserModelDao.insertModel(user);
        // Opens the main screen as user 1 and switches it to the mine tab.
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity a = c.get();
            a.findViewById(R.id.rl_mine).performClick();
            // getUser turns non-null once the profile answer has arrived, so the name can then be
            // read.
            Backend.await(() -> MineFragment.getInstance().getUser() != null);
            TextView name = MineFragment.getInstance().getView().findViewById(R.id.tv_name);
            assertEquals("张三", name.getText().toString());

            RecyclerView rv = MineFragment.getInstance().getView().findViewById(R.id.rv);
            Backend.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 1);
            // A measure spec of 0 is UNSPECIFIED with size 0, so the list measures to its content;
            // the 4000 px layout height leaves room for the first row.
            rv.measure(0, 0);
            rv.layout(0, 0, 1080, 4000);
            RecyclerView.ViewHolder post = rv.findViewHolderForAdapterPosition(0);
            assertEquals("泉城广场停车场周末很空", ((TextView) post.itemView.findViewById(R.id.tv_content)).getText().toString());
            // The long press brings up tv_delete in the row; idling and laying out again let the
            // rebound holder be read with that view in place.
            post.itemView.performLongClick();
            ShadowLooper.idleMainLooper();
            rv.layout(0, 0, 1080, 4000);
            rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete).performClick();
            // Waits for the toast that the app shows after the server confirms the deletion.
            Backend.await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
            assertNull(Store.find(Backend.SERVER.store().ne().getAsJsonArray("shares"), "content", "泉城广场停车场周末很空"));
        }
    }
}

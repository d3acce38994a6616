/*
 * Tests the privacy marks and blocking with user 2 logged in before each test. One test taps rows
 * in PrivacySettingActivity and reads which marks show. The other blocks a contact from
 * ChoseBlackActivity, confirms it in the store's blacklist table through blocked(), then unblocks
 * it from a freshly built ShieldSettingActivity. laidOut gives a RefreshRecyclerView's inner list
 * an exact size so its rows can be clicked.
 */
package com.cyvidex.ne.new_project_demo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyvidex.ne.new_project_demo.Backend;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.dao.LocalUserModelDao;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.cyvidex.ne.new_project_demo.view.RefreshRecyclerView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stub.server.Store;

@RunWith(RobolectricTestRunner.class)
public class PrivacyAndShieldTest {

    static {
        // Runs once when the class loads, before any test builds an activity.
        Backend.SERVER.url();
    }

    @Before
    public void loggedIn() {
        // Runs before each test, so every screen sees user 2 as logged in.
        LocalUserModel user = new LocalUserModel();
        user.setUser_id(2);
        user.setMobile("13800000002");
        LocalUserModelDao.insertModel(user);
    }

    /** In each group of the privacy settings only the row chosen last is marked. */
    @Test
    public void privacyMarksTheChosenRow() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.rl_privacy).performClick();
        PrivacySettingActivity a = LoginActivityTest.next(PrivacySettingActivity.class);
        a.findViewById(R.id.rl_follow_1).performClick();
        // Idles between the two taps so the second one registers.
        ShadowLooper.idleMainLooper();
        a.findViewById(R.id.rl_fans_2).performClick();
        // The id order sets the string: one character per mark, all, follow and fans for group 1
        // and then group 2. "010001" means only follow_1 and fans_2, the last row tapped in each
        // group, are visible.
        int[] marks = {R.id.iv_all_1, R.id.iv_follow_1, R.id.iv_fans_1, R.id.iv_all_2, R.id.iv_follow_2, R.id.iv_fans_2};
        StringBuilder visible = new StringBuilder();
        for (int id : marks) {
            visible.append(a.findViewById(id).getVisibility() == View.VISIBLE ? '1' : '0');
        }
        assertEquals("010001", visible.toString());
    }

    private static RecyclerView laidOut(RefreshRecyclerView<?> rrv) {
        RecyclerView rv = rrv.getRecyclerView();
        // Measures with EXACTLY specs of 1080×1920 so the list has real bounds and binds its first
        // rows.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    /**
     * True if any blacklist row has this user_id and defriend_id, compared as strings; false for
     * an empty table.
     */
    private static boolean blocked(String userId, String other) {
        for (JsonElement e : Backend.SERVER.store().ne().getAsJsonArray("blacklist")) {
            JsonObject b = e.getAsJsonObject();
            if (userId.equals(Store.str(b, "user_id")) && other.equals(Store.str(b, "defriend_id"))) {
                return true;
            }
        }
        return false;
    }

    /** Adding to the blacklist offers the user's contacts; the one confirmed is blocked and shows in the blacklist, which lets them out again. */
    @Test
    public void blockAContact() {
        ShieldSettingActivity shield = Robolectric.buildActivity(ShieldSettingActivity.class).setup().get();
        shield.findViewById(R.id.rl_add_black).performClick();
        ChoseBlackActivity chose = LoginActivityTest.next(ChoseBlackActivity.class);
        RefreshRecyclerView<?> contacts = chose.findViewById(R.id.rrv);
        // User 2 has two contacts, and the second one, clicked below, is user 3.
        Backend.await(() -> contacts.getAllDatas().size() == 2);
        RecyclerView rv = laidOut(contacts);
        assertEquals("张三", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText().toString());
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The click shows a confirm dialog, and pressing its positive button sends the block.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.await(() -> "已加入黑名单".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(blocked("2", "3"));

        // A new screen reloads the blacklist, so the one row must come from the server.
        ShieldSettingActivity again = Robolectric.buildActivity(ShieldSettingActivity.class).setup().get();
        RefreshRecyclerView<?> list = again.findViewById(R.id.rlv);
        Backend.await(() -> list.getAllDatas().size() == 1);
        View row = laidOut(list).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("微信用户", ((TextView) row.findViewById(R.id.tv_user_name)).getText().toString());
        row.performClick();
        ShadowLooper.idleMainLooper();
        // The row's tap shows an options dialog, and tv_option2 removes the block.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_option2).performClick();
        // The list is awaited until empty before the toast is read, so the removal has finished.
        Backend.await(() -> list.getAllDatas().isEmpty());
        assertEquals("已移出黑名单", ShadowToast.getTextOfLatestToast());
        assertFalse(blocked("2", "3"));
    }
}

/*
 * Checks the drawer of MainActivity under Robolectric: the push alias set for a session, customer
 * service, the unpaid-bill badge, and the login gate with logout. logIn makes user 2 the local
 * user before each test. Tests that need a different state first call deleteAllModel or insert
 * user 1. Started activities are read back through Robolectric's record of started intents,
 * because nothing is launched.
 */
package com.cyvidex.ne.new_project_demo.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cyvidex.ne.new_project_demo.Backend;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.activity.LoginActivity;
import com.cyvidex.ne.new_project_demo.activity.MainActivity;
import com.cyvidex.ne.new_project_demo.dao.LocalUserModelDao;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import cn.jpush.android.api.JPushInterface;

@RunWith(RobolectricTestRunner.class)
public class NavigationFragmentTest {

    /**
     * Runs before each test, so without changes the main screen opens logged in as user 2, whose
     * id the push alias test expects.
     */
    @Before
    public void logIn() {
        LocalUserModel user = new LocalUserModel();
        user.setUser_id(2);
        user.setMobile("13800000002");
        LocalUserModelDao.insertModel(user);
    }

    /** Push: the device is addressed by the user's id while logged in; logging out in the drawer drops it. */
    @Test
    public void pushAliasFollowsTheSession() {
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            // While logged in, the push alias is the user id as a string.
            assertEquals("2", JPushInterface.getAlias());
            // Logging out through ll_exit must clear the alias and the login state once the posted
            // work has run.
            c.get().findViewById(R.id.ll_exit).performClick();
            ShadowLooper.idleMainLooper();
            assertNull(JPushInterface.getAlias());
            assertFalse(LocalUserModel.isLogin());
        }
    }

    /** Customer service opens from the drawer without a login check. */
    @Test
    public void customerServiceFromTheDrawer() {
        // Clears the local user first, so the dialog must open without a logged-in user.
        LocalUserModelDao.deleteAllModel();
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            c.get().findViewById(R.id.tv_customer_service).performClick();
            ShadowLooper.idleMainLooper();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("客服中心", org.robolectric.Shadows.shadowOf(dialog).getTitle().toString());
        }
    }

    /** The drawer shows how many of the user's parking bills are unpaid. */
    @Test
    public void arrearsBadgeCountsUnpaidBills() {
        // Counts bills with user_id "1" and state "0"; for example, three such rows make the
        // expected text "3次欠费".
        int unpaid = 0;
        for (JsonElement e : Backend.SERVER.store().ne().getAsJsonArray("arrears")) {
            JsonObject a = e.getAsJsonObject();
            unpaid += "1".equals(a.get("user_id").getAsString()) && "0".equals(a.get("state").getAsString()) ? 1 : 0;
        }
        String expected = unpaid + "次欠费";
        LocalUserModel user = new LocalUserModel();
        user.setUser_id(1);
        // The badge must show user 1's count, the user whose bills were counted above.
        LocalUserModelDao.insertModel(user);
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            TextView badge = c.get().findViewById(R.id.tv_arrears_num);
            // The count arrives from the server, so the test waits for the badge text before
            // checking that it is visible.
            Backend.await(() -> expected.equals(badge.getText().toString()));
            assertEquals(View.VISIBLE, badge.getVisibility());
        }
    }

    /** Logged out, the drawer's settings open the login screen; log out forgets the logged-in user and opens it too. */
    @Test
    public void loginGateAndLogout() {
        LocalUserModelDao.deleteAllModel();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clears activities recorded during setup, so nextStarted sees only what the settings
        // click starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        main.findViewById(R.id.ll_setting).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted());

        LocalUserModel user = new LocalUserModel();
        user.setUser_id(1);
        user.setMobile("13800000001");
        LocalUserModelDao.insertModel(user);
        // Idles after the new login so the activity's posted work runs before logout is clicked.
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.ll_exit).performClick();
        // Logout removes the stored user, so queryModel returns null.
        assertNull(LocalUserModelDao.queryModel());
        assertEquals(LoginActivity.class.getName(), nextStarted());
    }

    /**
     * Pops the next recorded started activity and returns its class name, or null when none was
     * started.
     */
    private static String nextStarted() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }
}

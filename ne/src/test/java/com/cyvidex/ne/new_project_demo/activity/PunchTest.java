/*
 * Tests the morning check-in: the daily dialog on MainActivity, checking in, joining tomorrow paid
 * from the balance, refusals for a short balance or an hour outside the window, the records totals
 * and the rules list. The system property mss.now fixes the time of day, and each test's result is
 * read from the store's sign_entries table through entry(). Login, wallet and toast helpers come
 * from WalletTest.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyvidex.ne.new_project_demo.Backend;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.dao.TodayFirstLoginDao;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;

import stub.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The morning check-in: the daily dialog, joining with the balance, checking in, the records and rules. */
@RunWith(RobolectricTestRunner.class)
public class PunchTest {

    /**
     * Set before each test; checkInOutsideTheWindowIsRefused overrides it at its start.
     */
    @Before
    public void inTheWindow() {
        // the replacement's time of day: inside the 05:00-08:00 check-in window, before the day is settled
        System.setProperty("mss.now", "06:30");
    }

    @After
    public void realTime() {
        // Cleared after each test so the fixed hour does not carry over to other tests in the same
        // JVM.
        System.clearProperty("mss.now");
    }

    private static boolean shown(View v) {
        return v.getVisibility() == View.VISIBLE;
    }

    /**
     * Matches user_id and day as strings, where LocalDate.toString gives yyyy-MM-dd, and takes
     * only rows with paid true. Otherwise it returns null.
     */
    private static JsonObject entry(int userId, LocalDate day) {
        for (JsonElement e : Backend.SERVER.store().ne().getAsJsonArray("sign_entries")) {
            JsonObject o = e.getAsJsonObject();
            if (String.valueOf(userId).equals(Store.str(o, "user_id")) && day.toString().equals(Store.str(o, "day"))
                    && o.get("paid").getAsBoolean()) {
                return o;
            }
        }
        return null;
    }

    @Test
    public void todaysFirstStartOffersTheCheckIn() {
        WalletTest.login(1);
        // Clearing this record makes the start count as the day's first, so MainActivity shows the
        // check-in dialog.
        TodayFirstLoginDao.deleteAllModel();
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            // Tapping iv_sign in that dialog must start PunchActivity.
            ShadowDialog.getLatestDialog().findViewById(R.id.iv_sign).performClick();
            Intent next = shadowOf(c.get()).getNextStartedActivity();
            assertEquals(PunchActivity.class.getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void checkInThenJoinTomorrowWithTheBalance() {
        WalletTest.login(1);
        try (ActivityController<PunchActivity> c = Robolectric.buildActivity(PunchActivity.class).setup()) {
            PunchActivity a = c.get();
            Backend.await(() -> shown(a.findViewById(R.id.btn_sign)));
            // the balance once the screen's first answer has settled the days already closed
            double before = WalletTest.wallet(1).get("money").getAsDouble();
            // The sign button is tapped only once it shows, after the first answer has arrived.
            a.findViewById(R.id.btn_sign).performClick();
            Backend.await(() -> "打卡成功".equals(WalletTest.toast()));
            // Today's paid entry must now carry a sign_time.
            assertNotNull(Store.str(entry(1, LocalDate.now()), "sign_time"));
            Backend.await(() -> shown(a.findViewById(R.id.btn_join)));
            a.findViewById(R.id.btn_join).performClick();
            ShadowLooper.idleMainLooper();
            // The balance text fills in asynchronously, and tv_pay is tapped only once it is
            // there.
            TextView yue = ShadowDialog.getLatestDialog().findViewById(R.id.tv_yue);
            Backend.await(() -> yue.getText().length() > 0);
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay).performClick();
            Backend.await(() -> "报名成功".equals(WalletTest.toast()));
            Backend.await(() -> shown(a.findViewById(R.id.btn_joined)));
            assertNotNull(entry(1, LocalDate.now().plusDays(1)));
            // Joining costs 1 from the balance read after the first answer. For example, 10.0
            // before must be 9.0 after.
            assertEquals(before - 1, WalletTest.wallet(1).get("money").getAsDouble(), 0.001);
            // The joined count shows 1 for this user's entry for tomorrow.
            Backend.await(() -> "1".equals(((TextView) a.findViewById(R.id.tv_total_user)).getText().toString()));
        }
    }

    @Test
    public void joiningWithTooLittleBalanceIsRefused() {
        WalletTest.login(2);
        try (ActivityController<PunchActivity> c = Robolectric.buildActivity(PunchActivity.class).setup()) {
            PunchActivity a = c.get();
            // User 2 gets the join button without checking in first.
            Backend.await(() -> shown(a.findViewById(R.id.btn_join)));
            a.findViewById(R.id.btn_join).performClick();
            ShadowLooper.idleMainLooper();
            TextView yue = ShadowDialog.getLatestDialog().findViewById(R.id.tv_yue);
            Backend.await(() -> yue.getText().length() > 0);
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay).performClick();
            // Checked with no await, so the short-balance refusal happens right inside the tap.
            assertEquals("余额不足", WalletTest.toast());
            // No paid entry for tomorrow is created for the refused user.
            assertEquals(null, entry(2, LocalDate.now().plusDays(1)));
        }
    }

    @Test
    public void checkInOutsideTheWindowIsRefused() {
        // Sets an hour before the window, overriding the 06:30 from the before-hook.
        System.setProperty("mss.now", "04:30");
        WalletTest.login(1);
        try (ActivityController<PunchActivity> c = Robolectric.buildActivity(PunchActivity.class).setup()) {
            PunchActivity a = c.get();
            Backend.await(() -> shown(a.findViewById(R.id.btn_sign)));
            a.findViewById(R.id.btn_sign).performClick();
            Backend.await(() -> "不在打卡时间内，打卡时间为每天05:00-08:00".equals(WalletTest.toast()));
            // User 1 still has a paid entry for today, but its sign_time must stay empty.
            assertEquals("", Store.str(entry(1, LocalDate.now()), "sign_time"));
        }
    }

    @Test
    public void recordsShowTheSettledDays() {
        WalletTest.login(3);
        try (ActivityController<MyPunchRecordActivity> c = Robolectric.buildActivity(MyPunchRecordActivity.class).setup()) {
            MyPunchRecordActivity a = c.get();
            TextView success = a.findViewById(R.id.tv_success_num);
            // The two settled days are awaited before the amounts are read.
            Backend.await(() -> "2".equals(success.getText().toString()));
            // the day before yesterday: 张三 missed, so 微信用户 got his own yuan and 张三's; yesterday both checked in
            assertEquals("3.00", ((TextView) a.findViewById(R.id.tv_cumulative_get)).getText().toString());
            // The amount put in is 3.00, the same as the amount received.
            assertEquals("3.00", ((TextView) a.findViewById(R.id.tv_cumulative_input)).getText().toString());
        }
    }

    @Test
    public void rulesListTheTenRules() {
        try (ActivityController<RuleDescActivity> c = Robolectric.buildActivity(RuleDescActivity.class).setup()) {
            RecyclerView rv = c.get().findViewById(R.id.rv);
            // All ten rules are counted on the adapter, which needs no layout.
            assertEquals(10, rv.getAdapter().getItemCount());
        }
    }
}

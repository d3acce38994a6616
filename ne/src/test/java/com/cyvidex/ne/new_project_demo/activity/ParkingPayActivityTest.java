/*
 * Tests the parking payment screens against the server store. A bill in arrears is paid from the
 * balance, a current fee fails through Alipay and is then refused for a short balance, and the
 * records list is counted. Each expected count is computed from the store's tables before the
 * screen is built, so the tests follow the seed data instead of fixed numbers. detail() opens the
 * pay screen for a list's first row, and the looper is idled between taps on one screen.
 */
package com.cyvidex.ne.new_project_demo.activity;

import static com.cyvidex.ne.new_project_demo.activity.ParkingDiscountActivityTest.layout;
import static com.cyvidex.ne.new_project_demo.activity.ParkingDiscountActivityTest.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cyvidex.ne.new_project_demo.Backend;
import com.cyvidex.ne.new_project_demo.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ParkingPayActivityTest {

    /** Runs what the clicks left queued (ButterKnife enables clicks again from the looper). */
    @After
    public void idle() {
        ShadowLooper.idleMainLooper();
    }

    /**
     * Collects every row of the table whose user_id, read as a string, equals userId, in store
     * order. An empty list means the user has no rows.
     */
    private static List<JsonObject> rows(String table, String userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : Backend.SERVER.store().ne().getAsJsonArray(table)) {
            if (userId.equals(e.getAsJsonObject().get("user_id").getAsString())) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    /**
     * Counts the user's arrears with state "0", the ones the list shows as unpaid. Paying one
     * lowers this count by one.
     */
    private static int unpaid(String userId) {
        int n = 0;
        for (JsonObject a : rows("arrears", userId)) {
            n += "0".equals(a.get("state").getAsString()) ? 1 : 0;
        }
        return n;
    }

    /**
     * Taps iv_pay inside row 0 rather than the row itself, builds the detail screen from the
     * intent that tap started, and waits for tv_price to get text, which means the bill has
     * loaded. The caller owns the returned controller and closes it with try-with-resources.
     */
    private static ActivityController<ParkingPayDetailActivity> detail(ParkingPayActivity a, int listId) {
        RecyclerView rv = a.findViewById(listId);
        layout(rv);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_pay).performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        ActivityController<ParkingPayDetailActivity> d = Robolectric.buildActivity(ParkingPayDetailActivity.class, intent).setup();
        Backend.await(() -> ((TextView) d.get().findViewById(R.id.tv_price)).length() > 0);
        return d;
    }

    /** A bill in arrears is paid from the balance: the replacement takes the amount, the bill leaves the list, the result shows. */
    @Test
    public void payArrearFromBalance() {
        logIn(1);
        // Counted before the screen loads; the list must show exactly this many rows.
        int bills = unpaid("1");
        JsonObject wallet = rows("wallets", "1").get(0);
        double before = wallet.get("money").getAsDouble();
        try (ActivityController<ParkingPayActivity> c = Robolectric.buildActivity(ParkingPayActivity.class).setup()) {
            ParkingPayActivity a = c.get();
            RecyclerView arrears = a.findViewById(R.id.rv_no_pay);
            Backend.await(() -> arrears.getAdapter().getItemCount() == bills);
            // The label is the count followed by the fixed suffix.
            assertEquals(bills + "次欠费", ((TextView) a.findViewById(R.id.tv_arrears_num)).getText().toString());
            try (ActivityController<ParkingPayDetailActivity> d = detail(a, R.id.rv_no_pay)) {
                // The price text carries a leading currency sign, which substring(1) drops further
                // down. For example, ￥35.5 becomes 35.5.
                String price = ((TextView) d.get().findViewById(R.id.tv_price)).getText().toString();
                // ll_yue selects the balance as the way to pay.
                d.get().findViewById(R.id.ll_yue).performClick();
                ShadowLooper.idleMainLooper();
                d.get().findViewById(R.id.tv_go_pay).performClick();
                Backend.await(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
                // After a successful payment the detail screen starts PayResultActivity, which
                // must show the same price.
                Intent result = shadowOf(d.get()).getNextStartedActivity();
                assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
                try (ActivityController<PayResultActivity> r = Robolectric.buildActivity(PayResultActivity.class, result).setup()) {
                    assertEquals(price, ((TextView) r.get().findViewById(R.id.tv_price)).getText().toString());
                }
                // Reads money from the wallet row object fetched before the screen opened and
                // compares it with the start balance minus the parsed price.
                assertEquals(before - Double.parseDouble(price.substring(1)), wallet.get("money").getAsDouble(), 0.001);
            }
        }
        assertEquals(bills - 1, unpaid("1"));
    }

    /** A car parked now, paid through Alipay, stays unpaid (the stand-in never pays); from a short balance it is refused. */
    @Test
    public void currentFeeUnpaidByAlipayAndRefusedWithoutBalance() {
        logIn(2);
        // Kept as a string so the final check requires the stored value to be exactly unchanged.
        String balance = rows("wallets", "2").get(0).get("money").getAsString();
        try (ActivityController<ParkingPayActivity> c = Robolectric.buildActivity(ParkingPayActivity.class).setup()) {
            RecyclerView current = c.get().findViewById(R.id.rv_current);
            Backend.await(() -> current.getAdapter().getItemCount() == 1 + 1); // +1: the footer row
            try (ActivityController<ParkingPayDetailActivity> d = detail(c.get(), R.id.rv_current)) {
                d.get().findViewById(R.id.tv_go_pay).performClick(); // Alipay is the default way
                // The Alipay attempt must end with the failure toast before the balance is tried.
                Backend.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
                ShadowLooper.idleMainLooper();
                // Switches to the balance; the idles around this tap let each tap on the screen
                // register.
                d.get().findViewById(R.id.ll_yue).performClick();
                ShadowLooper.idleMainLooper();
                d.get().findViewById(R.id.tv_go_pay).performClick();
                Backend.await(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
                // After the refusal no result screen is started.
                assertNull(shadowOf(d.get()).getNextStartedActivity());
            }
        }
        // Record state 1 remains after both attempts, so the fee stays unpaid.
        assertEquals(1, rows("parking_records", "2").get(0).get("state").getAsInt());
        assertEquals(balance, rows("wallets", "2").get(0).get("money").getAsString());
    }

    /** The records screen lists the user's finished stays, bills in arrears among them. */
    @Test
    public void recordsListFinishedStays() {
        logIn(1);
        // The expected rows are all of the user's arrears plus the records in state 2. For
        // example, 2 arrears and 3 such records give 5 rows, and the footer makes 6.
        int finished = rows("arrears", "1").size();
        for (JsonObject r : rows("parking_records", "1")) {
            finished += r.get("state").getAsInt() == 2 ? 1 : 0;
        }
        // Copied into a final local so the lambda below can capture it.
        int expected = finished;
        try (ActivityController<ParkingRecordActivity> c = Robolectric.buildActivity(ParkingRecordActivity.class).setup()) {
            RecyclerView rv = c.get().findViewById(R.id.rv);
            Backend.await(() -> rv.getAdapter().getItemCount() == expected + 1); // +1: the footer row
        }
    }
}

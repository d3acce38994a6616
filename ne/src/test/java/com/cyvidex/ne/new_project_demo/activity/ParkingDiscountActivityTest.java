/*
 * Drives the parking discount purchase from start to finish in Robolectric. A local user is saved,
 * the car and lot pickers the screen starts for a result are stepped through, the package screen
 * is opened and paid from the balance, and then the store's wallets and parking_rents tables are
 * checked. The static helpers are package-visible, and ParkingPayActivityTest imports layout and
 * logIn from here. Because forResult takes the next start queued on the shadow, its calls must
 * follow the order in which the screen starts its pickers.
 */
package com.cyvidex.ne.new_project_demo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyvidex.ne.new_project_demo.Backend;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.dao.LocalUserModelDao;
import com.cyvidex.ne.new_project_demo.dialog.PayDialog;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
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

@RunWith(RobolectricTestRunner.class)
public class ParkingDiscountActivityTest {

    /** Runs what the clicks left queued (ButterKnife enables clicks again from the looper). */
    @After
    public void idle() {
        ShadowLooper.idleMainLooper();
    }

    /**
     * Saves a LocalUserModel that has only the id set. The screens read it as the logged-in user,
     * so it must run before any activity is built.
     */
    static void logIn(int userId) {
        LocalUserModel user = new LocalUserModel();
        user.setUser_id(userId);
        LocalUserModelDao.insertModel(user);
    }

    static void layout(RecyclerView rv) {
        // A measure spec of 0 is UNSPECIFIED with size 0, and layout then gives fixed 1080×2000
        // bounds. Without a layout the list binds no view holders, and
        // findViewHolderForAdapterPosition returns null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 2000);
    }

    static void clickItem(RecyclerView rv, int position) {
        layout(rv);
        // The position must be among the rows bound inside the 2000-pixel height; otherwise the
        // holder is null and the call throws.
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Starts the screen that the activity started for a result, lets the step run, and hands its result back. */
    interface Step<T extends Activity> {
        void run(T screen);
    }

    /**
     * Takes the next activity started for a result and asserts it is of the expected type. It then
     * builds that activity from the same intent, runs the step on it, and feeds its result code
     * and intent back to the caller through receiveResult, which calls the caller's
     * onActivityResult. The built screen is closed when the try block ends.
     */
    static <T extends Activity> void forResult(Activity from, Class<T> type, Step<T> step) {
        Intent started = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(type.getName(), started.getComponent().getClassName());
        try (ActivityController<T> c = Robolectric.buildActivity(type, started).setup()) {
            step.run(c.get());
            // The result is read only after the step has run, so any setResult caused by the
            // step's clicks is what the caller receives.
            shadowOf(from).receiveResult(started, shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
        }
    }

    static PayDialog payDialog(AppCompatActivity a) {
        // Returns the first PayDialog among the support fragments, or null before it is added.
        // Callers await a non-null result for that reason.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof PayDialog) {
                return (PayDialog) f;
            }
        }
        return null;
    }

    private static JsonObject row(String table, String field, String value) {
        // Linear scan of one store table that returns the first row whose field, read as a string,
        // equals value, or null when no row matches.
        for (JsonElement e : Backend.SERVER.store().ne().getAsJsonArray(table)) {
            if (value.equals(e.getAsJsonObject().get(field).getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A car and a nearby lot are chosen, a package is bought from the balance: the replacement takes the money and the package starts. */
    @Test
    public void buyMonthlyPackageFromBalance() {
        logIn(1);
        // The balance is read before the flow so the final check tests the difference, whatever
        // the seed amount is.
        double before = row("wallets", "user_id", "1").get("money").getAsDouble();
        try (ActivityController<ParkingDiscountActivity> c = Robolectric.buildActivity(ParkingDiscountActivity.class).setup()) {
            ParkingDiscountActivity a = c.get();
            // the package the user holds already shows in the banner
            Backend.await(() -> a.findViewById(R.id.banner).getVisibility() == View.VISIBLE);

            // Starts CarManageActivity for a result; the picked car comes back through forResult.
            a.findViewById(R.id.rl_car_num).performClick();
            forResult(a, CarManageActivity.class, cars -> {
                RecyclerView rv = cars.findViewById(R.id.rv);
                // User 1 has two cars, and clicking position 1 picks the second, whose plate is
                // asserted below.
                Backend.await(() -> rv.getAdapter().getItemCount() == 2);
                clickItem(rv, 1);
            });
            // (the banner's pages hold a tv_car_num too)
            assertEquals("浙A88888", ((TextView) a.findViewById(R.id.rl_car_num).findViewById(R.id.tv_car_num)).getText().toString());

            // Idles the looper so the next tap is accepted.
            ShadowLooper.idleMainLooper();
            a.findViewById(R.id.rl_parking_lot).performClick();
            forResult(a, ParkingDiscountLocationActivity.class, lots -> {
                RecyclerView rv = lots.findViewById(R.id.rv_nearby);
                // the lots near the default position that sell monthly packages (+1: the footer row)
                Backend.await(() -> rv.getAdapter().getItemCount() == 3 + 1);
                clickItem(rv, 0);
            });
            // The first nearby lot is the one later expected as parkinglot_id 1 in the rent row.
            assertEquals("西湖文化广场停车场", ((TextView) a.findViewById(R.id.tv_parking_lot)).getText().toString());
            // The bottom bar is expected to show once both a car and a lot are set.
            assertEquals(View.VISIBLE, a.findViewById(R.id.rl_bottom).getVisibility());

            ShadowLooper.idleMainLooper();
            a.findViewById(R.id.tv_go_pay).performClick();
            // The pay button uses a plain start, not a start for a result, so it is read with
            // getNextStartedActivity.
            Intent pkg = shadowOf(a).getNextStartedActivity();
            try (ActivityController<ParkingPackageActivity> p = Robolectric.buildActivity(ParkingPackageActivity.class, pkg).setup()) {
                ParkingPackageActivity pa = p.get();
                RecyclerView rv = pa.findViewById(R.id.rv);
                // The lot offers three packages, and position 1 is the one totalling ￥1100.
                Backend.await(() -> rv.getAdapter().getItemCount() == 3);
                clickItem(rv, 1);
                assertEquals("￥1100", ((TextView) pa.findViewById(R.id.tv_total_price)).getText().toString());
                ShadowLooper.idleMainLooper();
                pa.findViewById(R.id.tv_to_buy).performClick();
                // A non-null view means the dialog has built its layout, so tv_pay can be found in
                // it.
                Backend.await(() -> payDialog(pa) != null && payDialog(pa).getView() != null);
                // the balance is the default way; pay
                payDialog(pa).getView().findViewById(R.id.tv_pay).performClick();
                Backend.await(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
            }
        }
        // Example: a seed balance of 2000.0 must end at 900.0, with a tolerance of 0.001 for
        // double rounding.
        assertEquals(before - 1100, row("wallets", "user_id", "1").get("money").getAsDouble(), 0.001);
        // Finding the rent by the chosen plate shows that the order was made for that car, and the
        // next check shows it was made at the chosen lot.
        JsonObject rent = row("parking_rents", "car_no", "浙A88888");
        assertNotNull(rent);
        assertEquals(1, rent.get("parkinglot_id").getAsInt());
    }

    /** Buying with no package chosen shows the screen's own message and orders nothing. */
    @Test
    public void buyWithoutPackageIsRefused() {
        logIn(1);
        // Opens the package screen directly with the carNum and id extras; with id 7 the list
        // holds two packages and none is selected.
        Intent intent = new Intent().putExtra("carNum", "鲁A12345").putExtra("id", 7);
        try (ActivityController<ParkingPackageActivity> p = Robolectric.buildActivity(ParkingPackageActivity.class, intent).setup()) {
            RecyclerView rv = p.get().findViewById(R.id.rv);
            Backend.await(() -> rv.getAdapter().getItemCount() == 2);
            // The order count is taken after the list has loaded, so only the buy tap can change
            // it.
            int orders = Backend.SERVER.store().ne().getAsJsonArray("parking_orders").size();
            p.get().findViewById(R.id.tv_to_buy).performClick();
            // Checked with no await, so the refusal must happen right inside the click.
            assertEquals("未选择套餐", ShadowToast.getTextOfLatestToast());
            assertEquals(orders, Backend.SERVER.store().ne().getAsJsonArray("parking_orders").size());
        }
    }
}

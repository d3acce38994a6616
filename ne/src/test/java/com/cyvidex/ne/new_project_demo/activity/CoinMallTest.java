/*
 * Drives the gold-coin mall screens against the stub server's seeded tables. The mall page must
 * show the wallet's gold and every goods row. A goods detail page exchanges an item once an
 * address is picked and the dialog is confirmed. The exchange record must page when scrolled, and
 * the rules page must list every rule. The helpers read the server store directly, so each
 * assertion compares a screen with what the server holds, and waits use Backend.await because the
 * screens load asynchronously.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyvidex.ne.new_project_demo.Backend;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.BaseAdapter;
import com.cyvidex.ne.new_project_demo.model.UserAddressActModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import stub.server.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The coin mall: coins and goods, exchanging one for an address, the rules, the exchange record. */
@RunWith(RobolectricTestRunner.class)
public class CoinMallTest {

    /**
     * Finds a goods row by its id, matched as a string, in the server's gold_goods table.
     */
    private static JsonObject goods(String id) {
        return Store.find(Backend.SERVER.store().ne().getAsJsonArray("gold_goods"), "id", id);
    }

    /**
     * Counts the rows the adapter holds, not the views laid out, so the count measures what was
     * loaded, whatever fits on screen.
     */
    private static int rows(RecyclerView rv) {
        return ((BaseAdapter<?>) rv.getAdapter()).getAllDatas().size();
    }

    /**
     * User 1's gold, read anew on each call so that waits see the balance change.
     */
    private static int gold() {
        return WalletTest.wallet(1).get("gold").getAsInt();
    }

    /**
     * Passes the id as the good_id extra and returns the set-up controller, so each caller can
     * close it with try-with-resources.
     */
    private static ActivityController<CoinGoodDetailActivity> detail(String id) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), CoinGoodDetailActivity.class).putExtra("good_id", id);
        return Robolectric.buildActivity(CoinGoodDetailActivity.class, intent).setup();
    }

    @Test
    public void mallShowsTheUsersCoinsAndTheGoods() {
        WalletTest.login(1);
        try (ActivityController<GoldCoinMallActivity> c = Robolectric.buildActivity(GoldCoinMallActivity.class).setup()) {
            TextView tvGold = c.get().findViewById(R.id.tv_gold);
            // The balance label must show exactly the server's gold, as text.
            Backend.await(() -> String.valueOf(gold()).equals(tvGold.getText().toString()));
            RecyclerView rv = c.get().findViewById(R.id.rv);
            // Waits until every goods row on the server has reached the list.
            Backend.await(() -> rows(rv) == Backend.SERVER.store().ne().getAsJsonArray("gold_goods").size());
        }
    }

    @Test
    public void exchangeForTheChosenAddressTakesTheCoins() {
        WalletTest.login(1);
        // Taken before the exchange so the drop in coins and in stock can be checked afterwards.
        int before = gold();
        int stock = goods("1").get("stock").getAsInt();
        try (ActivityController<CoinGoodDetailActivity> c = detail("1")) {
            CoinGoodDetailActivity a = c.get();
            // Both the button and the stock text appear only after the detail loads, so the clicks
            // below wait for them.
            Backend.await(() -> a.findViewById(R.id.btn_redemption).getVisibility() == View.VISIBLE
                    && ((TextView) a.findViewById(R.id.tv_stock)).getText().length() > 0);
            a.findViewById(R.id.tv_location).performClick();
            // Tapping the location starts AddressActivity for a result. The test answers that
            // request itself with an address in the data extra, then idles the main looper so the
            // result is handled before the exchange.
            Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
            assertEquals(AddressActivity.class.getName(), pick.getComponent().getClassName());
            UserAddressActModel.UserAddressData.UserAddress address = new UserAddressActModel.UserAddressData.UserAddress();
            address.setId("7");
            address.setName("张三");
            address.setMobile("13800000001");
            shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("data", address));
            ShadowLooper.idleMainLooper();
            a.findViewById(R.id.btn_redemption).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Backend.await(() -> "兑换成功".equals(WalletTest.toast()));
            // The exchange must take exactly 300 coins and exactly one unit of stock.
            assertEquals(before - 300, gold());
            Backend.await(() -> String.valueOf(stock - 1).equals(((TextView) a.findViewById(R.id.tv_stock)).getText().toString()));
        }
        try (ActivityController<RedemptionRecordActivity> c = Robolectric.buildActivity(RedemptionRecordActivity.class).setup()) {
            RecyclerView rv = c.get().findViewById(R.id.rv);
            // The record screen, opened afterwards, must hold two rows once it has loaded.
            Backend.await(() -> rows(rv) == 2);
        }
    }

    /** The exchange record, scrolled to its end, adds the next page of records, each record once. */
    @Test
    public void recordAddsItsNextPage() {
        WalletTest.login(2);
        JsonArray orders = Backend.SERVER.store().ne().getAsJsonArray("gold_orders");
        List<JsonObject> added = new ArrayList<>();
        // Eleven orders are added: a full first page of ten rows plus one on the second page, as
        // the waits below expect.
        for (int day = 1; day <= 11; day++) { // two pages
            JsonObject r = new JsonObject();
            r.addProperty("id", Store.nextId(orders));
            r.addProperty("user_id", 2);
            r.addProperty("goods_name", "保温杯");
            r.addProperty("goods_image", "/img/gold/cup.png");
            // Each day number fills the %02d slot as two digits, so day 3 gives 03, and every
            // order gets its own create_time.
            r.addProperty("create_time", String.format("2026-11-%02d 10:00:00", day));
            orders.add(r);
            added.add(r);
        }
        try (ActivityController<RedemptionRecordActivity> c = Robolectric.buildActivity(RedemptionRecordActivity.class).setup()) {
            RecyclerView rv = c.get().findViewById(R.id.rv);
            // Scrolling to the last loaded row asks for the next page. Exactly 11 rows then means
            // the second page added the one remaining order and repeated none of the first ten.
            Backend.await(() -> rows(rv) >= 10);
            rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
            Backend.await(() -> rows(rv) > 10);
            assertEquals(11, rows(rv));
        } finally {
            // The added orders are removed even when the test fails, leaving the shared store as
            // it was seeded.
            added.forEach(orders::remove);
        }
    }

    @Test
    public void exchangeNeedsAnAddressAndEnoughCoins() {
        WalletTest.login(1);
        try (ActivityController<CoinGoodDetailActivity> c = detail("1")) {
            CoinGoodDetailActivity a = c.get();
            Backend.await(() -> a.findViewById(R.id.btn_redemption).getVisibility() == View.VISIBLE);
            a.findViewById(R.id.btn_redemption).performClick();
            // Checked without a wait, so the missing address is caught on the click, before any
            // dialog opens.
            assertEquals("请选择收货地址", WalletTest.toast());
        }
        try (ActivityController<CoinGoodDetailActivity> c = detail("3")) {
            TextView notEnough = c.get().findViewById(R.id.btn_coin_dont_enough);
            // Goods 3 is expected to be out of user 1's reach, so its detail shows the not-enough
            // text.
            Backend.await(() -> "金币不足".equals(notEnough.getText().toString()));
        }
    }

    @Test
    public void rulesShowWhatEachGives() {
        // No login is done here, so the rules list must load without a user.
        try (ActivityController<CoinRulesActivity> c = Robolectric.buildActivity(CoinRulesActivity.class).setup()) {
            RecyclerView rv = c.get().findViewById(R.id.rv);
            Backend.await(() -> rows(rv) == Backend.SERVER.store().ne().getAsJsonArray("gold_rules").size());
        }
    }
}

/*
 * Checks the wallet screens against the server's wallets, recharge_orders and bills arrays: the
 * balance shown, a recharge order for the amount chosen, a withdrawal and its refusals, and the
 * order of the bill list. The helpers log a user in, find that user's wallet row, and format its
 * money to two decimals for comparing with screen text. Each test opens its activity in a
 * try-with-resources ActivityController, which closes the controller when the block ends.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvidex.ne.new_project_demo.Backend;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.dao.LocalUserModelDao;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stub.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The wallet: balance, recharge, withdraw, bills, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * Stores the local user record with only the id set; the screens then run as that user.
     */
    static void login(int userId) {
        LocalUserModel model = new LocalUserModel();
        model.setUser_id(userId);
        LocalUserModelDao.insertModel(model);
    }

    /**
     * Finds the user's wallet row by user_id passed as a string, or gives null when there is none.
     */
    static JsonObject wallet(int userId) {
        return Store.find(Backend.SERVER.store().ne().getAsJsonArray("wallets"), "user_id", String.valueOf(userId));
    }

    static String money(int userId) {
        // Two decimals, to compare with the balance text, so 120.5 becomes "120.50".
        return String.format("%.2f", wallet(userId).get("money").getAsDouble());
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void walletShowsTheBalance() {
        login(1);
        try (ActivityController<MyNewWalletActivity> c = Robolectric.buildActivity(MyNewWalletActivity.class).setup()) {
            TextView yue = c.get().findViewById(R.id.tv_yue);
            // Compares against the stored money rather than a fixed figure, so the check holds for
            // any starting balance.
            Backend.await(() -> money(1).equals(yue.getText().toString()));
        }
    }

    @Test
    public void rechargeMakesAnUnpaidOrderOfTheAmountChosen() {
        login(1);
        String before = money(1);
        try (ActivityController<RechargeActivity> c = Robolectric.buildActivity(RechargeActivity.class).setup()) {
            // Selects the 88 option, then idles the looper so the selection is applied before the
            // recharge tap.
            c.get().findViewById(R.id.rl_88).performClick();
            ShadowLooper.idleMainLooper();
            c.get().findViewById(R.id.tv_recharge).performClick();
            // Waits until the server has recorded an order. get(0) is the order made here only if
            // the array had no rows before.
            Backend.await(() -> Backend.SERVER.store().ne().getAsJsonArray("recharge_orders").size() > 0);
            JsonObject order = Backend.SERVER.store().ne().getAsJsonArray("recharge_orders").get(0).getAsJsonObject();
            assertEquals(88.0, order.get("amount").getAsDouble(), 0);
            // The order keeps the chosen amount and the pay type the app sent.
            assertEquals("41", Store.str(order, "pay_type"));
            // the Alipay stand-in pays nothing: the order stays unpaid and the balance as it was
            Backend.await(() -> order.has("pay_type"));
            assertEquals("0", Store.str(order, "state"));
            assertEquals(before, money(1));
        }
    }

    @Test
    public void withdrawToTheBoundAlipayTakesTheAmountFromTheBalance() {
        login(1);
        double before = wallet(1).get("money").getAsDouble();
        try (ActivityController<WithdrawActivity> c = Robolectric.buildActivity(WithdrawActivity.class).setup()) {
            WithdrawActivity a = c.get();
            TextView aliName = a.findViewById(R.id.tv_ali_name);
            TextView canWithdraw = a.findViewById(R.id.tv_can_withdraw);
            // Waits until the screen has loaded both the bound account's name and the withdrawable
            // text, before any input is given.
            Backend.await(() -> "（张三）".equals(aliName.getText().toString()) && canWithdraw.getText().toString().endsWith("0元"));
            a.findViewById(R.id.rl_alipay).performClick();
            ((EditText) a.findViewById(R.id.et_money)).setText("30");
            // Lets the text change be processed before the submit tap reads the amount.
            ShadowLooper.idleMainLooper();
            a.findViewById(R.id.tv_withdraw).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The positive button of the confirm dialog sends the withdrawal, and the success
            // toast marks the server's answer.
            Backend.await(() -> "提现成功".equals(toast()));
            // The stored balance drops by the amount, within 0.001 for double rounding, so 120.00
            // becomes 90.00.
            assertEquals(before - 30, wallet(1).get("money").getAsDouble(), 0.001);
            Backend.await(() -> ("可提现" + money(1) + "元").equals(canWithdraw.getText().toString()));
        }
    }

    @Test
    public void withdrawChecksAmountMethodAndBalance() {
        login(2);
        try (ActivityController<WithdrawActivity> c = Robolectric.buildActivity(WithdrawActivity.class).setup()) {
            WithdrawActivity a = c.get();
            EditText et = a.findViewById(R.id.et_money);
            View submit = a.findViewById(R.id.tv_withdraw);
            submit.performClick();
            assertEquals("请输入提现金额", toast());
            // The empty-amount refusal needs no loaded data. The later checks wait until the
            // balance is shown, because they are made against it.
            Backend.await(() -> ("可提现" + money(2) + "元").equals(((TextView) a.findViewById(R.id.tv_can_withdraw)).getText().toString()));
            et.setText("0.3");
            ShadowLooper.idleMainLooper();
            submit.performClick();
            assertEquals("请选择提现方式", toast());
            et.setText("5");
            ShadowLooper.idleMainLooper();
            submit.performClick();
            assertEquals("余额不足", toast());
        }
    }

    @Test
    public void billsListTheNewestFirst() {
        login(1);
        // Finds user 1's latest deal_date by plain string comparison. That gives the latest date
        // only while all dates share one fixed-width format, and the result stays null when the
        // user has no bills.
        String newest = null;
        for (JsonElement e : Backend.SERVER.store().ne().getAsJsonArray("bills")) {
            JsonObject b = e.getAsJsonObject();
            if ("1".equals(Store.str(b, "user_id")) && (newest == null || Store.str(b, "deal_date").compareTo(newest) > 0)) {
                newest = Store.str(b, "deal_date");
            }
        }
        String first = newest;
        try (ActivityController<BillsActivity> c = Robolectric.buildActivity(BillsActivity.class).setup()) {
            RecyclerView rv = c.get().findViewById(R.id.mv);
            // Waits for at least two bills, so the check on which one comes first has something to
            // compare.
            Backend.await(() -> rv.getAdapter().getItemCount() > 1);
            rv.measure(0, 0);
            rv.layout(0, 0, 1080, 2000);
            TextView date = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_date);
            assertTrue(date.getText().toString().equals(first));
        }
    }
}

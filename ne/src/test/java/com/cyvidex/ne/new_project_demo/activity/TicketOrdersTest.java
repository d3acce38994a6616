/*
 * Covers the life of a ticket order against the server's store as user 1. Each test first creates
 * a fresh unpaid order through CommonInterface.addTicketOrder. It then either pays from the wallet
 * and asks for a refund, takes the alipay path and cancels, or tries to pay with too small a
 * balance. The tests poll fields such as pay_status and order_status on the store's own JSON
 * objects, which the server updates. The balance test restores the wallet so later arithmetic on
 * the same wallet holds.
 */
package com.cyvidex.ne.new_project_demo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import com.cyvidex.ne.new_project_demo.Backend;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.dao.LocalUserModelDao;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.BaseActModel;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.google.gson.JsonObject;
import com.raltedex.library.adapter.http.model.SDResponse;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import stub.server.Store;

/** My orders: pay by wallet balance, refund, cancel; Alipay leaves the order unpaid. */
@RunWith(RobolectricTestRunner.class)
public class TicketOrdersTest {

    static {
        // the app's Urls read the server's address once, when first used
        Backend.SERVER.url();
    }

    /**
     * The local user row is what makes the screens treat user 1 as logged in.
     */
    @Before
    public void login() {
        LocalUserModel user = new LocalUserModel();
        user.setUser_id(1);
        user.setMobile("13800000001");
        LocalUserModelDao.insertModel(user);
    }

    /** A new unpaid order of two 西湖 tickets for today, made as the order form makes it. */
    private static JsonObject newOrder() {
        // The one-element array lets the anonymous callback hand the new id back; 0 means no
        // answer yet, which the wait below relies on.
        final int[] id = {0};
        CommonInterface.addTicketOrder(2, 110, 2, 1, "1", 16, 106, new SimpleDateFormat("yyyy-MM-dd").format(new Date()), 5,
                new AppRequestCallback<BaseActModel>() {
                    @Override
                    protected void onSuccess(SDResponse resp) {
                        try {
                            // The new order's id is read from data.res in the response body; a
                            // malformed body fails the test at once instead of leaving the wait to
                            // time out.
                            id[0] = new JSONObject(resp.getResult()).getJSONObject("data").getInt("res");
                        } catch (org.json.JSONException e) {
                            throw new AssertionError(e);
                        }
                    }
                });
        Backend.await(() -> id[0] > 0);
        // Later assertions poll fields of this returned object to see the server's status changes.
        return Store.find(Backend.SERVER.store().ne().getAsJsonArray("ticket_orders"), "id", String.valueOf(id[0]));
    }

    /**
     * The detail is opened by the integer order_id, and the wait lasts until either the pay or the
     * refund button shows, whichever state the order is in.
     */
    private static TicketOrderDetailActivity detail(JsonObject order) {
        TicketOrderDetailActivity a = Robolectric.buildActivity(TicketOrderDetailActivity.class,
                new Intent().putExtra("order_id", order.get("id").getAsInt())).setup().get();
        Backend.await(() -> a.findViewById(R.id.tv_pay).isShown() || a.findViewById(R.id.tv_apply).isShown());
        return a;
    }

    private static BigDecimal money() {
        // setScale(2) makes assertEquals work, because BigDecimal equality counts scale: 500 and
        // 500.00 are not equal, but after setScale both read 500.00.
        return Store.find(Backend.SERVER.store().ne().getAsJsonArray("wallets"), "user_id", "1").get("money").getAsBigDecimal().setScale(2);
    }

    /** The unpaid order in the list, paid from the balance on its detail, then a refund asked. */
    @Test
    public void payByBalanceThenRefund() {
        JsonObject order = newOrder();
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        RecyclerView rv = orders.findViewById(R.id.rv);
        Backend.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        // The wait above only ensures the list has a row; row 0 is the one opened.
        TicketsTest.row(rv, 0).performClick();
        TicketOrderDetailActivity a = TicketsTest.next(orders, TicketOrderDetailActivity.class);
        Backend.await(() -> a.findViewById(R.id.tv_pay).isShown());
        // The balance is read after the detail has loaded and before paying.
        BigDecimal before = money();

        a.findViewById(R.id.tv_pay).performClick();
        ShadowLooper.idleMainLooper();
        // Choosing rl_ye and then the dialog's own tv_pay pays from the wallet.
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_ye).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay).performClick();
        Backend.await(() -> order.get("pay_status").getAsInt() == 1);
        // The order total is 110.00, so a balance of 500.00 before leaves 390.00.
        assertEquals(before.subtract(new BigDecimal("110.00")), money());
        Backend.await(() -> a.findViewById(R.id.tv_apply).isShown());
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());

        // Drains main-thread work left by the payment before tapping refund.
        ShadowLooper.idleMainLooper();
        a.findViewById(R.id.tv_apply).performClick();
        RefundActivity refund = TicketsTest.next(a, RefundActivity.class);
        Backend.await(() -> ((RecyclerView) refund.findViewById(R.id.rv)).getAdapter().getItemCount() > 0);
        // The refund is submitted through unnamed_7f0903c5 once the refund screen's list has rows.
        refund.findViewById(R.id.unnamed_7f0903c5).performClick();
        Backend.await(refund::isFinishing);
        assertEquals(6, order.get("order_status").getAsInt());
    }

    /** Alipay answers unpaid: the order stays to pay; then it is cancelled. */
    @Test
    public void alipayStaysUnpaidThenCancel() {
        JsonObject order = newOrder();
        TicketOrderDetailActivity a = detail(order);
        a.findViewById(R.id.tv_pay).performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_alipay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay).performClick();
        // The pay dialog closing shows the payment attempt has returned.
        Backend.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Backend.frames keeps the decor view running a while longer, so a late change to
        // pay_status would still be caught by the assertion.
        Backend.frames(a.getWindow().getDecorView(), 500);
        assertEquals(0, order.get("pay_status").getAsInt());

        ShadowLooper.idleMainLooper();
        a.findViewById(R.id.tv_cancel).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.await(a::isFinishing);
        assertEquals(4, order.get("order_status").getAsInt());
    }

    /** A balance too small: the server's message, the order unpaid. */
    @Test
    public void balanceTooSmall() {
        JsonObject order = newOrder();
        // The wallet's money is saved as a string and then set to 1.0, far below the 110 order
        // total.
        JsonObject user = Store.find(Backend.SERVER.store().ne().getAsJsonArray("wallets"), "user_id", "1");
        String money = Store.str(user, "money");
        user.addProperty("money", 1.0);
        try {
            TicketOrderDetailActivity a = detail(order);
            a.findViewById(R.id.tv_pay).performClick();
            ShadowLooper.idleMainLooper();
            ShadowDialog.getLatestDialog().findViewById(R.id.rl_ye).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay).performClick();
            Backend.await(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(0, order.get("pay_status").getAsInt());
            // After the refusal the pay dialog is still open.
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // Restoring in finally resets the shared wallet even when an assertion fails.
            user.addProperty("money", Double.parseDouble(money));
        }
    }
}

/*
 * Walks the scenic-spot ticket screens as user 1 against the server's data. It covers the nature
 * category list, a spot's detail and the name search, a detail request for an unknown id, booking
 * two tickets for a stored visitor, and the visitor form's checks. Its package-level helpers
 * follow started activities, lay out lists to reach rows, read labels, wait out the fast-click
 * gate and find views in the latest dialog; TicketOrdersTest also calls some of them.
 */
package com.cyvidex.ne.new_project_demo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvidex.ne.new_project_demo.Backend;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.dao.LocalUserModelDao;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stub.server.Store;

/** Tickets: browse scenic spots, book tickets for a visitor (the location stand-in is in 杭州). */
@RunWith(RobolectricTestRunner.class)
public class TicketsTest {

    static {
        // the app's Urls read the server's address once, when first used
        Backend.SERVER.url();
    }

    @Before
    public void login() {
        LocalUserModel user = new LocalUserModel();
        user.setUser_id(1);
        user.setMobile("13800000001");
        LocalUserModelDao.insertModel(user);
    }

    /**
     * Takes the intent the activity started, checks its target class and builds that activity from
     * the same intent so its extras arrive. If nothing was started, the null intent throws
     * NullPointerException.
     */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lays the list out and gives the row at position. */
    static View row(RecyclerView rv, int position) {
        // The list is measured exactly 1080 wide and at most 4000 high. A RecyclerView binds
        // holders only for rows that fit, so a position beyond those 4000 pixels yields a null
        // holder and the next line throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** 自然风光 of the city, a spot's detail with its tickets, and a search by name. */
    @Test
    public void browseFilterAndSearch() {
        TicketActivity home = Robolectric.buildActivity(TicketActivity.class).setup().get();
        home.findViewById(R.id.ll_nature).performClick();
        TicketListActivity list = next(home, TicketListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv);
        // row is called inside the wait because the adapter can report items before the row's
        // views are bound.
        Backend.await(() -> rv.getAdapter().getItemCount() > 0 && row(rv, 0).findViewById(R.id.tv_title) != null);
        assertEquals("西湖游船", text(row(rv, 0), R.id.tv_title));

        row(rv, 0).performClick();
        TicketDetailActivity detail = next(list, TicketDetailActivity.class);
        // tvName is read as a field of the activity, so the wait ends when the detail request has
        // filled it.
        Backend.await(() -> detail.tvName.getText().toString().equals("西湖游船"));
        assertEquals("[成人票]  西湖环湖游船", text(row(detail.findViewById(R.id.rv), 0), R.id.tv_title));

        TicketSearchActivity search = Robolectric.buildActivity(TicketSearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_name)).setText("趵突");
        RecyclerView found = search.findViewById(R.id.rv);
        Backend.await(() -> found.getAdapter().getItemCount() > 0 && row(found, 0).findViewById(R.id.tv_title) != null);
        assertEquals("趵突泉", text(row(found, 0), R.id.tv_title));
    }

    /** A spot the server doesn't know: its 景区不存在 answer takes the loading dialog away. */
    @Test
    public void unknownSpotClosesTheLoadingDialog() {
        // Spot id 999 is one the server does not know.
        Robolectric.buildActivity(TicketDetailActivity.class, new Intent().putExtra("id", 999)).setup();
        Backend.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        Backend.answered();
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    /** From a spot's ticket: the visitor on file, two tickets, the order made at the server's price. */
    @Test
    public void bookTwoTickets() {
        TicketDetailActivity detail = Robolectric.buildActivity(TicketDetailActivity.class,
                new Intent().putExtra("id", 5)).setup().get();
        RecyclerView tickets = detail.findViewById(R.id.rv);
        Backend.await(() -> tickets.getAdapter().getItemCount() == 1);
        row(tickets, 0).findViewById(R.id.tv_go).performClick();
        TicketOrderActivity form = next(detail, TicketOrderActivity.class);
        RecyclerView cards = form.findViewById(R.id.rv_id_card);
        // The wait covers both the visitor list and the first total of 55.0, the price of a single
        // ticket.
        Backend.await(() -> cards.getAdapter().getItemCount() > 0 && text(form.getWindow().getDecorView(), R.id.tv_total_price).equals("55.0"));
        row(cards, 0).performClick();
        // view_add raises the count from one ticket to two, so 55.0 becomes 110.0.
        form.findViewById(R.id.view_add).performClick();
        assertEquals("110.0", text(form.getWindow().getDecorView(), R.id.tv_total_price));
        // The earlier taps fall inside the fast-click window, so the test waits it out before
        // submitting.
        pause();
        form.findViewById(R.id.tv_submit).performClick();
        Backend.await(form::isFinishing);

        Intent intent = shadowOf(form).getNextStartedActivity();
        // The order id comes from the started intent's order_id; the -1 default would match no
        // stored order.
        JsonObject order = Store.find(Backend.SERVER.store().ne().getAsJsonArray("ticket_orders"), "id",
                String.valueOf(intent.getIntExtra("order_id", -1)));
        assertEquals("2", Store.str(order, "ticket_num"));
        // The server prices the order itself: two tickets at 55.0 give 110.00.
        assertEquals("110.00", Store.str(order, "menu_price"));
        // The buyer is the visitor in row 0 of the id card list.
        assertEquals("张三", Store.str(order, "idcard_name"));
    }

    /** No buyer picked, an empty visitor form, a wrong ID number: the code's and the server's messages; then a visitor added. */
    @Test
    public void visitorRules() {
        TicketDetailActivity detail = Robolectric.buildActivity(TicketDetailActivity.class,
                new Intent().putExtra("id", 1)).setup().get();
        RecyclerView tickets = detail.findViewById(R.id.rv);
        // Spot 1 offers two tickets, and the first one is booked.
        Backend.await(() -> tickets.getAdapter().getItemCount() == 2);
        row(tickets, 0).findViewById(R.id.tv_go).performClick();
        TicketOrderActivity form = next(detail, TicketOrderActivity.class);
        Backend.await(() -> form.findViewById(R.id.rv_id_card).isShown());
        pause();
        form.findViewById(R.id.tv_submit).performClick();
        // Submitting with no visitor row picked gives this toast.
        assertEquals("请选择购票人", ShadowToast.getTextOfLatestToast());

        pause();
        form.findViewById(R.id.ll_input_info).performClick();
        ShadowLooper.idleMainLooper();
        // findInDialogs reads only the latest dialog, so every lookup must happen while the
        // visitor dialog is the latest one.
        EditText name = findInDialogs(R.id.et_name);
        findInDialogs(R.id.tv_commit).performClick();
        assertEquals("请填写完整", ShadowToast.getTextOfLatestToast());
        name.setText("李四");
        ((EditText) findInDialogs(R.id.et_phone)).setText("13900000002");
        ((EditText) findInDialogs(R.id.et_num)).setText("12345");
        findInDialogs(R.id.tv_commit).performClick();
        // The bad ID number is awaited because the server's answer comes back asynchronously.
        Backend.await(() -> "身份证号码格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) findInDialogs(R.id.et_num)).setText("370102199203034321");
        findInDialogs(R.id.tv_commit).performClick();
        Backend.await(() -> form.tvName.getText().toString().equals("李四"));
        // The new visitor is stored under the card number that was typed.
        assertEquals("李四", Store.str(Store.find(Backend.SERVER.store().ne().getAsJsonArray("id_cards"), "card_num", "370102199203034321"), "name"));
    }

    /** Utils.isFastClick lets a gated tap through only 500 ms after the last one. */
    static void pause() {
        ShadowLooper.idleMainLooper();
        try {
            // Sleeping 600 ms leaves a 100 ms margin over the 500 ms gate.
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @SuppressWarnings("unchecked")
    static <V extends View> V findInDialogs(int id) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return (V) d.findViewById(id);
    }
}

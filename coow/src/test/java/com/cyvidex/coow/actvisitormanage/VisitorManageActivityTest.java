/*
 * Tests visitor handling for a signed-in user: the visit list and its count, then the requests
 * screen, where a waiting request is agreed to through a confirmation dialog. settle advances the
 * main looper three seconds and then waits; it runs after each step that refreshes a list.
 * requestsTo seeds bookings straight into the stub server's visitBookings table. agreeToTheFirst
 * clicks the first waiting row's submit and confirms, so the paging test and the failure test
 * share one path.
 */
package com.cyvidex.coow.actvisitormanage;

import static com.cyvidex.coow.testing.Ui.findText;
import static com.cyvidex.coow.testing.Ui.idle;
import static com.cyvidex.coow.testing.Ui.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonParser;
import com.cyvidex.coow.dbmodel.CurrentCommunityModel;
import com.cyvidex.coow.dbmodel.UserDbModel;
import com.cyvidex.coow.myvisitor.MyVisitorActivity;
import com.cyvidex.mss.R;
import com.orm.SugarRecord;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stub.server.Store;
import stub.server.StubServer;

/** The user's valid visits in his community, then a visitor's request to him agreed to. */
@RunWith(RobolectricTestRunner.class)
public class VisitorManageActivityTest {

    @BeforeClass
    public static void server() {
        System.setProperty("mss.server.url", StubServer.shared().url());
    }

    /** The pull-to-refresh lists load after their refresh animation. */
    private static void settle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        idle();
    }

    @Test
    public void visitsThenARequestAgreedTo() throws Exception {
        UserDbModel user = new UserDbModel();
        user.setUser_id("U1");
        SugarRecord.save(user);
        CurrentCommunityModel community = new CurrentCommunityModel();
        community.setIc_partner_id("11");
        SugarRecord.save(community);

        VisitorManageActivity manage = Robolectric.setupActivity(VisitorManageActivity.class);
        idle();
        RecyclerView rv = manage.findViewById(R.id.rv);
        int shown = ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
        // The count label must equal the number of rows the adapter holds, whatever that number
        // is.
        assertEquals(String.valueOf(shown), ((TextView) manage.findViewById(R.id.tv_number)).getText().toString());
        layout(manage.getWindow().getDecorView());
        assertNotNull(findText(rv, "王五"));
        assertNull(findText(rv, "钱八")); // refused: no visit

        // btn_myvisitor starts MyVisitorActivity, which is built below from the captured intent.
        manage.findViewById(R.id.btn_myvisitor).performClick();
        MyVisitorActivity mine = Robolectric.buildActivity(MyVisitorActivity.class,
                shadowOf(manage).getNextStartedActivity()).setup().get();
        settle();
        layout(mine.getWindow().getDecorView());
        assertEquals("待确认(1)", ((TextView) mine.findViewById(R.id.tv_tag_wait_handle)).getText().toString());
        // Child 0 of the pager is taken as the waiting page; the test reads and clicks inside it
        // directly.
        View waiting = ((ViewPager) mine.findViewById(R.id.vp)).getChildAt(0);
        assertNotNull(findText(waiting, "李四"));
        waiting.findViewById(R.id.tv_submit).performClick();
        // The confirmation is an AppCompat AlertDialog. Its message is read from the platform
        // message id before the positive button is pressed.
        androidx.appcompat.app.AlertDialog ask = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定要同意当前申请？", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the agree request and the refresh after it finish; the waiting count then drops
        // from 1 to 0 and the agreed count rises to 1.
        settle();
        layout(mine.getWindow().getDecorView());
        assertEquals("待确认(0)", ((TextView) mine.findViewById(R.id.tv_tag_wait_handle)).getText().toString());
        assertEquals("已同意(1)", ((TextView) mine.findViewById(R.id.tv_tag_handling)).getText().toString());
        assertNull(findText(waiting, "李四"));
    }

    /** The user signed in as user, with n visitors' requests to him waiting. */
    private static MyVisitorActivity requestsTo(String user, int n) throws InterruptedException {
        for (int i = 0; i < n; i++) {
            // Each booking gets icId user-i, verifyStatus 0 and minute 10 + i, so n = 21 gives
            // minutes 10 to 30 and n above 49 would give a minute of 60 or more. user is pasted
            // into the JSON text as is, so it must not contain a quote.
            Store.table(StubServer.shared().store().co(), "visitBookings").add(JsonParser.parseString("{\"icId\": \"" + user + "-" + i
                    + "\", \"userId\": \"" + user + "\", \"type\": \"1\", \"verifyStatus\": \"0\", \"visitPurpose\": \"0\", \"createTime\": \"2026-11-01 08:" + (10 + i)
                    + "\", \"persons\": [{\"name\": \"访客" + i + "\", \"sex\": \"0\", \"tel\": \"13900000000\", \"isEntourage\": \"0\"}]}"));
        }
        UserDbModel me = new UserDbModel();
        me.setUser_id(user);
        // The user row is saved before the screen starts, so the screen loads that user's
        // requests.
        SugarRecord.save(me);
        MyVisitorActivity mine = Robolectric.setupActivity(MyVisitorActivity.class);
        settle();
        layout(mine.getWindow().getDecorView());
        return mine;
    }

    private static void agreeToTheFirst(View waiting) throws InterruptedException {
        waiting.findViewById(R.id.tv_submit).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    @Test
    public void agreeingAfterTheSecondPageShowsTheFirstPageOnce() throws Exception {
        // U30 gets 21 waiting requests, more than the first load shows, since loading more is
        // needed to reach all 21.
        MyVisitorActivity mine = requestsTo("U30", 21);
        View waiting = ((ViewPager) mine.findViewById(R.id.vp)).getChildAt(0);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) ((RecyclerView) waiting.findViewById(R.id.recycle_recordlist)).getAdapter();
        ((SmartRefreshLayout) waiting.findViewById(R.id.srlll)).autoLoadMore();
        settle();
        assertEquals(21, rows.getData().size());
        layout(mine.getWindow().getDecorView());
        agreeToTheFirst(waiting);
        // Agreeing reloads from the first page: 21 − 1 leaves 20 requests, each shown once,
        // whereas appending a reloaded first page to the 21 rows would have given 41.
        assertEquals(20, rows.getData().size());
    }

    @Test
    public void aFailedAgreeKeepsTheRequests() throws Exception {
        MyVisitorActivity mine = requestsTo("U31", 1);
        View waiting = ((ViewPager) mine.findViewById(R.id.vp)).getChildAt(0);
        System.setProperty("mss.server.url", "http://127.0.0.1:1"); // nothing answers there
        // The agree request fails at the dead address; finally restores the URL even if a step
        // throws.
        try {
            agreeToTheFirst(waiting);
        } finally {
            System.setProperty("mss.server.url", StubServer.shared().url());
        }
        layout(mine.getWindow().getDecorView());
        // The request whose agreement failed must still be listed.
        assertNotNull(findText(waiting, "访客0"));
    }
}

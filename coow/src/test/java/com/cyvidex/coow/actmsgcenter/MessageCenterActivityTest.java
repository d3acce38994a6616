/*
 * Tests the message centre and its audit-notice list against the stub server, with a user and
 * community saved locally. The first test reads the unread count and opens the audit notices. It
 * taps one application, then brings the centre back to the front so it reloads and shows one fewer
 * unread. Finally it clears all unread. The second test fires the pull-to-refresh listener
 * directly and checks that the spinner stops once the reload ends.
 */
package com.cyvidex.coow.actmsgcenter;

import static com.cyvidex.coow.testing.Ui.idle;
import static com.cyvidex.coow.testing.Ui.layout;
import static com.cyvidex.coow.testing.Ui.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyvidex.coow.actmsgauditnotice.MsgAuditNoticeActivity;
import com.cyvidex.coow.actrerent.RerentActivity;
import com.cyvidex.coow.dbmodel.CurrentCommunityModel;
import com.cyvidex.coow.dbmodel.UserDbModel;
import com.cyvidex.mss.R;
import com.orm.SugarRecord;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import stub.server.StubServer;

/** The message centre (no route reaches it): its counts, an audit notice opened and read, and clearing the unread. */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterActivityTest {

    @BeforeClass
    public static void server() {
        System.setProperty("mss.server.url", StubServer.shared().url());
    }

    /**
     * Reads the count from text of the form "5条...": the digits before the first 条 are parsed.
     * Text without 条 makes indexOf return -1, and substring then throws.
     */
    private static int unread(MessageCenterActivity a) {
        String s = ((TextView) a.findViewById(R.id.tvUnreadMsgNum)).getText().toString();
        return Integer.parseInt(s.substring(0, s.indexOf('条')));
    }

    private static void signIn() {
        UserDbModel user = new UserDbModel();
        user.setUser_id("U1");
        SugarRecord.save(user);
        CurrentCommunityModel community = new CurrentCommunityModel();
        community.setIc_partner_id("11");
        SugarRecord.save(community);
    }

    @Test
    public void auditNoticeOpensTheApplicationAndIsRead() throws Exception {
        signIn();

        // The controller is closed when the block ends, after all the checks on the centre.
        try (ActivityController<MessageCenterActivity> c = Robolectric.buildActivity(MessageCenterActivity.class).setup()) {
            idle();
            MessageCenterActivity centre = c.get();
            // Kept as the baseline that the later unread check compares against.
            int before = unread(centre);
            // the community's ended vote, and the decided application for the user's own house
            assertEquals("维修基金使用申请：外墙修缮", ((TextView) centre.findViewById(R.id.tvMsgContent1)).getText().toString());
            assertEquals(View.VISIBLE, centre.findViewById(R.id.tvMsgUnRead3).getVisibility());

            // clReview leads to the audit notices. The intent its click starts is used as it is to
            // build that screen.
            centre.findViewById(R.id.clReview).performClick();
            Intent next = shadowOf(centre).getNextStartedActivity();
            MsgAuditNoticeActivity audit = Robolectric.buildActivity(MsgAuditNoticeActivity.class, next).setup().get();
            idle();
            layout(audit.getWindow().getDecorView());
            tapRow(audit.findViewById(R.id.rv), "住户申请：赵强");
            Intent opened = shadowOf(audit).getNextStartedActivity();
            assertEquals(RerentActivity.class.getName(), opened.getComponent().getClassName());
            // HA1 is the tapped application's id, passed on as the icId extra.
            assertEquals("HA1", opened.getStringExtra("icId"));
            idle();

            // Pausing and resuming the centre makes it load again, so the notice just opened is no
            // longer counted as unread.
            c.pause().resume();
            idle();
            assertEquals(before - 1, unread(centre));

            centre.findViewById(R.id.viewClearUnreadMsg).performClick();
            idle();
            assertEquals(0, unread(centre));
            assertEquals(View.GONE, centre.findViewById(R.id.viewClearUnreadMsg).getVisibility());
        }
    }

    /** A pull on the audit notices loads them again, and the spinner stops. */
    @Test
    public void auditNoticesPulledDownLoadAgain() throws Exception {
        signIn();
        MsgAuditNoticeActivity audit = Robolectric.buildActivity(MsgAuditNoticeActivity.class).setup().get();
        idle();
        SwipeRefreshLayout srl = audit.findViewById(R.id.srl);
        srl.setRefreshing(true);
        // The listener sits in the private mListener field and is read by reflection to fire
        // onRefresh as a pull would. setRefreshing(true) above only shows the spinner and does not
        // call it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(srl)).onRefresh();
        idle();
        assertFalse(srl.isRefreshing());
    }
}

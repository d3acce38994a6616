/*
 * Checks voting on a vote screen built from an icId extra, for a user U1 saved fresh before each
 * test. A local idle runs the main looper until ApiClient reports no request in flight, so each
 * check reads text that the server replies have set.
 */
package com.cyvidex.coow.actvotedetail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.cyvidex.coow.base.ApiClient;
import com.cyvidex.coow.dbmodel.UserDbModel;
import com.cyvidex.mss.R;
import com.orm.SugarRecord;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stub.server.StubServer;

/** Voting on a public-opinion vote: the user's choice is counted and shown. */
@RunWith(RobolectricTestRunner.class)
public class VoteDetailActivityTest {

    @BeforeClass
    public static void server() {
        System.setProperty("mss.server.url", StubServer.shared().url());
    }

    @Before
    public void signIn() {
        // Deletes every user first, so U1 is the only one saved.
        SugarRecord.deleteAll(UserDbModel.class);
        UserDbModel user = new UserDbModel();
        user.setUser_id("U1");
        user.setUser_name("张三");
        user.setAccount("13800000001");
        SugarRecord.save(user);
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        // Polls at most 2000 times at 5 ms, so it gives up after about 10 seconds and lets the
        // checks fail rather than hang; the last idle runs the handlers of the final reply.
        for (int i = 0; i < 2000 && ApiClient.inFlight() > 0; i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(ActivityController<?> c, int id) {
        return ((TextView) c.get().findViewById(id)).getText().toString();
    }

    @Test
    public void agreeIsCountedAndShown() throws Exception {
        Intent intent = new Intent().putExtra("icId", "V1");
        try (ActivityController<VoteDetailActivity> c = Robolectric.buildActivity(VoteDetailActivity.class, intent).setup()) {
            idle();
            assertEquals("小区是否增设充电桩", text(c, R.id.tvVoteTitle));
            assertEquals("36参与", text(c, R.id.tvJoinNum));
            c.get().findViewById(R.id.btn_agree).performClick();
            idle();
            // A second wait covers a request started during the first wait's last idle pass, which
            // its loop never saw.
            idle();
            // 24 + 1 of 37
            assertEquals("37参与", text(c, R.id.tvJoinNum));
            // 25 of 37 is about 67.6%, so the expected 67% means the share is cut down, not
            // rounded.
            assertEquals("67% 赞同", text(c, R.id.tvAgreePercent));
            assertEquals("【赞同】", text(c, R.id.tvMyChose));
        }
    }

    /** A vote that has ended shows the community's handling of it instead of the vote buttons. */
    @Test
    public void endedVoteShowsItsHandling() throws Exception {
        Intent intent = new Intent().putExtra("icId", "V2");
        try (ActivityController<VoteDetailActivity> c = Robolectric.buildActivity(VoteDetailActivity.class, intent).setup()) {
            idle();
            assertEquals("同意率超过三分之二，外墙修缮已于12月开工。", text(c, R.id.tvHandleResult));
            // INVISIBLE, not GONE, so clRestTime keeps its space on the ended vote.
            assertEquals(android.view.View.INVISIBLE, c.get().findViewById(R.id.clRestTime).getVisibility());
        }
    }
}

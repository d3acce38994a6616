/*
 * Checks the vote centre for a user signed in at a community. The open tab and the ended tab each
 * list a vote whose row opens the vote detail with its icId, and another community's vote is not
 * shown. opened taps a row by its title, checks the started screen and returns the extra.
 */
package com.cyvidex.coow.actvotecenter;

import static com.cyvidex.coow.testing.Ui.findText;
import static com.cyvidex.coow.testing.Ui.idle;
import static com.cyvidex.coow.testing.Ui.layout;
import static com.cyvidex.coow.testing.Ui.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.cyvidex.coow.actvotedetail.VoteDetailActivity;
import com.cyvidex.coow.testing.Ui;
import com.cyvidex.mss.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.StubServer;

/** The vote centre: its tabs list the current community's open and ended votes, and a row opens its vote. */
@RunWith(RobolectricTestRunner.class)
public class VoteCenterActivityTest {

    @BeforeClass
    public static void server() {
        System.setProperty("mss.server.url", StubServer.shared().url());
    }

    private static String opened(VoteCenterActivity center, String title) {
        // Searches the whole window for the title, so the row must be laid out on the tab being
        // shown.
        tapRow(center.getWindow().getDecorView(), title);
        Intent intent = shadowOf(center).getNextStartedActivity();
        assertEquals(VoteDetailActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("icId");
    }

    @Test
    public void tabsListTheCommunitysOpenAndEndedVotes() throws Exception {
        Ui.signInAtCommunity();
        VoteCenterActivity center = Robolectric.setupActivity(VoteCenterActivity.class);
        idle();
        View root = center.getWindow().getDecorView();
        layout(root);
        assertEquals("V1", opened(center, "小区是否增设充电桩"));
        // Switching to the ended tab needs a new layout before its rows can be found by text.
        center.findViewById(R.id.tvVoteFinished).performClick();
        layout(root);
        assertEquals("V2", opened(center, "维修基金使用申请：外墙修缮"));
        // Checked while the ended tab is showing, after both tabs have been seen.
        assertNull("another community's vote", findText(root, "翠湖社区绿化方案评选"));
    }
}

/*
 * Robolectric tests of owners' opinions on a vote's detail screen. They use a stub server started
 * just for this class, which is swapped back to the shared one afterwards. Before each test, U1 is
 * saved as the signed-in user. root() idles, lays the window out at 1080×1920 so list rows get
 * bound, idles again and returns the decor view for text lookups. The first test votes on V1,
 * checks that a blank opinion is refused, sends one and likes then unlikes it. The other two open
 * ended vote V2's owners' opinions; the last reloads them while the server is unreachable.
 */
package com.cyvidex.coow.fragvotecomment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.cyvidex.coow.actownerideas.OwnerIdeasActivity;
import com.cyvidex.coow.actvotedetail.VoteDetailActivity;
import com.cyvidex.coow.dbmodel.UserDbModel;
import com.cyvidex.coow.testing.Ui;
import com.cyvidex.mss.R;
import com.orm.SugarRecord;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stub.server.Store;
import stub.server.StubServer;

/** The owners' opinions on a vote: sending one's own, liking and unliking, and reading them after the vote ended. */
@RunWith(RobolectricTestRunner.class)
public class VoteOpinionsTest {
    /** A server of this class's own: the test votes on V1, which other tests count. */
    private static StubServer server;

    @BeforeClass
    public static void server() {
        // Started and set before any test builds an activity, so every call goes to this class's
        // server.
        server = StubServer.start(0);
        System.setProperty("mss.server.url", server.url());
    }

    @AfterClass
    public static void stop() {
        // Stopped, then the URL is pointed back at the shared server, so later classes in this JVM
        // do not call a stopped one.
        server.stop();
        System.setProperty("mss.server.url", StubServer.shared().url());
    }

    @Before
    public void signIn() {
        UserDbModel user = new UserDbModel();
        user.setUser_id("U1");
        SugarRecord.save(user);
    }

    private static View root(Activity a) throws InterruptedException {
        Ui.idle();
        // The idle before lets server answers arrive. Ui.layout measures and places the decor view
        // exactly at 1080×1920, and the idle after runs what binding posted.
        Ui.layout(a.getWindow().getDecorView());
        Ui.idle();
        return a.getWindow().getDecorView();
    }

    @Test
    public void opinionIsSentThenLikedAndUnliked() throws Exception {
        Activity a = Robolectric.buildActivity(VoteDetailActivity.class, new Intent().putExtra("icId", "V1")).setup().get();
        Ui.idle();
        a.findViewById(R.id.btn_agree).performClick();
        View root = root(a);
        // Voting agree must also close its dialog.
        assertFalse("the voting dialog closes", ShadowDialog.getLatestDialog().isShowing());

        // an empty opinion is not sent
        ((EditText) a.findViewById(R.id.etIdea)).setText("  ");
        a.findViewById(R.id.btnSendIdea).performClick();
        Ui.idle();
        // The comments table still has 1 row, so an opinion of two spaces was refused before it
        // reached the server.
        assertEquals(1, Store.table(server.store().co(), "voteComments").size());

        ((EditText) a.findViewById(R.id.etIdea)).setText("充电桩很需要");
        a.findViewById(R.id.btnSendIdea).performClick();
        root = root(a);
        // The text's parent is taken as the row, which holds the like control.
        View row = (View) Ui.findText(root, "充电桩很需要").getParent();
        row.findViewById(R.id.viewLike).performClick();
        root(a);
        // One tap makes the like count "1"; a second tap brings it back to "0".
        assertEquals("1", Ui.findText(row, "1").getText().toString());
        row.findViewById(R.id.viewLike).performClick();
        root(a);
        assertNotNull(Ui.findText(row, "0"));
    }

    @Test
    public void endedVoteShowsTheOwnersOpinions() throws Exception {
        Activity a = Robolectric.buildActivity(VoteDetailActivity.class, new Intent().putExtra("icId", "V2")).setup().get();
        Ui.idle();
        a.findViewById(R.id.btnVoteFinishedIdeals).performClick();
        // The ended-vote button starts the owners' opinions screen; it is built from that intent.
        Intent ideas = shadowOf(a).getNextStartedActivity();
        Activity owners = Robolectric.buildActivity(OwnerIdeasActivity.class, ideas).setup().get();
        View root = root(owners);
        // This text must come from the stub's data for V2 and show once rows are laid out.
        assertNotNull(Ui.findText(root, "外墙脱落很危险，早修早好。"));
    }

    @Test
    public void failedReloadKeepsTheOpinions() throws Exception {
        Activity a = Robolectric.buildActivity(VoteDetailActivity.class, new Intent().putExtra("icId", "V2")).setup().get();
        Ui.idle();
        a.findViewById(R.id.btnVoteFinishedIdeals).performClick();
        OwnerIdeasActivity owners = Robolectric.buildActivity(OwnerIdeasActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        root(owners);
        System.setProperty("mss.server.url", "http://127.0.0.1:1"); // nothing answers there
        try {
            ((VoteCommentFragment) owners.getSupportFragmentManager().getFragments().get(0)).reload();
            assertNotNull(Ui.findText(root(owners), "外墙脱落很危险，早修早好。"));
        } finally {
            // Restored in finally so a failed assertion does not leave later tests on the
            // unreachable URL.
            System.setProperty("mss.server.url", server.url());
        }
    }
}

/*
 * Checks the grid list for a user signed in at a community. After the loads, the list holds two
 * grids. The grid matching the user is marked and expanded with its two workers, and the other
 * grid is collapsed. Tapping the first worker's call control shows a confirmation dialog, and its
 * positive button starts a dial intent. signInAtCommunity runs before the activity is set up,
 * because which grid counts as the user's depends on the stored user.
 */
package com.cyvidex.coow.actgridmemberlist;

import static com.cyvidex.coow.testing.Ui.idle;
import static com.cyvidex.coow.testing.Ui.signInAtCommunity;
import static com.cyvidex.coow.testing.Ui.layout;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvidex.mss.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stub.server.StubServer;

/** The community's grids: the user's own open with its workers, and calling one. */
@RunWith(RobolectricTestRunner.class)
public class GridMemberListActivityTest {

    @BeforeClass
    public static void server() {
        System.setProperty("mss.server.url", StubServer.shared().url());
    }

    @Test
    public void myGridOpenThenCallAWorker() throws Exception {
        signInAtCommunity();

        GridMemberListActivity a = Robolectric.setupActivity(GridMemberListActivity.class);
        // This advances the main looper's clock by two seconds, so work posted with a delay also
        // runs; a plain idle would leave that work queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        idle();
        // findViewHolderForAdapterPosition returns null for rows that were never bound, so the
        // layout pass is needed before rows 0 and 1 are read.
        layout(a.getWindow().getDecorView());
        RecyclerView grids = a.findViewById(R.id.recycle_member);
        assertEquals(2, grids.getAdapter().getItemCount());
        // U1 lives in 1号楼: the first grid is his, shown open
        View mine = grids.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("第一网格", ((TextView) mine.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_isMyGrid).getVisibility());
        RecyclerView workers = mine.findViewById(R.id.recycle_person);
        assertEquals(View.VISIBLE, workers.getVisibility());
        assertEquals(2, workers.getAdapter().getItemCount());
        View other = grids.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.GONE, other.findViewById(R.id.tv_isMyGrid).getVisibility());
        assertEquals(View.GONE, other.findViewById(R.id.recycle_person).getVisibility());

        View leader = workers.findViewHolderForAdapterPosition(0).itemView;
        // The number is shown grouped with spaces, while the dial intent below carries the same
        // digits with no spaces.
        assertEquals("139 0000 1111", ((TextView) leader.findViewById(R.id.tv_phone)).getText().toString());
        leader.findViewById(R.id.tv_callPhone).performClick();
        // getLatestDialog returns the most recently shown dialog. The cast assumes the
        // confirmation is an androidx AlertDialog, and a different dialog type fails here with a
        // ClassCastException.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent dial = shadowOf(a).getNextStartedActivity();
        // ACTION_DIAL only opens the dialer with the number filled in; no call is placed.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900001111", dial.getDataString());
    }
}

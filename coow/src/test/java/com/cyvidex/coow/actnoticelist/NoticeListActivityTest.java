/*
 * Checks the notice list and detail against the stub server for the community with partner id 11.
 * The list holds that community's two published notices. Tapping one passes its id N1 as the icId
 * extra. The detail screen built from that intent shows the notice's title, time and body.
 */
package com.cyvidex.coow.actnoticelist;

import static com.cyvidex.coow.testing.Ui.idle;
import static com.cyvidex.coow.testing.Ui.layout;
import static com.cyvidex.coow.testing.Ui.tapRow;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyvidex.coow.actnoticedetail.NoticeDetailActivity;
import com.cyvidex.coow.dbmodel.CurrentCommunityModel;
import com.cyvidex.mss.R;
import com.orm.SugarRecord;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.StubServer;

/** The current community's published notices, newest first, and one notice in full. */
@RunWith(RobolectricTestRunner.class)
public class NoticeListActivityTest {

    @BeforeClass
    public static void server() {
        System.setProperty("mss.server.url", StubServer.shared().url());
    }

    @Test
    public void noticesOfTheCommunityThenOneInFull() throws Exception {
        CurrentCommunityModel community = new CurrentCommunityModel();
        community.setCommunity_name("阳光花园小区");
        community.setIc_partner_id("11");
        SugarRecord.save(community);

        // Lets the list request and its callback run before the adapter is read.
        NoticeListActivity list = Robolectric.setupActivity(NoticeListActivity.class);
        idle();
        RecyclerView rv = list.findViewById(R.id.rv);
        // the community's two published notices (its draft is left out)
        assertEquals(2, ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size());
        // Layout gives the rows real views so tapRow can find the one carrying the title.
        layout(list.getWindow().getDecorView());
        tapRow(rv, "小区停水通知：周六9:00-12:00");
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals("N1", next.getStringExtra("icId"));

        // Built from the tap's own intent, so the detail screen reads icId exactly as the list
        // sent it.
        NoticeDetailActivity detail = Robolectric.buildActivity(NoticeDetailActivity.class, next).setup().get();
        idle();
        assertEquals("小区停水通知：周六9:00-12:00", ((TextView) detail.findViewById(R.id.tv_notice_title)).getText().toString());
        assertEquals("2026-12-10 09:00", ((TextView) detail.findViewById(R.id.tv_notice_time)).getText().toString());
        assertEquals("因管道检修，周六上午暂停供水。", ((TextView) detail.findViewById(R.id.tv_notice_content)).getText().toString());
    }
}

/*
 * Tests the public-affairs screen and its list and detail screens against the shared stub server,
 * with a current community of partner 11 saved before each test. The main screen shows each
 * section's newest entry on a card. A card or a section header starts the next screen; the test
 * captures that intent and builds the screen from it, so extras such as icId and type pass through
 * unchanged. The last test seeds its own entries to drive a failed and retried page.
 */
package com.cyvidex.coow.actswgk;

import static com.cyvidex.coow.testing.Ui.idle;
import static com.cyvidex.coow.testing.Ui.layout;
import static com.cyvidex.coow.testing.Ui.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyvidex.coow.actswgkdetail.SwgkDetailActivity;
import com.cyvidex.coow.actswgklist.SwgkListActivity;
import com.cyvidex.coow.dbmodel.CurrentCommunityModel;
import com.cyvidex.mss.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.orm.SugarRecord;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stub.server.Store;
import stub.server.StubServer;

/** The affairs made public (党务/村务/财务公开): each section's newest entry on a card, a section's list, an entry in full. */
@RunWith(RobolectricTestRunner.class)
public class SwgkActivityTest {

    @BeforeClass
    public static void server() {
        System.setProperty("mss.server.url", StubServer.shared().url());
    }

    @Before
    public void community() {
        // Saved before every test so each screen finds a current community; the paging test later
        // rewrites the partner id of this same row.
        CurrentCommunityModel community = new CurrentCommunityModel();
        community.setCommunity_name("阳光花园小区");
        community.setIc_partner_id("11");
        SugarRecord.save(community);
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void cardShowsTheNewestEntryAndOpensItUnderItsSection() throws Exception {
        SwgkActivity swgk = Robolectric.setupActivity(SwgkActivity.class);
        // The cards fill from server replies, so idle must return before their text is read.
        idle();
        assertEquals("第四季度党员发展公示", text(swgk, R.id.tvContent1));
        assertEquals("小区停车位重新划线公告", text(swgk, R.id.tvContent2));
        swgk.findViewById(R.id.cv1).performClick();
        Intent next = shadowOf(swgk).getNextStartedActivity();
        // The first card opens the entry with icId VD4, the one whose title the card shows.
        assertEquals("VD4", next.getStringExtra("icId"));

        SwgkDetailActivity detail = Robolectric.buildActivity(SwgkDetailActivity.class, next).setup().get();
        idle();
        assertEquals("党务公开", text(detail, R.id.tv_base_title));
        assertEquals("第四季度党员发展公示", text(detail, R.id.tv_notice_title));
        assertEquals("经支部大会讨论，拟接收李四同志为预备党员，公示期七天。", text(detail, R.id.tv_notice_content));
    }

    @Test
    public void aSectionWithNothingPublishedSaysSoAndItsCardOpensNothing() throws Exception {
        SwgkActivity swgk = Robolectric.setupActivity(SwgkActivity.class);
        idle();
        assertEquals("暂无最新内容", text(swgk, R.id.tvContent3));
        swgk.findViewById(R.id.cv3).performClick();
        // A card with nothing published must start no screen, so the shadow's queue of started
        // intents stays empty.
        assertNull(shadowOf(swgk).getNextStartedActivity());
    }

    @Test
    public void sectionListOpensAnEntryUnderTheSectionTitle() throws Exception {
        SwgkActivity swgk = Robolectric.setupActivity(SwgkActivity.class);
        idle();
        // Clicking viewTop1 starts the section list whose title, 党务公开, is checked below.
        swgk.findViewById(R.id.viewTop1).performClick();
        Intent open = shadowOf(swgk).getNextStartedActivity();
        SwgkListActivity list = Robolectric.buildActivity(SwgkListActivity.class, open).setup().get();
        idle();
        assertEquals("党务公开", text(list, R.id.tv_base_title));
        RecyclerView rv = list.findViewById(R.id.rv);
        // newest first
        assertEquals(2, ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size());
        layout(list.getWindow().getDecorView());
        assertEquals("第四季度党员发展公示", ((TextView) rv.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        tapRow(rv, "12月主题党日活动安排");
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals("VD5", next.getStringExtra("icId"));
        // The row's intent carries both the entry id and the section type, here VD5 with type 2.
        assertEquals("2", next.getStringExtra("type"));
    }

    @Test
    public void aNextPageThatFailedComesOnRetry() throws Exception {
        JsonArray entries = Store.table(StubServer.shared().store().co(), "villageDynamics");
        // Adds 21 entries of type 2 for partner 78, enough to need a further page, which this test
        // makes fail; createTime days 01 to 21 give them a fixed order.
        for (int i = 1; i <= 21; i++) {
            JsonObject row = new JsonObject();
            row.addProperty("icId", "VQ" + i);
            row.addProperty("partnerId", 78);
            row.addProperty("type", "2");
            row.addProperty("title", "第" + i + "次支部会议");
            row.addProperty("content", "");
            row.addProperty("createTime", String.format("2026-11-%02d 09:00", i));
            row.addProperty("imgOss", "");
            entries.add(row);
        }
        CurrentCommunityModel community = SugarRecord.first(CurrentCommunityModel.class);
        // Moves the current community to partner 78, so the list sees only the seeded rows and the
        // final count of 21 is exact.
        community.setIc_partner_id("78");
        SugarRecord.save(community);

        SwgkListActivity list = Robolectric.buildActivity(SwgkListActivity.class, new Intent().putExtra("type", "2")).setup().get();
        idle();
        RecyclerView rv = list.findViewById(R.id.rv);
        layout(list.getWindow().getDecorView());
        // Advances the main looper 100 ms so work the list posted with a short delay runs before
        // the scroll that asks for the next page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        System.setProperty("mss.server.url", "http://127.0.0.1:1"); // nothing answers there
        // The next-page request is made while the address is dead, so it fails. finally puts the
        // stub address back even if a step throws, since the property is shared by every later
        // test.
        try {
            rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
            layout(list.getWindow().getDecorView());
            idle();
        } finally {
            System.setProperty("mss.server.url", StubServer.shared().url());
        }
        layout(list.getWindow().getDecorView());
        // Tapping the footer that reads load more failed retries the page, now against the
        // restored stub address, which brings the count to 21.
        tapRow(rv, "load more failed");
        idle();
        assertEquals(21, ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size());
    }
}

/*
 * Tests the current community's village news list against the shared stub server, and one news
 * entry's detail. openNewsOf saves a current community and starts the list. scrollToEnd lays out,
 * scrolls to the last row and waits, so the next page can load. One test seeds 41 entries for its
 * own community to check paging at 20 a page. Another points the server address at a dead port and
 * checks that a failed refresh leaves the list as it was.
 */
package com.cyvidex.coow.actzzdt;

import static com.cyvidex.coow.testing.Ui.idle;
import static com.cyvidex.coow.testing.Ui.layout;
import static com.cyvidex.coow.testing.Ui.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyvidex.coow.actzzdtdetail.ZzdtDetailActivity;
import com.cyvidex.coow.dbmodel.CurrentCommunityModel;
import com.cyvidex.mss.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.orm.SugarRecord;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stub.server.Store;
import stub.server.StubServer;

/** The current community's village news (综治动态), newest first, and one entry in full. */
@RunWith(RobolectricTestRunner.class)
public class ZzdtActivityTest {

    @BeforeClass
    public static void server() {
        System.setProperty("mss.server.url", StubServer.shared().url());
    }

    @Test
    public void newsOfTheCommunityThenOneInFull() throws Exception {
        ZzdtActivity list = openNewsOf("阳光花园小区", "11");
        RecyclerView rv = list.findViewById(R.id.rv);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        // the community's two news, not the other community's nor the affairs made public
        assertEquals(2, adapter.getData().size());
        layout(list.getWindow().getDecorView());
        // Tapping the row starts ZzdtDetailActivity with the entry's icId, VD2, from which the
        // detail screen loads its text.
        tapRow(rv, "反诈宣传进小区");
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals("VD2", next.getStringExtra("icId"));

        ZzdtDetailActivity detail = Robolectric.buildActivity(ZzdtDetailActivity.class, next).setup().get();
        idle();
        assertEquals("反诈宣传进小区", ((TextView) detail.findViewById(R.id.tv_notice_title)).getText().toString());
        assertEquals("2026-12-12 15:30", ((TextView) detail.findViewById(R.id.tv_notice_time)).getText().toString());
        assertEquals("派出所民警在中心广场开展反电信诈骗宣传，发放资料300余份。",
                ((TextView) detail.findViewById(R.id.tv_notice_content)).getText().toString());
        // The detail must set a drawable on the logo view; what it shows is not checked.
        assertNotNull(((ImageView) detail.findViewById(R.id.iv_notice_logo)).getDrawable());
    }

    @Test
    public void scrollingToTheEndLoadsEveryFurtherPage() throws Exception {
        JsonArray news = Store.table(StubServer.shared().store().co(), "villageDynamics");
        // 41 entries of type 1 for partner 77: two full pages of 20 and one left over. Times use
        // day 1 + i/24 and hour i%24, so i = 23 is day 01 at 23:00 and i = 24 is day 02 at 00:00,
        // each later than the one before.
        for (int i = 1; i <= 41; i++) {
            JsonObject row = new JsonObject();
            row.addProperty("icId", "VP" + i);
            row.addProperty("partnerId", 77);
            row.addProperty("type", "1");
            row.addProperty("title", "第" + i + "期网格巡查");
            row.addProperty("content", "");
            row.addProperty("createTime", String.format("2026-11-%02d %02d:00", 1 + i / 24, i % 24));
            row.addProperty("imgOss", "");
            news.add(row);
        }
        ZzdtActivity list = openNewsOf("新河社区", "77");
        RecyclerView rv = list.findViewById(R.id.rv);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        // Only the first page of 20 arrives on opening.
        assertEquals(20, adapter.getData().size());
        // the user scrolls to the end of each full page: the next one comes, up to the 41st entry
        scrollToEnd(list, rv);
        assertEquals(40, adapter.getData().size());
        // The second scroll brings the third page, which holds only entry 41, so the count ends at
        // 41.
        scrollToEnd(list, rv);
        assertEquals(41, adapter.getData().size());
    }

    @Test
    public void failedReloadKeepsTheNews() throws Exception {
        ZzdtActivity list = openNewsOf("阳光花园小区", "11");
        System.setProperty("mss.server.url", "http://127.0.0.1:1"); // nothing answers there
        try {
            // onRefresh is called directly instead of pulling the list; the failed reload must
            // keep the two entries shown before it.
            list.onRefresh();
            idle();
            assertEquals(2, ((BaseQuickAdapter<?, ?>) ((RecyclerView) list.findViewById(R.id.rv)).getAdapter()).getData().size());
        } finally {
            // Restored in finally, so later tests reach the stub server again even when the check
            // fails.
            System.setProperty("mss.server.url", StubServer.shared().url());
        }
    }

    /** Makes the community current and opens its village news. */
    private static ZzdtActivity openNewsOf(String name, String partnerId) throws Exception {
        CurrentCommunityModel community = new CurrentCommunityModel();
        community.setCommunity_name(name);
        community.setIc_partner_id(partnerId);
        // Saved before the screen starts, so the list loads this community's news as it opens.
        SugarRecord.save(community);

        ZzdtActivity list = Robolectric.setupActivity(ZzdtActivity.class);
        idle();
        return list;
    }

    private static void scrollToEnd(ZzdtActivity list, RecyclerView rv) throws Exception {
        layout(list.getWindow().getDecorView());
        // The 100 ms of looper time runs work posted with a short delay before the scroll, and the
        // layout after the scroll binds the last row so the list can ask for more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        layout(list.getWindow().getDecorView());
        idle();
    }
}

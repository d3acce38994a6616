package com.cyvidex.coow.actswgk;

import static com.cyvidex.coow.testing.Ui.idle;
import static com.cyvidex.coow.testing.Ui.layout;
import static com.cyvidex.coow.testing.Ui.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyvidex.coow.actswgkdetail.SwgkDetailActivity;
import com.cyvidex.coow.actswgklist.SwgkListActivity;
import com.cyvidex.coow.dbmodel.CurrentCommunityModel;
import com.cyvidex.mss.R;
import com.orm.SugarRecord;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        idle();
        assertEquals("第四季度党员发展公示", text(swgk, R.id.tvContent1));
        assertEquals("小区停车位重新划线公告", text(swgk, R.id.tvContent2));
        swgk.findViewById(R.id.cv1).performClick();
        Intent next = shadowOf(swgk).getNextStartedActivity();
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
        assertNull(shadowOf(swgk).getNextStartedActivity());
    }

    @Test
    public void sectionListOpensAnEntryUnderTheSectionTitle() throws Exception {
        SwgkActivity swgk = Robolectric.setupActivity(SwgkActivity.class);
        idle();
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
        assertEquals("2", next.getStringExtra("type"));
    }
}

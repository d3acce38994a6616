package com.cyvidex.coow.actzzdt;

import static com.cyvidex.coow.testing.Ui.idle;
import static com.cyvidex.coow.testing.Ui.layout;
import static com.cyvidex.coow.testing.Ui.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyvidex.coow.actzzdtdetail.ZzdtDetailActivity;
import com.cyvidex.coow.dbmodel.CurrentCommunityModel;
import com.cyvidex.mss.R;
import com.orm.SugarRecord;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        CurrentCommunityModel community = new CurrentCommunityModel();
        community.setCommunity_name("阳光花园小区");
        community.setIc_partner_id("11");
        SugarRecord.save(community);

        ZzdtActivity list = Robolectric.setupActivity(ZzdtActivity.class);
        idle();
        RecyclerView rv = list.findViewById(R.id.rv);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        // the community's two news, not the other community's nor the affairs made public
        assertEquals(2, adapter.getData().size());
        layout(list.getWindow().getDecorView());
        tapRow(rv, "反诈宣传进小区");
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals("VD2", next.getStringExtra("icId"));

        ZzdtDetailActivity detail = Robolectric.buildActivity(ZzdtDetailActivity.class, next).setup().get();
        idle();
        assertEquals("反诈宣传进小区", ((TextView) detail.findViewById(R.id.tv_notice_title)).getText().toString());
        assertEquals("2026-12-12 15:30", ((TextView) detail.findViewById(R.id.tv_notice_time)).getText().toString());
        assertEquals("派出所民警在中心广场开展反电信诈骗宣传，发放资料300余份。",
                ((TextView) detail.findViewById(R.id.tv_notice_content)).getText().toString());
        assertNotNull(((ImageView) detail.findViewById(R.id.iv_notice_logo)).getDrawable());
    }
}

/*
 * Checks the camera monitor against the stub server. With a current community saved locally, the
 * screen lists that community's two cameras, and the presenter starts on the first camera's RTSP
 * address. Tapping the row labelled 地下车库 switches the presenter's index code and play address to
 * the second camera.
 */
package com.cyvidex.coow.actmonitor;

import static com.cyvidex.coow.testing.Ui.idle;
import static com.cyvidex.coow.testing.Ui.layout;
import static com.cyvidex.coow.testing.Ui.tapRow;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvidex.coow.dbmodel.CurrentCommunityModel;
import com.cyvidex.mss.R;
import com.orm.SugarRecord;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.StubServer;

/** The community's cameras: the first one's live address at once, another one's when it is tapped. */
@RunWith(RobolectricTestRunner.class)
public class MonitorActivityTest {

    /**
     * Runs once before the class's tests, so every activity built here can be pointed at the
     * shared stub server through the mss.server.url property.
     */
    @BeforeClass
    public static void server() {
        System.setProperty("mss.server.url", StubServer.shared().url());
    }

    @Test
    public void camerasOfTheCommunityAndTheirLiveAddress() throws Exception {
        // The saved partner id 11 is the number the expected camera codes CAM-11-01 and CAM-11-02
        // carry.
        CurrentCommunityModel community = new CurrentCommunityModel();
        community.setCommunity_name("阳光花园小区");
        community.setIc_partner_id("11");
        SugarRecord.save(community);

        MonitorActivity a = Robolectric.setupActivity(MonitorActivity.class);
        // Lets the camera request and its callbacks finish before the list and presenter are read.
        idle();
        MonitorPresenter presenter = (MonitorPresenter) a.getBasePresenter();
        RecyclerView list = a.findViewById(R.id.rv);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("rtsp://127.0.0.1:554/live/CAM-11-01", presenter.getPlayUrl());

        // Rows need a laid-out view tree before tapRow can find and click one by its text.
        layout(a.getWindow().getDecorView());
        tapRow(list, "地下车库");
        idle();
        assertEquals("CAM-11-02", presenter.getIndexCode());
        assertEquals("rtsp://127.0.0.1:554/live/CAM-11-02", presenter.getPlayUrl());
    }
}

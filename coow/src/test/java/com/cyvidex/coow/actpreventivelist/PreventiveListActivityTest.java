/*
 * Follows one user through the community's safety campaigns against the stub server: the list and
 * its count of unopened ones, opening one, the detail's read-through countdown, filtering by kind,
 * and marking all opened. Helpers read the adapter's data, find a row by title, and look straight
 * into the stub server's preventionReads table to see whether the read-through was recorded. The
 * list screen is stopped and restarted to make it reload. refreshed moves the main looper's clock
 * on so delayed work runs before each check.
 */
package com.cyvidex.coow.actpreventivelist;

import static com.cyvidex.coow.testing.Ui.idle;
import static com.cyvidex.coow.testing.Ui.layout;
import static com.cyvidex.coow.testing.Ui.tapRow;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyvidex.coow.actpreventivedetail.PreventiveDetailActivity;
import com.cyvidex.coow.dbmodel.CurrentCommunityModel;
import com.cyvidex.coow.dbmodel.UserDbModel;
import com.cyvidex.coow.model.PreventionModel;
import com.cyvidex.mss.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.orm.SugarRecord;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

import stub.server.Store;
import stub.server.StubServer;

/** The community's safety campaigns: kinds, the count of those not opened, opening one and reading it through. */
@RunWith(RobolectricTestRunner.class)
public class PreventiveListActivityTest {

    @BeforeClass
    public static void server() {
        System.setProperty("mss.server.url", StubServer.shared().url());
    }

    private static void signIn(String userId) {
        UserDbModel user = new UserDbModel();
        user.setUser_id(userId);
        SugarRecord.save(user);
        CurrentCommunityModel community = new CurrentCommunityModel();
        community.setCommunity_name("阳光花园小区");
        community.setIc_partner_id("11");
        SugarRecord.save(community);
    }

    /**
     * The cast is unchecked because getAdapter() does not keep the adapter's item type.
     */
    @SuppressWarnings("unchecked")
    private static List<PreventionModel.DataBean.PreventionPublicityDtosBean> shown(PreventiveListActivity a) {
        RecyclerView rv = a.findViewById(R.id.recycle_notice_list);
        return ((BaseQuickAdapter<PreventionModel.DataBean.PreventionPublicityDtosBean, ?>) rv.getAdapter()).getData();
    }

    /**
     * Throws NoSuchElementException when no shown campaign has the title, which fails the test at
     * that point.
     */
    private static PreventionModel.DataBean.PreventionPublicityDtosBean byTitle(PreventiveListActivity a, String title) {
        return shown(a).stream().filter(p -> title.equals(p.getTitle())).findFirst().orElseThrow();
    }

    /** Whether the server has the campaign marked as read to the end by the user. */
    private static boolean readToTheEnd(String userId, String icId) {
        // Scans the stored rows and returns the actualRead flag of the first one matching both
        // user and campaign. No match counts as not read.
        for (JsonElement e : Store.table(StubServer.shared().store().co(), "preventionReads")) {
            JsonObject r = e.getAsJsonObject();
            if (userId.equals(Store.str(r, "userId")) && icId.equals(Store.str(r, "icId"))) {
                return "1".equals(Store.str(r, "actualRead"));
            }
        }
        return false;
    }

    /**
     * Moves the main looper's clock two seconds and drains pending work, twice over, so delayed
     * posts and any they schedule in that window run before the caller checks the screen.
     */
    private static void refreshed() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        idle();
    }

    @Test
    public void openedThenReadThrough() throws Exception {
        signIn("U1");
        ActivityController<PreventiveListActivity> c = Robolectric.buildActivity(PreventiveListActivity.class).setup();
        PreventiveListActivity list = c.get();
        refreshed();
        // the community's three campaigns, newest first; U1 has not opened two of them
        assertEquals(3, shown(list).size());
        assertEquals("警惕冒充客服退款诈骗", shown(list).get(0).getTitle());
        // Two unopened: three campaigns are shown, and U1 has already opened one of them.
        assertEquals("2", ((TextView) list.findViewById(R.id.tv_number)).getText().toString());

        // an unopened one's title carries the red dot before it
        layout(list.getWindow().getDecorView());
        RecyclerView rv = list.findViewById(R.id.recycle_notice_list);
        int row = shown(list).indexOf(byTitle(list, "冬季用电防火提示"));
        assertEquals("lo 冬季用电防火提示", ((TextView) rv.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_title)).getText().toString());
        // Clicks the row's own view through its view holder at that adapter position.
        rv.findViewHolderForAdapterPosition(row).itemView.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        ActivityController<PreventiveDetailActivity> d = Robolectric.buildActivity(PreventiveDetailActivity.class, next).setup();
        idle();
        assertEquals("冬季用电防火提示", ((TextView) d.get().findViewById(R.id.tv_title)).getText().toString());
        assertEquals("火灾", ((TextView) d.get().findViewById(R.id.tv_typeName)).getText().toString());
        // opened: no longer counted; read through after the screen's three seconds
        c.pause().stop();
        c.restart().resume();
        refreshed();
        assertEquals("1", ((TextView) list.findViewById(R.id.tv_number)).getText().toString());
        // the countdown ticks on its own thread for three seconds of the app's clock, then reports on the main one;
        // the clock goes on a second at a time, each with real time for the ticking thread
        String icId = byTitle(list, "冬季用电防火提示").getIcId();
        // Up to 300 rounds. Each round sleeps 100 ms of real time, then moves the app clock one
        // second, and the loop stops as soon as the stub store shows the read. That is about 30
        // seconds of real time at most.
        for (int i = 0; i < 300 && !readToTheEnd("U1", icId); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            idle();
        }
        c.pause().stop();
        c.restart().resume();
        refreshed();
        assertEquals("1", byTitle(list, "冬季用电防火提示").getActualRead());
        // The detail is torn down only after its read has been checked.
        d.pause().stop().destroy();

        // one kind only, then every campaign marked opened
        list.findViewById(R.id.tv_selectType).performClick();
        idle();
        // The kind chooser is a popup window, so its list is found through the application's
        // latest popup rather than the activity's views.
        RecyclerView kinds = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recycleType);
        // The popup's own root is laid out, since laying out the activity does not reach it.
        layout(kinds.getRootView());
        tapRow(kinds, "电信诈骗");
        refreshed();
        assertEquals("电信诈骗", ((TextView) list.findViewById(R.id.tv_selectType)).getText().toString());
        assertEquals(1, shown(list).size());
        assertEquals("警惕冒充客服退款诈骗", shown(list).get(0).getTitle());
        // layout_clear marks every campaign opened, so after the reload the count reads 0.
        list.findViewById(R.id.layout_clear).performClick();
        refreshed();
        assertEquals("0", ((TextView) list.findViewById(R.id.tv_number)).getText().toString());
    }
}

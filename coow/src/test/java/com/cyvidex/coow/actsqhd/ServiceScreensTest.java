/*
 * Drives the service screens whose lists are built into the app, under Robolectric with the server
 * property aimed at the shared stub server. Each test starts a screen and lays out its window so
 * list rows exist as views. It then clicks a row or button and reads the next started intent from
 * the activity's shadow. Where a test goes further, it builds the target activity from that same
 * intent, so the extras pass through as the app set them.
 */
package com.cyvidex.coow.actsqhd;

import static com.cyvidex.coow.testing.Ui.idle;
import static com.cyvidex.coow.testing.Ui.layout;
import static com.cyvidex.coow.testing.Ui.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvidex.coow.actbmxx.BmxxActivity;
import com.cyvidex.coow.actbszn.BsznActivity;
import com.cyvidex.coow.actbszndetail.BsznDetailActivity;
import com.cyvidex.coow.actdyfc.DyfcActivity;
import com.cyvidex.coow.actdyfcdetail.DyfcDetailActivity;
import com.cyvidex.coow.actfzzx.FzzxActivity;
import com.cyvidex.coow.actfzzxdetail.FzzxDetailActivity;
import com.cyvidex.coow.actknbf.KnbfActivity;
import com.cyvidex.coow.actmain.MainActivity;
import com.cyvidex.coow.actrdsq.RdsqActivity;
import com.cyvidex.coow.actshzzdetail.ShzzDetailActivity;
import com.cyvidex.coow.actsqhdadd.SqhdAddActivity;
import com.cyvidex.coow.actsqhhdetail.SqhdDetailActivity;
import com.cyvidex.coow.actsqtp.SqtpActivity;
import com.cyvidex.coow.actsqtpdetail.SqtpDetailActivity;
import com.cyvidex.coow.actsqzz.SqzzActivity;
import com.cyvidex.coow.actsqzzz.SqzzzActivity;
import com.cyvidex.coow.actsqzzzadd.SqzzzAddActivity;
import com.cyvidex.coow.actsqzzzjoin.SqzzzJoinActivity;
import com.cyvidex.coow.actxfmf.XfmfActivity;
import com.cyvidex.coow.actxfmfdetail.XfmfDetailActivity;
import com.cyvidex.coow.dbmodel.UserDbModel;
import com.cyvidex.mss.R;
import com.orm.SugarRecord;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/** The service screens whose lists are fixed in the app: each list opens its detail, and what their buttons do. */
@RunWith(RobolectricTestRunner.class)
public class ServiceScreensTest {

    @BeforeClass
    public static void server() {
        // Set once for the class, so it is in place before any screen below is started; the
        // property is JVM-wide and stays set for later test classes too.
        System.setProperty("mss.server.url", StubServer.shared().url());
    }

    private static RecyclerView list(Activity a) {
        // The whole window is laid out before the lookup because a RecyclerView only creates row
        // views during layout; without it, getChildAt returns null for every row.
        layout(a.getWindow().getDecorView());
        return a.findViewById(R.id.mRecycleView);
    }

    private static String text(View root, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if root
        // holds no view with that id, so a wrong id fails the test at once.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps row `row` of the list and returns the screen that it starts. */
    private static Intent openRow(Activity a, int row) {
        // row indexes the laid-out children, not the adapter, so it must fall within the rows that
        // fit on screen. getNextStartedActivity consumes the intent it returns. If the click
        // starts nothing it returns null, and the caller's getComponent throws.
        list(a).getChildAt(row).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void partyMembersFootprintsFromTheHomeGrid() throws Exception {
        // U1 is bound: the home tab takes his first community as the current one
        UserDbModel user = new UserDbModel();
        user.setUser_id("U1");
        SugarRecord.save(user);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Waits for the home screen's startup work before the grid is laid out and searched for
        // the 党员足迹 entry.
        idle();
        layout(main.getWindow().getDecorView());
        tapRow(main.getWindow().getDecorView(), "党员足迹");
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(DyfcActivity.class.getName(), open.getComponent().getClassName());
        // Building from the captured intent rather than with setupActivity keeps whatever extras
        // the home grid put on it.
        DyfcActivity dyfc = Robolectric.buildActivity(DyfcActivity.class, open).setup().get();
        assertEquals(DyfcDetailActivity.class.getName(), openRow(dyfc, 2).getComponent().getClassName());
    }

    @Test
    public void listsOpenTheirDetails() {
        // These lists are fixed in the app, so no idle is needed between setup and the click: the
        // rows exist as soon as list() lays out the window.
        assertEquals(FzzxDetailActivity.class.getName(),
                openRow(Robolectric.setupActivity(FzzxActivity.class), 1).getComponent().getClassName());
        assertEquals(SqtpDetailActivity.class.getName(),
                openRow(Robolectric.setupActivity(SqtpActivity.class), 0).getComponent().getClassName());
        BsznActivity bszn = Robolectric.setupActivity(BsznActivity.class);
        // Checks the row's title first, so the tap that follows is known to hit the 疫情防控 entry and
        // not just any third row.
        assertEquals("疫情防控", text(list(bszn).getChildAt(2), R.id.tvTitle));
        assertEquals(BsznDetailActivity.class.getName(), openRow(bszn, 2).getComponent().getClassName());
        // 先锋模范 opens its deeds from the row's 荣耀事迹 part
        XfmfActivity xfmf = Robolectric.setupActivity(XfmfActivity.class);
        // The click goes to the row's layoutRysj child, not to the row itself.
        list(xfmf).getChildAt(0).findViewById(R.id.layoutRysj).performClick();
        assertEquals(XfmfDetailActivity.class.getName(), shadowOf(xfmf).getNextStartedActivity().getComponent().getClassName());
        // the layout-only screens open under their titles
        assertEquals("困难帮扶", text(Robolectric.setupActivity(KnbfActivity.class).getWindow().getDecorView(), R.id.tv_base_title));
        assertEquals("入党申请", text(Robolectric.setupActivity(RdsqActivity.class).getWindow().getDecorView(), R.id.tv_base_title));
    }

    @Test
    public void hotlinesPairEachAgencyWithItsNumber() {
        RecyclerView rv = list(Robolectric.setupActivity(BmxxActivity.class));
        // The adapter count covers all eight entries, including any not laid out; rows 0 and 3 are
        // read from laid-out children, so they must be on screen.
        assertEquals(8, rv.getAdapter().getItemCount());
        assertEquals("公安", text(rv.getChildAt(0), R.id.tvName));
        assertEquals("110", text(rv.getChildAt(0), R.id.tvPhone));
        assertEquals("消费者申诉举报", text(rv.getChildAt(3), R.id.tvName));
        assertEquals("12315", text(rv.getChildAt(3), R.id.tvPhone));
    }

    @Test
    public void signingUpForAnActivityEndsWithItsToast() {
        SqhdActivity sqhd = Robolectric.setupActivity(SqhdActivity.class);
        // Clicking layoutHuo1 should start the sign-up form, whose intent is captured and built
        // into SqhdAddActivity below.
        sqhd.findViewById(R.id.layoutHuo1).performClick();
        Intent add = shadowOf(sqhd).getNextStartedActivity();
        SqhdAddActivity form = Robolectric.buildActivity(SqhdAddActivity.class, add).setup().get();
        assertTrue(text(form.getWindow().getDecorView(), R.id.tvInfo).startsWith("活动详情："));
        // The submit click must both toast 報名成功 and call finish; isFinishing turns true as soon as
        // finish is called, before the activity is destroyed.
        form.findViewById(R.id.tvSubmit).performClick();
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
    }

    @Test
    public void organisationsAndActivitiesPagesOpenTheirDetails() {
        SqzzActivity sqzz = Robolectric.setupActivity(SqzzActivity.class);
        RecyclerView organisations = list(sqzz);
        assertEquals("妇联心灵驿站", text(organisations.getChildAt(0), R.id.tvName));
        organisations.getChildAt(0).performClick();
        assertEquals(ShzzDetailActivity.class.getName(), shadowOf(sqzz).getNextStartedActivity().getComponent().getClassName());

        // Runs whatever the earlier click and the screen setup posted to the main looper, so the
        // tab click starts from a settled state.
        ShadowLooper.idleMainLooper();
        sqzz.findViewById(R.id.view_handling).performClick();
        // Runs the looper again after the click, so any posted part of the tab switch has happened
        // before the indicators are read.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, sqzz.findViewById(R.id.view_handling_indicator).getVisibility());
        assertEquals(View.GONE, sqzz.findViewById(R.id.view_wait_handle_indicator).getVisibility());
        layout(sqzz.getWindow().getDecorView());
        // Fragment index 1 is taken as the activities page; the cast gives access to the support
        // fragment manager, and requireView throws if that fragment has no view yet.
        View activitiesPage = ((FragmentActivity) sqzz).getSupportFragmentManager().getFragments().get(1).requireView();
        RecyclerView activities = activitiesPage.findViewById(R.id.mRecycleView);
        // The two tags differ, so the test can tell that row 1 is the 未开始 entry before opening its
        // detail.
        assertEquals("报名中", text(activities.getChildAt(0), R.id.tvTag));
        assertEquals("未开始", text(activities.getChildAt(1), R.id.tvTag));
        activities.getChildAt(1).performClick();
        Intent detail = shadowOf(sqzz).getNextStartedActivity();
        SqhdDetailActivity sqhd = Robolectric.buildActivity(SqhdDetailActivity.class, detail).setup().get();
        // The same success toast as the add form, here from the detail screen's tvSubmit.
        sqhd.findViewById(R.id.tvSubmit).performClick();
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void selfOrganisationsOpenTheFormToCreateOneAndTheOneToJoin() {
        SqzzzActivity sqzzz = Robolectric.setupActivity(SqzzzActivity.class);
        // The intent from ivAdd is consumed here, so openRow below sees only the intent its row
        // click starts.
        sqzzz.findViewById(R.id.ivAdd).performClick();
        assertEquals(SqzzzAddActivity.class.getName(), shadowOf(sqzzz).getNextStartedActivity().getComponent().getClassName());
        Intent join = openRow(sqzzz, 1);
        SqzzzJoinActivity joinScreen = Robolectric.buildActivity(SqzzzJoinActivity.class, join).setup().get();
        // layoutBack must call finish on the join screen.
        joinScreen.findViewById(R.id.layoutBack).performClick();
        assertTrue(joinScreen.isFinishing());
    }

    @Test
    public void aQuestionnaireShowsItsQuestionsOnceBegun() {
        SqtpDetailActivity sqtp = Robolectric.setupActivity(SqtpDetailActivity.class);
        // The questions stay hidden until tvBegin is clicked; after the click, layoutBegin is gone
        // and scrollView is shown.
        assertEquals(View.GONE, sqtp.findViewById(R.id.scrollView).getVisibility());
        sqtp.findViewById(R.id.tvBegin).performClick();
        assertEquals(View.GONE, sqtp.findViewById(R.id.layoutBegin).getVisibility());
        assertEquals(View.VISIBLE, sqtp.findViewById(R.id.scrollView).getVisibility());
    }
}

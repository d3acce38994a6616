/*
 * Drives the visit-record screens from start to finish against a stub server. A locally saved user
 * U1 is in place before the record screen opens. Tapping a row there starts the visit screen, and
 * that screen's confirm button starts the code screen. Each screen is built from the intent the
 * previous one recorded, so the steps must run in this order. The second half switches the pager's
 * tab and repeats the path for a visit that has one companion.
 */
package com.cyvidex.coow.actfkrecored;

import static com.cyvidex.coow.testing.Ui.findText;
import static com.cyvidex.coow.testing.Ui.idle;
import static com.cyvidex.coow.testing.Ui.layout;
import static com.cyvidex.coow.testing.Ui.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cyvidex.coow.actcodedetail.FkCodeDetailActivity;
import com.cyvidex.coow.actfkcode.FkCodeActivity;
import com.cyvidex.coow.dbmodel.UserDbModel;
import com.cyvidex.mss.R;
import com.orm.SugarRecord;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.StubServer;

/** The user's own visits as a visitor (to a school, to a resident), one in detail, and its visit code. */
@RunWith(RobolectricTestRunner.class)
public class VisitRequestsTest {

    @BeforeClass
    public static void server() {
        // Done in @BeforeClass so the property is already set when the first activity of the class
        // is created.
        System.setProperty("mss.server.url", StubServer.shared().url());
    }

    /**
     * A wrong id yields null and a NullPointerException, and a non-text view yields a
     * ClassCastException; either one fails the test instead of passing silently.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void visitsToASchoolAndToAResidentWithTheirCodes() throws Exception {
        // The user is saved before setupActivity so that U1 is already stored when the record
        // screen is created and loads.
        UserDbModel user = new UserDbModel();
        user.setUser_id("U1");
        SugarRecord.save(user);
        FkRecordActivity records = Robolectric.setupActivity(FkRecordActivity.class);
        idle();
        // The decor view is laid out only after the loads settle, so the list rows exist before
        // tapRow searches them by text.
        layout(records.getWindow().getDecorView());
        ViewPager vp = records.findViewById(R.id.vp);
        // Page 0 of the pager holds the first tab's list, and tapRow picks the row that shows the
        // school's name.
        tapRow(vp.getChildAt(0).findViewById(R.id.rv), "实验小学");
        // getNextStartedActivity removes the intent from the shadow's queue, so building the visit
        // screen from it hands over whatever extras the record screen attached.
        Intent next = shadowOf(records).getNextStartedActivity();
        FkCodeActivity visit = Robolectric.buildActivity(FkCodeActivity.class, next).setup().get();
        idle();
        assertEquals("李老师", text(visit, R.id.tvVisitPerson));
        assertEquals("已通过", text(visit, R.id.tv_status));
        assertEquals("家长看望学生", text(visit, R.id.tvReason));
        assertEquals("张三", text(visit, R.id.tv11));

        // The click records one more started intent, this time on the visit screen's shadow rather
        // than on the record screen's.
        visit.findViewById(R.id.btnConfirm).performClick();
        FkCodeDetailActivity code = Robolectric.buildActivity(FkCodeDetailActivity.class,
                shadowOf(visit).getNextStartedActivity()).setup().get();
        idle();
        assertEquals("461902", text(code, R.id.tv_code));
        assertEquals("2026-12-21 17:30", text(code, R.id.tv_enddate));

        // the other tab: a visit to a resident, with a companion
        records.findViewById(R.id.view_handling).performClick();
        idle();
        layout(records.getWindow().getDecorView());
        // Checking that the reason text is on page 1 confirms the tab switch loaded the second
        // list before a row is tapped.
        assertNotNull(findText(vp.getChildAt(1), "亲朋拜访"));
        tapRow(vp.getChildAt(1).findViewById(R.id.rv), "翠湖社区");
        // The first intent was already taken off the queue, so this call returns the one from the
        // second tap.
        visit = Robolectric.buildActivity(FkCodeActivity.class, shadowOf(records).getNextStartedActivity()).setup().get();
        idle();
        assertEquals("李四", text(visit, R.id.tvVisitPerson));
        assertEquals("鲁A88888", text(visit, R.id.tvCard));
        assertEquals("亲朋拜访", text(visit, R.id.tvReason));
        // A count of 1 is the single companion this visit carries.
        assertEquals(1, ((RecyclerView) visit.findViewById(R.id.mRecycleView)).getAdapter().getItemCount());
        visit.findViewById(R.id.btnConfirm).performClick();
        code = Robolectric.buildActivity(FkCodeDetailActivity.class, shadowOf(visit).getNextStartedActivity()).setup().get();
        idle();
        assertEquals("730165", text(code, R.id.tv_code));
        assertEquals("李四", text(code, R.id.tv_visitor_name));
    }
}

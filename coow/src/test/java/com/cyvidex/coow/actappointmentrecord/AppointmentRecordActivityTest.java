/*
 * Robolectric tests cover booked visits against a stub server. The first test saves user U1 and a
 * current house A1, opens the record list, taps one booking, builds its detail from the intent the
 * list started, and then builds the pass from the detail's intent. The second test starts the pass
 * screen directly with cid B3, a refused request, and checks that layout_scanusing shows there,
 * while it stays hidden for the usable pass.
 */
package com.cyvidex.coow.actappointmentrecord;

import static com.cyvidex.coow.testing.Ui.idle;
import static com.cyvidex.coow.testing.Ui.layout;
import static com.cyvidex.coow.testing.Ui.tapRow;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cyvidex.coow.actappointmentdetail.AppointmentDetailActivity;
import com.cyvidex.coow.dbmodel.CurrentCommodityHouseModel;
import com.cyvidex.coow.dbmodel.UserDbModel;
import com.cyvidex.coow.visitorresult.VisitorResultActivity;
import com.cyvidex.mss.R;
import com.orm.SugarRecord;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.StubServer;

/** The visits booked to the user's house, one in detail, and its pass; a refused request's pass is shown unusable. */
@RunWith(RobolectricTestRunner.class)
public class AppointmentRecordActivityTest {

    @BeforeClass
    public static void server() {
        // This runs once, before any activity in the class is created.
        System.setProperty("mss.server.url", StubServer.shared().url());
    }

    /**
     * The helper reads a TextView's current text as a String.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void recordThenDetailThenPass() throws Exception {
        UserDbModel user = new UserDbModel();
        user.setUser_id("U1");
        SugarRecord.save(user);
        CurrentCommodityHouseModel house = new CurrentCommodityHouseModel();
        house.setAddress("阳光花园小区1号楼1单元101");
        house.setAddress_id("A1");
        // tvHouseName must show the address saved with the house here.
        SugarRecord.save(house);

        AppointmentRecordActivity records = Robolectric.setupActivity(AppointmentRecordActivity.class);
        idle();
        assertEquals("阳光花园小区1号楼1单元101", text(records, R.id.tvHouseName));
        // The list is laid out before tapRow looks for a row by its time text.
        layout(records.getWindow().getDecorView());
        tapRow(records.findViewById(R.id.rv), "2026-12-20 10:00");
        // The detail is built from the intent the list started, so it carries whatever extras the
        // tapped row put in.
        AppointmentDetailActivity detail = Robolectric.buildActivity(AppointmentDetailActivity.class,
                shadowOf(records).getNextStartedActivity()).setup().get();
        idle();
        assertEquals("王五", text(detail, R.id.tvContent2));
        assertEquals("2026-12-20 18:00", text(detail, R.id.tvContent4));
        assertEquals("亲朋拜访", text(detail, R.id.tvContent5));

        detail.findViewById(R.id.viewCheckAppointmentCode).performClick();
        VisitorResultActivity pass = Robolectric.buildActivity(VisitorResultActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        idle();
        assertEquals("528341", text(pass, R.id.tv_code));
        // For a usable pass the code is shown and layout_scanusing stays GONE. The refused case
        // below shows it.
        assertEquals(View.GONE, pass.findViewById(R.id.layout_scanusing).getVisibility());
    }

    @Test
    public void aRefusedRequestHasNoUsablePass() throws Exception {
        // The intent names the app's package and carries only the cid. Everything else on the pass
        // screen comes from the server.
        Intent refused = new Intent().setClassName("com.cyvidex.mss", VisitorResultActivity.class.getName()).putExtra("cid", "B3");
        VisitorResultActivity pass = Robolectric.buildActivity(VisitorResultActivity.class, refused).setup().get();
        idle();
        assertEquals("钱八", text(pass, R.id.tv_name));
        assertEquals(View.VISIBLE, pass.findViewById(R.id.layout_scanusing).getVisibility());
    }
}

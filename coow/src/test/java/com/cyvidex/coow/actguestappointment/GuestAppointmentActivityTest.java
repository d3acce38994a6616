/*
 * Exercises the visit booking form against the stub server and the local records that
 * signInAsOwner stores. The main test picks a visitor from a sheet and adds a companion through
 * AddGuestActivity, handing its result back by hand. It then fills the pickers and submits.
 * Finally it checks both the booking the stub server recorded and the pass screen built from the
 * started intent. The other tests check that a stored house that is not the user's is refused, and
 * that each missing or inconsistent field produces its own toast.
 */
package com.cyvidex.coow.actguestappointment;

import static com.cyvidex.coow.testing.Ui.idle;
import static com.cyvidex.coow.testing.Ui.signInAsOwner;
import static com.cyvidex.coow.testing.Ui.layout;
import static com.cyvidex.coow.testing.Ui.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvidex.coow.actaddguest.AddGuestActivity;
import com.cyvidex.coow.dbmodel.CurrentCommodityHouseModel;
import com.cyvidex.coow.visitorresult.VisitorResultActivity;
import com.cyvidex.mss.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.orm.SugarRecord;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/** Booking a visit for a star visitor and a new companion with a car, and the visit pass it gets. */
@RunWith(RobolectricTestRunner.class)
public class GuestAppointmentActivityTest {

    @BeforeClass
    public static void server() {
        System.setProperty("mss.server.url", StubServer.shared().url());
    }

    /** User U1 in his community 11 with his house A1 there (as choosing the community stores them). */
    @Before
    public void signedIn() {
        // This runs before every test, so each one starts from the same user, community and house;
        // the refusal test then replaces the house.
        signInAsOwner();
    }

    /**
     * Idling after the click means any dialog, toast or request the click starts has already
     * happened before the caller reads the result.
     */
    private static void tap(Activity a, int id) throws InterruptedException {
        a.findViewById(id).performClick();
        idle();
    }

    /** Taps the picker's 确定 (its first option). */
    private static void pickFirst(Activity a, int field) throws InterruptedException {
        tap(a, field);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        idle();
    }

    /**
     * This sets text directly, without a picker. Fields normally filled by a picker can therefore
     * get exact values the test controls, such as the two times.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    @Test
    public void bookAStarVisitorWithACompanionAndHisCarThenThePass() throws Exception {
        GuestAppointmentActivity form = Robolectric.setupActivity(GuestAppointmentActivity.class);
        tap(form, R.id.tvVisitPeople);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet is laid out so its rows exist for tapRow to find the visitor by name.
        layout(sheet.getWindow().getDecorView());
        tapRow(sheet.getWindow().getDecorView(), "王五");
        tap(form, R.id.tvAddCompany);
        layout(form.getWindow().getDecorView());
        tap(form, R.id.tvCompanyName);
        // The add-guest button inside the companion dialog starts AddGuestActivity for a result,
        // and that request is taken off the queue next.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAddGuest).performClick();

        // IntentForResult keeps the request's intent, and receiveResult below needs it to match
        // the returned data to this request.
        ShadowActivity.IntentForResult add = shadowOf(form).getNextStartedActivityForResult();
        AddGuestActivity guest = Robolectric.buildActivity(AddGuestActivity.class, add.intent).setup().get();
        type(guest, R.id.etName, "孙小明");
        pickFirst(guest, R.id.tvSex);
        type(guest, R.id.etMobile, "13912345678");
        type(guest, R.id.etIdNum, "370102199505051234");
        type(guest, R.id.kbet_car_num, "鲁");
        type(guest, R.id.kbet_num_rest, "B66886");
        // The star-visitor field is typed directly instead of picked.
        type(guest, R.id.tvIsStarVisitor, "否");
        tap(guest, R.id.btnConfirm);
        // Robolectric does not pass results between activities built separately. The guest
        // screen's result code and data are therefore delivered to the form by hand, just as
        // onActivityResult would receive them.
        shadowOf(form).receiveResult(add.intent, shadowOf(guest).getResultCode(), shadowOf(guest).getResultIntent());
        layout(form.getWindow().getDecorView());
        assertEquals("孙小明", ((TextView) form.findViewById(R.id.tvCompanyName)).getText().toString());

        // The four pickers are filled in the same order the form checks its fields, as the
        // validation test shows.
        pickFirst(form, R.id.tvVisitAddress);
        pickFirst(form, R.id.tvEstimatedVisitTime);
        pickFirst(form, R.id.tvEstimatedLeaveTime);
        pickFirst(form, R.id.tvVisitReason);
        tap(form, R.id.btnConfirm);
        // Sleeping 5.5 seconds leaves half a second beyond that wait; a shorter sleep would leave
        // no started intent to read.
        Thread.sleep(5500); // the screen waits five seconds before it shows the pass
        idle();
        assertEquals("新增访客邀约成功", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(VisitorResultActivity.class.getName(), next.getComponent().getClassName());

        // The stub server's store keeps every booking it received. The right one is found by
        // matching its icId to the "cid" extra the form passed to the pass screen.
        JsonArray bookings = StubServer.shared().store().co().getAsJsonArray("visitBookings");
        JsonObject booked = null;
        for (JsonElement b : bookings) {
            // equals is called on the extra, so a missing "cid" throws here instead of failing the
            // assertNotNull.
            if (next.getStringExtra("cid").equals(b.getAsJsonObject().get("icId").getAsString())) booked = b.getAsJsonObject();
        }
        assertNotNull(booked);
        JsonArray persons = booked.getAsJsonArray("persons");
        // persons[0] is the chosen visitor and persons[1] is the companion added afterwards.
        assertEquals("王五", persons.get(0).getAsJsonObject().get("name").getAsString());
        // The plate is the province character from kbet_car_num joined with the rest from
        // kbet_num_rest: "鲁" + "B66886" gives "鲁B66886".
        assertEquals("鲁B66886", persons.get(1).getAsJsonObject().get("carNum").getAsString());
        assertEquals("1", persons.get(1).getAsJsonObject().get("isEntourage").getAsString());
        // The reason chosen by pickFirst, the picker's first option, is sent as "0".
        assertEquals("0", booked.get("visitPurpose").getAsString());

        VisitorResultActivity pass = Robolectric.buildActivity(VisitorResultActivity.class, next).setup().get();
        idle();
        assertEquals("王五", ((TextView) pass.findViewById(R.id.tv_name)).getText().toString());
        // The code shown on the pass must equal the one the server stored for this booking.
        assertEquals(booked.get("visitCode").getAsString(), ((TextView) pass.findViewById(R.id.tv_code)).getText().toString());
        // The cast to BitmapDrawable and the non-null bitmap confirm that the code image was
        // actually generated and set.
        assertNotNull(((BitmapDrawable) ((ImageView) pass.findViewById(R.id.iv_scancode)).getDrawable()).getBitmap());
    }

    @Test
    public void aHouseThatIsNotTheUsersIsRefused() throws Exception {
        // All stored houses are deleted, and one house with a different id is stored. The address
        // picker then offers only that house, and submitting it is refused.
        SugarRecord.deleteAll(CurrentCommodityHouseModel.class);
        CurrentCommodityHouseModel other = new CurrentCommodityHouseModel();
        other.setAddress("翠湖社区3栋1单元501");
        other.setAddress_id("C5");
        SugarRecord.save(other);
        GuestAppointmentActivity form = Robolectric.setupActivity(GuestAppointmentActivity.class);
        tap(form, R.id.tvVisitPeople);
        Dialog sheet = ShadowDialog.getLatestDialog();
        layout(sheet.getWindow().getDecorView());
        tapRow(sheet.getWindow().getDecorView(), "王五");
        pickFirst(form, R.id.tvVisitAddress);
        // The times are typed as a valid pair, so the only check left to fail is the address.
        type(form, R.id.tvEstimatedVisitTime, "2026-12-30 10:00");
        type(form, R.id.tvEstimatedLeaveTime, "2026-12-30 12:00");
        tap(form, R.id.btnConfirm);
        assertEquals("访问地址不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void missingOrWrongFieldsAreNamed() throws Exception {
        GuestAppointmentActivity form = Robolectric.setupActivity(GuestAppointmentActivity.class);
        // The form reports one problem per submit, in a fixed order: visitor, address, visit time,
        // leave time, time order, then companion details. Each step below fixes one field so the
        // next submit shows the next message.
        tap(form, R.id.btnConfirm);
        assertEquals("请选择来访人员", ShadowToast.getTextOfLatestToast());
        tap(form, R.id.tvVisitPeople);
        Dialog sheet = ShadowDialog.getLatestDialog();
        layout(sheet.getWindow().getDecorView());
        tapRow(sheet.getWindow().getDecorView(), "王五");
        tap(form, R.id.btnConfirm);
        assertEquals("请选择访问地址", ShadowToast.getTextOfLatestToast());
        pickFirst(form, R.id.tvVisitAddress);
        tap(form, R.id.btnConfirm);
        assertEquals("请选择预计来访时间", ShadowToast.getTextOfLatestToast());
        type(form, R.id.tvEstimatedVisitTime, "2026-12-30 10:00");
        tap(form, R.id.btnConfirm);
        assertEquals("请选择预计离开时间", ShadowToast.getTextOfLatestToast());
        // A leave time of 09:30 against a visit time of 10:00 on the same day triggers the order
        // check.
        type(form, R.id.tvEstimatedLeaveTime, "2026-12-30 09:30");
        tap(form, R.id.btnConfirm);
        assertEquals("预计离开时间不能早于来访时间", ShadowToast.getTextOfLatestToast());
        type(form, R.id.tvEstimatedLeaveTime, "2026-12-30 12:00");
        // Adding a companion row that is never filled in makes the form demand the companion's
        // details.
        tap(form, R.id.tvAddCompany);
        tap(form, R.id.btnConfirm);
        assertEquals("请完善随行人员信息", ShadowToast.getTextOfLatestToast());
        // None of these failed submits started another screen.
        assertEquals(null, shadowOf(form).getNextStartedActivity());
    }
}

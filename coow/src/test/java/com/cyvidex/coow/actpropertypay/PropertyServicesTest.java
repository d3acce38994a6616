/*
 * Checks the property's service screens, most of which need no server data: titles of fixed pages,
 * a typed-text counter, a ratings list with rank logos and tabs, a survey row, and two one-of-two
 * choices. Drawables are compared by the resource id the shadow recorded when each was made, not
 * by pixels. One test starts from the home screen with only a user saved. There the home tab has
 * to fetch the community from the stub server before the property-pay tile opens.
 */
package com.cyvidex.coow.actpropertypay;

import static com.cyvidex.coow.testing.Ui.idle;
import static com.cyvidex.coow.testing.Ui.layout;
import static com.cyvidex.coow.testing.Ui.tapRow;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvidex.coow.actcouriercollection.CourierCollectionActivity;
import com.cyvidex.coow.actdegree.DegreeActivity;
import com.cyvidex.coow.actkey.KeyActivity;
import com.cyvidex.coow.actlift.LiftActivity;
import com.cyvidex.coow.actmain.MainActivity;
import com.cyvidex.coow.actparking.ParkingActivity;
import com.cyvidex.coow.actpropertyphone.PropertyPhoneActivity;
import com.cyvidex.coow.actrenthouse.HouseRentActivity;
import com.cyvidex.coow.actservice.ServiceActivity;
import com.cyvidex.coow.actsteward.StewardActivity;
import com.cyvidex.coow.actwater.WaterActivity;
import com.cyvidex.coow.dbmodel.UserDbModel;
import com.cyvidex.mss.R;
import com.orm.SugarRecord;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.StubServer;

/** The property's service screens: fixed lists and pages, and the choices they let a user make. */
@RunWith(RobolectricTestRunner.class)
public class PropertyServicesTest {

    @BeforeClass
    public static void server() {
        System.setProperty("mss.server.url", StubServer.shared().url());
    }

    /**
     * Every page checked here is expected to use the shared base title view tv_base_title.
     */
    private static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.tv_base_title)).getText().toString();
    }

    /**
     * Compares drawables by the resource they were made from, which the Robolectric shadow
     * records.
     */
    private static int drawn(Drawable d) {
        return shadowOf(d).getCreatedFromResId();
    }

    /**
     * Counts the adapter's items, not the rows laid out on screen.
     */
    private static int rows(Activity a, int list) {
        return ((RecyclerView) a.findViewById(list)).getAdapter().getItemCount();
    }

    @Test
    public void propertyPayFromTheHomeGrid() throws Exception {
        // U1 is bound: the home tab takes his first community as the current one
        UserDbModel user = new UserDbModel();
        user.setUser_id("U1");
        SugarRecord.save(user);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Lets the home tab's community fetch finish before the menu grid is tapped.
        idle();
        layout(main.getWindow().getDecorView());
        tapRow(main.findViewById(R.id.rvMenus), "物业缴费");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PropertyPayActivity.class.getName(), next.getComponent().getClassName());
        PropertyPayActivity pay = Robolectric.buildActivity(PropertyPayActivity.class, next).setup().get();
        assertEquals("物业缴费", title(pay));
        assertEquals(3, rows(pay, R.id.rv));
    }

    @Test
    public void pagesShowUnderTheirTitles() {
        assertEquals("智慧电梯", title(Robolectric.setupActivity(LiftActivity.class)));
        assertEquals("物业热线", title(Robolectric.setupActivity(PropertyPhoneActivity.class)));
        assertEquals("钥匙托管", title(Robolectric.setupActivity(KeyActivity.class)));
        assertEquals("快递代收", title(Robolectric.setupActivity(CourierCollectionActivity.class)));
        assertEquals("房屋出租", title(Robolectric.setupActivity(HouseRentActivity.class)));
    }

    @Test
    public void stewardCountsWhatIsTyped() {
        StewardActivity steward = Robolectric.setupActivity(StewardActivity.class);
        ((EditText) steward.findViewById(R.id.etInput)).setText("水管漏水请上门");
        // Seven characters typed out of a limit of 200.
        assertEquals("7/200", ((TextView) steward.findViewById(R.id.tvNum)).getText().toString());
    }

    @Test
    public void serviceRatingsAndTheirTabs() {
        ServiceActivity service = Robolectric.setupActivity(ServiceActivity.class);
        // Twelve items are in the adapter, but only laid-out children are inspected below, so the
        // first three rows must be on screen after layout.
        assertEquals(12, rows(service, R.id.mRecycleView));
        layout(service.getWindow().getDecorView());
        RecyclerView list = service.findViewById(R.id.mRecycleView);
        // only the second and third rows carry a rank logo
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.ivLogo).getVisibility());
        assertEquals(R.drawable.one, drawn(((ImageView) list.getChildAt(1).findViewById(R.id.ivLogo)).getDrawable()));
        assertEquals(R.drawable.two, drawn(((ImageView) list.getChildAt(2).findViewById(R.id.ivLogo)).getDrawable()));

        TextView all = service.findViewById(R.id.tvAll);
        TextView person = service.findViewById(R.id.tvPerson);
        // After the person tab is tapped, it takes the bg_service_menu background and the
        // color_00b2ac colour, while the all tab takes six_three.
        person.performClick();
        assertEquals(R.drawable.bg_service_menu, drawn(person.getBackground()));
        assertEquals(service.getColor(R.color.color_00b2ac), person.getCurrentTextColor());
        assertEquals(service.getColor(R.color.six_three), all.getCurrentTextColor());
    }

    @Test
    public void surveyRowTakesOneAnswer() {
        DegreeActivity degree = Robolectric.setupActivity(DegreeActivity.class);
        assertEquals(12, rows(degree, R.id.mRecycleView));
        layout(degree.getWindow().getDecorView());
        View row = ((RecyclerView) degree.findViewById(R.id.mRecycleView)).getChildAt(0);
        // Tapping one answer and then another in the same row leaves only the second selected, so
        // a row holds a single answer.
        row.findViewById(R.id.layoutmy).performClick();
        row.findViewById(R.id.layoutbmy).performClick();
        assertEquals(R.drawable.picture_icon_org_normal, drawn(((ImageView) row.findViewById(R.id.icmy)).getDrawable()));
        assertEquals(R.drawable.picture_icon_org_selected, drawn(((ImageView) row.findViewById(R.id.ivbmy)).getDrawable()));
    }

    @Test
    public void waterAndParkingTakeOneOfTwo() {
        // Both screens use the same layout ids, so one loop checks them both. The second click
        // wins: need ends with key_input as its background and unNeed with water_need.
        for (Activity a : new Activity[] {Robolectric.setupActivity(WaterActivity.class), Robolectric.setupActivity(ParkingActivity.class)}) {
            View need = a.findViewById(R.id.layoutNeed);
            View unNeed = a.findViewById(R.id.layoutUnNeed);
            need.performClick();
            unNeed.performClick();
            assertEquals(R.drawable.key_input, drawn(need.getBackground()));
            assertEquals(R.drawable.water_need, drawn(unNeed.getBackground()));
        }
    }
}

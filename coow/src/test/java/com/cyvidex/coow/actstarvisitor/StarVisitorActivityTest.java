/*
 * Checks the star visitor list for signed-in user U1. One visitor's reserve button opens the guest
 * appointment form with that visitor's name filled in, and another's cancel-star button takes that
 * row off the list. Rows are found by the name they show, and then by a button id inside the same
 * row.
 */
package com.cyvidex.coow.actstarvisitor;

import static com.cyvidex.coow.testing.Ui.findText;
import static com.cyvidex.coow.testing.Ui.idle;
import static com.cyvidex.coow.testing.Ui.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cyvidex.coow.actguestappointment.GuestAppointmentActivity;
import com.cyvidex.coow.dbmodel.UserDbModel;
import com.cyvidex.mss.R;
import com.orm.SugarRecord;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.StubServer;

/** The user's star visitors: one is booked for, another is no longer starred. */
@RunWith(RobolectricTestRunner.class)
public class StarVisitorActivityTest {

    @BeforeClass
    public static void server() {
        System.setProperty("mss.server.url", StubServer.shared().url());
    }

    /** The row's view with the given id, in the row that shows name. */
    private static View inRow(View list, String name, int id) {
        // Climbs from the view showing name to the first ancestor that holds id, which is taken as
        // the row. The name must be on screen and some ancestor must hold id; otherwise the climb
        // throws instead of returning null.
        View v = findText(list, name);
        while (v.findViewById(id) == null) v = (View) v.getParent();
        return v.findViewById(id);
    }

    @Test
    public void bookForOneAndUnstarAnother() throws Exception {
        UserDbModel user = new UserDbModel();
        user.setUser_id("U1");
        SugarRecord.save(user);
        StarVisitorActivity stars = Robolectric.setupActivity(StarVisitorActivity.class);
        idle();
        View list = stars.findViewById(R.id.rv);
        layout(stars.getWindow().getDecorView());
        inRow(list, "王五", R.id.tvReverse).performClick();
        Intent book = shadowOf(stars).getNextStartedActivity();
        GuestAppointmentActivity form = Robolectric.buildActivity(GuestAppointmentActivity.class, book).setup().get();
        assertEquals("王五", ((TextView) form.findViewById(R.id.tvVisitPeople)).getText().toString());

        inRow(list, "赵六", R.id.tvCancelStar).performClick();
        // Waits for the unstar request and what follows it, then lays out again, since a removed
        // row only leaves the view tree after a new layout.
        idle();
        layout(stars.getWindow().getDecorView());
        assertNull(findText(list, "赵六"));
        assertNotNull(findText(list, "王五"));
    }
}

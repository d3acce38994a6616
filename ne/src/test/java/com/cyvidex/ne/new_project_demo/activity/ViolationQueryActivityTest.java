/*
 * Covers the violation screens for user 2 against the server's peccancies array. The car list
 * opens a car's violation detail. The car form fills in a plate through the plate keyboard
 * activity and a type dialog before saving. A detail query for a car that disagrees with the
 * register is refused. car() adds rows straight to the data, and each screen's asynchronous
 * loading is awaited on its text or its toast.
 */
package com.cyvidex.ne.new_project_demo.activity;

import static com.cyvidex.ne.new_project_demo.activity.IDActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvidex.ne.new_project_demo.Backend;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.dao.LocalUserModelDao;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.parkingwang.keyboard.view.InputView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.Store;

/** Traffic violations: the user's cars, a car's details filled in (plate on the plate keyboard), its violations. */
@RunWith(RobolectricTestRunner.class)
public class ViolationQueryActivityTest {

    @Before
    public void logIn() {
        Backend.SERVER.url();
        LocalUserModel user = new LocalUserModel();
        user.setUser_id(2);
        LocalUserModelDao.insertModel(user);
    }

    /** A car of user 2 with these details, straight into the server's table; its id. */
    private static int car(String plate, String engineno, String lstype, String frameno) {
        // Builds a row in the same array the list and the forms read. user_id 2 ties it to the
        // logged-in user, and passing empty strings makes an incomplete car, as the second test
        // does.
        JsonObject c = new JsonObject();
        int id = Store.nextId(Backend.SERVER.store().ne().getAsJsonArray("peccancies"));
        c.addProperty("id", id);
        c.addProperty("user_id", 2);
        c.addProperty("car_num", plate);
        c.addProperty("engineno", engineno);
        c.addProperty("lstype", lstype);
        c.addProperty("frameno", frameno);
        Backend.SERVER.store().ne().getAsJsonArray("peccancies").add(c);
        return id;
    }

    @Test
    public void carsListOpensTheViolationsOfACar() {
        // Counts user 2's cars in the data so the wait holds for however many rows there are. The
        // count goes into a final local because a lambda may only capture effectively final
        // variables.
        int cars = 0;
        for (JsonElement e : Backend.SERVER.store().ne().getAsJsonArray("peccancies")) {
            cars += "2".equals(Store.str(e.getAsJsonObject(), "user_id")) ? 1 : 0;
        }
        final int expected = cars;
        ViolationQueryActivity a = Robolectric.buildActivity(ViolationQueryActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv);
        Backend.await(() -> rv.getAdapter().getItemCount() == expected);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 2000);
        assertEquals("鲁B2D576", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_car_num)).getText().toString());
        click(rv.findViewHolderForAdapterPosition(0).itemView);
        // The row click starts the detail activity, and that same intent, with the extras the list
        // put in, builds the detail screen.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ViolationDetailActivity.class.getName(), next.getComponent().getClassName());

        ViolationDetailActivity detail = Robolectric.buildActivity(ViolationDetailActivity.class, next).setup().get();
        TextView score = detail.findViewById(R.id.tv_left_score);
        // Waits on the pending-score text; by then the detail's single violation row is in the
        // adapter.
        Backend.await(() -> "待处理2分".equals(score.getText().toString()));
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.rv)).getAdapter().getItemCount());
        assertEquals("当前车牌鲁B2D576", ((TextView) detail.findViewById(R.id.tv_car_num)).getText().toString());
    }

    @Test
    public void incompleteCarIsFilledInWithThePlateKeyboard() {
        // Only the plate is given, so engine number, type and frame start empty. The form loads
        // the car by id before its plate text appears.
        int id = car("鲁B7Q200", "", "", "");
        ViolationCarActivity form = Robolectric.buildActivity(ViolationCarActivity.class,
                new Intent().putExtra("id", id)).setup().get();
        TextView plate = form.findViewById(R.id.tv_car_num);
        Backend.await(() -> "鲁B7Q200".equals(plate.getText().toString()));
        // Committing at this point is refused with a toast, checked right after the click.
        click(form.findViewById(R.id.tv_commit));
        assertEquals("未选择车牌", ShadowToast.getTextOfLatestToast());

        click(form.findViewById(R.id.ll_car_num));
        // The plate row starts the keyboard activity for result. The test builds that activity
        // from the intent, confirms a plate, and passes its result code and intent back to the
        // form as the system would.
        ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        AddCarActivity keyboard = Robolectric.buildActivity(AddCarActivity.class, asked.intent).setup().get();
        ((InputView) keyboard.findViewById(R.id.input_view)).setText("鲁A6E821");
        click(keyboard.findViewById(R.id.btn_confirm));
        shadowOf(form).receiveResult(asked.intent, shadowOf(keyboard).getResultCode(), shadowOf(keyboard).getResultIntent());
        assertEquals("鲁A6E821", plate.getText().toString());

        // The type row opens a dialog, and its small-car entry is the choice later stored as
        // lstype "02".
        click(form.findViewById(R.id.ll_car_type));
        Dialog types = ShadowDialog.getLatestDialog();
        click(types.findViewById(R.id.tv_small));
        ((EditText) form.findViewById(R.id.et_engine_num)).setText("J08E21963");
        ((EditText) form.findViewById(R.id.et_car_frame)).setText("LSGPC52U6AF102938");
        click(form.findViewById(R.id.tv_commit));
        Backend.await(form::isFinishing);
        // The id is passed to Store.find as a string, the form in which the other lookups pass
        // their values.
        JsonObject stored = Store.find(Backend.SERVER.store().ne().getAsJsonArray("peccancies"), "id", String.valueOf(id));
        assertEquals("鲁A6E821", Store.str(stored, "car_num"));
        assertEquals("02", Store.str(stored, "lstype"));

        ViolationDetailActivity detail = Robolectric.buildActivity(ViolationDetailActivity.class,
                new Intent().putExtra("id", id)).setup().get();
        TextView score = detail.findViewById(R.id.tv_left_score);
        // The completed car's detail is awaited on its pending score, here 6 points.
        Backend.await(() -> "待处理6分".equals(score.getText().toString()));
    }

    /** The violation query checks the car against the vehicle register. */
    @Test
    public void carThatDoesNotMatchTheRegisterGetsNoViolations() {
        // A car whose plate type and numbers disagree with the register.
        int id = car("鲁AD12345", "E3381756", "52", "LGXC16DF0K0000000");
        ViolationDetailActivity detail = Robolectric.buildActivity(ViolationDetailActivity.class,
                new Intent().putExtra("id", id)).setup().get();
        Backend.await(() -> "车辆信息与登记不符，请核对发动机号、车架号和号牌类型".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal toast the violation list stays empty.
        assertEquals(0, ((RecyclerView) detail.findViewById(R.id.rv)).getAdapter().getItemCount());
    }
}

/*
 * Robolectric tests of the address list, adding and deleting, run against the stub server's store;
 * before each test, user 1 is stored locally as logged in. all gathers views by id across repeated
 * list rows. lay gives the screen a phone-size layout so its lists create rows. address looks up a
 * row in delivery_addresses. pick waits for a region name in the picker and clicks it. Each test
 * checks both what the screen shows and the resulting store rows.
 */
package com.cyvidex.ne.new_project_demo.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvidex.ne.new_project_demo.Backend;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.dao.LocalUserModelDao;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stub.server.Store;

@RunWith(RobolectricTestRunner.class)
public class AddressActivityTest {

    static {
        Backend.SERVER.url();
    }

    @Before
    public void loggedIn() {
        LocalUserModel user = new LocalUserModel();
        user.setUser_id(1);
        user.setMobile("13800000001");
        LocalUserModelDao.insertModel(user);
    }

    /** The views with that id, in layout order. */
    private static List<View> all(View v, int id) {
        List<View> out = new ArrayList<>();
        if (v.getId() == id) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) v).getChildAt(i), id));
            }
        }
        return out;
    }

    /** Lays the screen out at phone size, so that its lists make their rows. */
    private static void lay(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private static JsonObject address(String field, String value) {
        return Store.find(Backend.SERVER.store().ne().getAsJsonArray("delivery_addresses"), field, value);
    }

    /** Picks the region named name in the picker's current list. */
    private static void pick(Activity picker, String name) {
        // Each round either clicks a matching name and ends the wait, or lays out the decor view
        // again so a list that has just received its data makes its rows, then tries again on the
        // next round.
        Backend.await(() -> {
            for (View v : all(picker.getWindow().getDecorView(), R.id.tv_name)) {
                if (name.equals(((TextView) v).getText().toString())) {
                    v.performClick();
                    return true;
                }
            }
            lay(picker.getWindow().getDecorView());
            return false;
        });
    }

    /** The user's addresses show; another becomes the default; a new one is added through the region picker. */
    @Test
    public void listSetDefaultAndAdd() {
        AddressActivity list = Robolectric.buildActivity(AddressActivity.class).setup().get();
        View root = list.getWindow().getDecorView();
        // Waits until the list shows two rows for user 1, counted by their set-default controls.
        Backend.await(() -> {
            lay(root);
            return all(root, R.id.ll_set_default).size() == 2;
        });
        assertEquals("山东省青岛市市南区香港中路8号", ((TextView) all(root, R.id.tv_address).get(1)).getText().toString());
        // Making the second row the default must move is_default from id 1 to id 2 in the store.
        all(root, R.id.ll_set_default).get(1).performClick();
        Backend.await(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", Store.str(address("id", "2"), "is_default"));
        assertEquals("0", Store.str(address("id", "1"), "is_default"));

        list.findViewById(R.id.btn_add).performClick();
        AddAddressActivity add = LoginActivityTest.next(AddAddressActivity.class);
        ((TextView) add.findViewById(R.id.et_user_name)).setText("李明");
        ((TextView) add.findViewById(R.id.et_phone)).setText("13912345678");
        // Saving before a region is chosen only shows the toast.
        add.findViewById(R.id.btn_save).performClick();
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        add.findViewById(R.id.tv_chose_location).performClick();
        Intent pickIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AddressPickActivity picker = Robolectric.buildActivity(AddressPickActivity.class, pickIntent).setup().get();
        pick(picker, "浙江省");
        pick(picker, "杭州市");
        pick(picker, "西湖区");
        // The picker runs as its own activity, so its result code and intent are handed back to
        // the add screen by hand.
        shadowOf(add).receiveResult(pickIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("浙江省 杭州市 西湖区", ((TextView) add.findViewById(R.id.tv_chose_location)).getText().toString());
        ((TextView) add.findViewById(R.id.et_detail_adderss)).setText("文三路100号");
        ShadowLooper.idleMainLooper();
        add.findViewById(R.id.btn_save).performClick();
        // The new row is found by its mobile number; the store keeps the region names joined
        // without spaces, while the screen shows them with spaces.
        Backend.await(() -> address("mobile", "13912345678") != null);
        JsonObject a = address("mobile", "13912345678");
        assertEquals("1", Store.str(a, "user_id"));
        assertEquals("330106", Store.str(a, "district_id"));
        assertEquals("浙江省杭州市西湖区", Store.str(a, "delivery_address"));
    }

    /** An address opened for editing is deleted from its title bar; the list then no longer shows it. */
    @Test
    public void editAndDelete() {
        // The row goes into the stub store with the next free id before the screen opens, so the
        // list loads it from the server.
        com.google.gson.JsonArray table = Backend.SERVER.store().ne().getAsJsonArray("delivery_addresses");
        JsonObject row = new JsonObject();
        String id = String.valueOf(Store.nextId(table));
        row.addProperty("id", id);
        row.addProperty("user_id", "1");
        row.addProperty("name", "王五");
        row.addProperty("mobile", "13700000000");
        row.addProperty("province_id", "33");
        row.addProperty("city_id", "3301");
        row.addProperty("district_id", "330102");
        row.addProperty("delivery_address", "浙江省杭州市上城区");
        row.addProperty("detail_address", "湖滨路2号");
        row.addProperty("is_default", "0");
        table.add(row);
        AddressActivity list = Robolectric.buildActivity(AddressActivity.class).setup().get();
        View root = list.getWindow().getDecorView();
        // A one-element array lets the lambda record the index of the matching row.
        int[] at = {-1};
        Backend.await(() -> {
            lay(root);
            List<View> addresses = all(root, R.id.tv_address);
            for (int i = 0; i < addresses.size(); i++) {
                if ("浙江省杭州市上城区湖滨路2号".equals(((TextView) addresses.get(i)).getText().toString())) {
                    at[0] = i;
                }
            }
            return at[0] >= 0;
        });
        // ll_edit and tv_address are both collected in layout order with one per row, so the same
        // index picks the same row.
        all(root, R.id.ll_edit).get(at[0]).performClick();
        AddAddressActivity edit = LoginActivityTest.next(AddAddressActivity.class);
        assertEquals("王五", ((TextView) edit.findViewById(R.id.et_user_name)).getText().toString());
        edit.findViewById(R.id.tv_delete_address).performClick();
        // The edit screen finishes itself once the delete is answered; after that the row must be
        // gone from the store.
        Backend.await(edit::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(null, address("id", id));
    }
}

/*
 * Robolectric tests drive AddGuestActivity's visitor form while the app talks to a stub server.
 * The class setup points mss.server.url at that server, and before each test a signed-in user and
 * a current community are saved with SugarRecord, so every activity starts with both in the
 * database. The helpers type straight into fields, submit and read the newest toast, and star()
 * looks the visitor up in the server's visitStars store. The tests cover the toast for each
 * rejected field in turn, the two plate keyboards, and a star visitor who is saved and then
 * removed by editing the same entry with 否.
 */
package com.cyvidex.coow.actaddguest;

import static com.cyvidex.coow.testing.Ui.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.cyvidex.coow.dbmodel.CurrentCommunityModel;
import com.cyvidex.coow.dbmodel.UserDbModel;
import com.cyvidex.coow.model.QueryStarVisitorActModel;
import com.cyvidex.coow.widgets.KeyBoardEditText;
import com.cyvidex.mss.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.orm.SugarRecord;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/** The visitor form: its checks, the plate keyboards, and a star visitor added, then no longer starred. */
@RunWith(RobolectricTestRunner.class)
public class AddGuestActivityTest {

    @BeforeClass
    public static void server() {
        // This runs once, before any activity in the class is created, so any read of
        // mss.server.url during an activity's startup sees the stub server's URL.
        System.setProperty("mss.server.url", StubServer.shared().url());
    }

    @Before
    public void signedIn() {
        // Each test gets user U2 and a community with partner id 12, both saved before the
        // activity is set up.
        UserDbModel user = new UserDbModel();
        user.setUser_id("U2");
        SugarRecord.save(user);
        CurrentCommunityModel community = new CurrentCommunityModel();
        community.setIc_partner_id("12");
        SugarRecord.save(community);
    }

    /**
     * The helper sets text directly, without opening pickers or plate keyboards. This also lets it
     * fill fields such as tvSex and tvIsStarVisitor that a user would pick from a list.
     */
    private static void type(AddGuestActivity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * This writes one valid value into every required field: an 11-digit mobile starting with 1,
     * and an 18-character ID ending in X. Each check can then break exactly one field, so no other
     * field's error can be the toast that is read.
     */
    private static void fill(AddGuestActivity a) {
        type(a, R.id.etName, "吴十");
        type(a, R.id.tvSex, "女");
        type(a, R.id.etMobile, "13500000010");
        type(a, R.id.etIdNum, "37010219950505124X");
        type(a, R.id.tvIsStarVisitor, "是");
    }

    private static String submit(AddGuestActivity a) throws InterruptedException {
        // getTextOfLatestToast returns the newest toast shown. If a click shows none, the earlier
        // text comes back, which is why consecutive expected messages in a test must differ.
        a.findViewById(R.id.btnConfirm).performClick();
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    private static JsonObject star(String name) {
        // The search returns the first entry whose name matches, or null when none does. A null
        // shows that nothing was saved, or that the entry was removed.
        for (JsonElement s : StubServer.shared().store().co().getAsJsonArray("visitStars")) {
            if (name.equals(s.getAsJsonObject().get("name").getAsString())) return s.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void eachWrongFieldIsNamed() throws Exception {
        AddGuestActivity a = Robolectric.setupActivity(AddGuestActivity.class);
        fill(a);
        // A lone space is treated as no name at all.
        type(a, R.id.etName, " ");
        assertEquals("请输入访客姓名", submit(a));
        fill(a);
        type(a, R.id.tvSex, "");
        assertEquals("请选择性别", submit(a));
        fill(a);
        type(a, R.id.etMobile, "");
        assertEquals("请输入手机号码", submit(a));
        // This value is the same length as a valid mobile but starts with 2, so it gives the
        // wrong-format toast rather than the missing one.
        type(a, R.id.etMobile, "23500000010");
        assertEquals("请输入正确的手机号码", submit(a));
        fill(a);
        type(a, R.id.etIdNum, "37010219950505");
        // A 14-digit value is rejected as an identity card number. Once tvIdType reads 护照, an
        // empty number gets the general missing-number toast instead.
        assertEquals("请输入正确的身份证号码", submit(a));
        type(a, R.id.tvIdType, "护照");
        type(a, R.id.etIdNum, "");
        assertEquals("请输入证件号码", submit(a));
        fill(a);
        type(a, R.id.kbet_car_num, "鲁");
        type(a, R.id.kbet_num_rest, "B12");
        // A province plus B12 is rejected. Clearing both plate parts lets the form go on to the
        // star-visitor check, so an empty plate is accepted.
        assertEquals("请输入正确的车牌号码", submit(a));
        type(a, R.id.kbet_car_num, "");
        type(a, R.id.kbet_num_rest, "");
        type(a, R.id.tvIsStarVisitor, "");
        assertEquals("请选择是否为星级访客", submit(a));
        // No rejected submit closes the form or saves the visitor.
        assertFalse(a.isFinishing());
        assertNull(star("吴十"));
    }

    @Test
    public void plateKeyboards() {
        AddGuestActivity a = Robolectric.setupActivity(AddGuestActivity.class);
        KeyBoardEditText province = a.findViewById(R.id.kbet_car_num);
        KeyBoardEditText rest = a.findViewById(R.id.kbet_num_rest);
        long t = SystemClock.uptimeMillis();
        // An ACTION_UP touch opens the keyboard, and layout_main becomes visible while it shows.
        province.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
        assertTrue(province.isShowing());
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_main).getVisibility());
        province.onKey(116, null); // 粤: replaces the text and closes the keyboard
        assertEquals("粤", province.getText().toString());
        assertFalse(province.isShowing());
        // A second province key replaces the text instead of appending to it, so the field holds a
        // single character.
        province.onKey(121, null);
        assertEquals("鲁", province.getText().toString());

        rest.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
        assertTrue(rest.isShowing());
        rest.onKey(21, null); // A
        rest.onKey(1, null);
        rest.onKey(10, null); // 0
        rest.setSelection(1);
        // The three keys produced A10. With the cursor after A, the delete key removes A, leaving
        // 10. Unlike a province key, it leaves the keyboard open.
        rest.onKey(-5, null); // deletes the character before the cursor
        assertEquals("10", rest.getText().toString());
        assertTrue(rest.isShowing());
        a.findViewById(R.id.btn_close_keyboard2).performClick();
        assertFalse(rest.isShowing());
        // getCarNum joins the province and the rest, here 鲁 and 10 into 鲁10. The keyboards alone
        // do not reject this short plate.
        assertEquals("鲁10", a.getCarNum());
    }

    @Test
    public void aStarVisitorAddedThenNoLongerStarred() throws Exception {
        AddGuestActivity a = Robolectric.setupActivity(AddGuestActivity.class);
        fill(a);
        type(a, R.id.kbet_car_num, "鲁");
        type(a, R.id.kbet_num_rest, "C12345");
        submit(a);
        // With a full plate the save succeeds and the form finishes. The server stores the joined
        // plate, and stores the sex picked as 女 as 1.
        assertTrue(a.isFinishing());
        JsonObject saved = star("吴十");
        assertEquals("鲁C12345", saved.get("carNum").getAsString());
        assertEquals("1", saved.get("sex").getAsString());

        QueryStarVisitorActModel.DataBean.VisitStarsListBean bean = new QueryStarVisitorActModel.DataBean.VisitStarsListBean();
        bean.setIcId(saved.get("icId").getAsString());
        bean.setName("吴十");
        bean.setSex("1");
        bean.setTel("13500000010");
        bean.setCarNum("鲁C12345");
        // Editing starts the same activity with the saved icId and the bean as extras. The form
        // splits the bean's plate back into 鲁 and C12345.
        Intent edit = new Intent().putExtra("icId", bean.getIcId()).putExtra("bean", bean);
        AddGuestActivity b = Robolectric.buildActivity(AddGuestActivity.class, edit.setClassName(a, AddGuestActivity.class.getName())).setup().get();
        assertEquals("鲁", ((TextView) b.findViewById(R.id.kbet_car_num)).getText().toString());
        assertEquals("C12345", ((TextView) b.findViewById(R.id.kbet_num_rest)).getText().toString());
        // The bean carries no ID number, so it is typed again. Answering 否 then removes the entry
        // from visitStars instead of updating it.
        type(b, R.id.etIdNum, "37010219950505124X");
        type(b, R.id.tvIsStarVisitor, "否");
        submit(b);
        assertTrue(b.isFinishing());
        assertNull(star("吴十"));
    }
}

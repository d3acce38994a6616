/*
 * Robolectric tests follow the car pass flow against a stub server: from the home tab's entry,
 * through the whitelist application form, to the whitelist, the application records and one
 * record's detail. home() replaces the stored user and starts MainActivity. next() takes the
 * intent the previous screen started, checks its class, builds that activity and lets its lists
 * load. form() chains the two to reach the form. fillAllButPlate() drives the colour and
 * parking-lot dialogs and feeds in two pictures through onActivityResult, so a test only has to
 * set the plate.
 */
package com.cyvidex.coow.actapplywhitelist;

import static com.cyvidex.coow.testing.Ui.findText;
import static com.cyvidex.coow.testing.Ui.idle;
import static com.cyvidex.coow.testing.Ui.layout;
import static com.cyvidex.coow.testing.Ui.showsPicture;
import static com.cyvidex.coow.testing.Ui.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvidex.coow.actapplydetail.ApplyDetailActivity;
import com.cyvidex.coow.actapplyrecord.ApplyRecordActivity;
import com.cyvidex.coow.actmain.MainActivity;
import com.cyvidex.coow.actvehiclewhitelist.VehicleWhitelistActivity;
import com.cyvidex.coow.dbmodel.UserDbModel;
import com.cyvidex.coow.madapters.VehicleWhitelistAdapter;
import com.cyvidex.coow.model.CarWhiteListModel;
import com.cyvidex.mss.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.orm.SugarRecord;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stub.server.StubServer;

/** Car pass: the home tab's entry, the whitelist application, the whitelist, the records and their details. */
@RunWith(RobolectricTestRunner.class)
public class CarPassTest {

    @BeforeClass
    public static void server() {
        // This runs once, before any activity in the class is created.
        System.setProperty("mss.server.url", StubServer.shared().url());
    }

    /** The home tab of a user signed in as 张三 (the first community he is bound to is the current one). */
    private static MainActivity home(String userId) throws Exception {
        // Clearing the table first leaves only this user stored, whatever an earlier test saved.
        // MainActivity is started only after the save.
        SugarRecord.deleteAll(UserDbModel.class);
        UserDbModel user = new UserDbModel();
        user.setUser_id(userId);
        user.setUser_name("张三");
        user.setAccount("13800000001");
        SugarRecord.save(user);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        idle();
        return main;
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        // The started intent is taken from Robolectric's record of started activities, and a null
        // means the click started nothing.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the recorded intent keeps its extras. setup() takes the activity through
        // create, start and resume.
        T a = Robolectric.buildActivity(type, intent).setup().get();
        layout(a.getWindow().getDecorView());
        // Four rounds of 2 s give 8 s of main-looper time in all, with idle() after each round.
        for (int i = 0; i < 4; i++) { // pull-to-refresh lists load after their animation, the whitelist after the lots
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            idle();
        }
        // The view is laid out again after the waits, so rows that arrived during them are
        // measured and placed before tapRow or findText searches.
        layout(a.getWindow().getDecorView());
        return a;
    }

    private static ApplyWhitelistActivity form(String userId) throws Exception {
        MainActivity main = home(userId);
        main.findViewById(R.id.iv_my_home_car_pass).performClick();
        idle();
        return next(main, ApplyWhitelistActivity.class);
    }

    private static void picture(ApplyWhitelistActivity form, int requestCode, String path) {
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        media.setRealPath(path);
        // The result is built with PictureSelector's own intent format and handed in under the
        // given request code, as if a picture had been chosen.
        shadowOf(form).callOnActivityResult(requestCode, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    }

    /** Everything but the plate: the colour, the parking lot, the ID card and the driving licence. */
    private static void fillAllButPlate(ApplyWhitelistActivity form, String lot) throws Exception {
        // The colour dialog is confirmed without choosing anything, so its default is taken, which
        // the first test sees as 蓝牌.
        form.findViewById(R.id.clCarNumColor).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        form.findViewById(R.id.clParkingLot).performClick();
        idle();
        // The parking-lot sheet is taken only after idle(), and laid out so tapRow can find the
        // lot by its text.
        Dialog sheet = ShadowDialog.getLatestDialog();
        layout(sheet.getWindow().getDecorView());
        tapRow(sheet.findViewById(R.id.rv), lot);
        sheet.findViewById(R.id.tvConfirm).performClick();
        // These paths are relative, so they resolve against the working directory the tests run
        // in.
        picture(form, 1, new File("src/main/res/drawable/ic_my_home_car_pass.png").getAbsolutePath());
        picture(form, 2, new File("src/main/res/drawable/ic_my_home_face_pass.png").getAbsolutePath());
    }

    private static void plate(ApplyWhitelistActivity form, String province, String rest) {
        ((TextView) form.findViewById(R.id.kbet_car_num)).setText(province);
        ((TextView) form.findViewById(R.id.kbet_num_rest)).setText(rest);
    }

    @Test
    public void approvedCarIsOnTheWhitelistAndInTheRecords() throws Exception {
        ApplyWhitelistActivity form = form("U1");
        // The form shows the saved user's name and account without any typing.
        assertEquals("张三", ((TextView) form.findViewById(R.id.tvName)).getText().toString());
        assertEquals("13800000001", ((TextView) form.findViewById(R.id.tvMobile)).getText().toString());
        fillAllButPlate(form, "阳光花园地下车库");
        assertEquals("蓝牌", ((TextView) form.findViewById(R.id.tvCarNumColor)).getText().toString());
        plate(form, "鲁", "B77777");
        form.findViewById(R.id.btnConfirm).performClick();
        idle();

        VehicleWhitelistActivity whitelist = next(form, VehicleWhitelistActivity.class);
        List<CarWhiteListModel.DataBean.MyCarWhiteListBean> lots =
                ((VehicleWhitelistAdapter) ((RecyclerView) whitelist.findViewById(R.id.rv)).getAdapter()).getData();
        assertEquals("阳光花园地下车库", lots.get(0).getParkName());
        assertEquals("鲁B77777", lots.get(0).getMyCarList().get(0).getCarNum());
        // The row text is the plate followed by the colour in parentheses.
        assertNotNull("the car's row is shown", findText(whitelist.getWindow().getDecorView(), "鲁B77777(蓝牌)"));

        whitelist.findViewById(R.id.viewReplyRecord).performClick();
        ApplyRecordActivity records = next(whitelist, ApplyRecordActivity.class);
        tapRow(records.findViewById(R.id.rv), "鲁B77777(蓝牌)");
        ApplyDetailActivity detail = next(records, ApplyDetailActivity.class);
        // The record opens its detail, where the application shows as approved and the ID card
        // picture that was sent is displayed.
        assertEquals("审核通过", ((TextView) detail.findViewById(R.id.tvContent9)).getText().toString());
        assertEquals("阳光花园地下车库", ((TextView) detail.findViewById(R.id.tvContent1)).getText().toString());
        assertEquals("张三", ((TextView) detail.findViewById(R.id.tvContent2)).getText().toString());
        assertTrue("the ID card picture sent is not shown", showsPicture(detail.findViewById(R.id.ivIdCard)));

        // with a car on the whitelist the home tab's entry opens the whitelist
        MainActivity main = home("U1");
        main.findViewById(R.id.iv_my_home_car_pass).performClick();
        idle();
        assertEquals(VehicleWhitelistActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void plateIsCheckedBeforeTheCarIsAdded() throws Exception {
        home("U1");
        ApplyWhitelistActivity form = Robolectric.setupActivity(ApplyWhitelistActivity.class);
        // The plate is checked before the colour. Both toasts appear on the click itself, with no
        // idle().
        form.findViewById(R.id.btnConfirm).performClick();
        assertEquals("请输入车牌号", ShadowToast.getTextOfLatestToast());
        plate(form, "鲁", "A12345");
        form.findViewById(R.id.btnConfirm).performClick();
        assertEquals("请选择车牌颜色", ShadowToast.getTextOfLatestToast());
        fillAllButPlate(form, "阳光花园地上停车场");

        // Unlike the two checks above, these toasts are read only after idle(). A four-character
        // rest gives the format toast, and a plate already whitelisted is refused.
        plate(form, "鲁", "A123");
        form.findViewById(R.id.btnConfirm).performClick();
        idle();
        assertEquals("车牌号格式不正确", ShadowToast.getTextOfLatestToast());
        plate(form, "鲁", "A12345");
        form.findViewById(R.id.btnConfirm).performClick();
        idle();
        assertEquals("该车辆已在白名单中", ShadowToast.getTextOfLatestToast());
    }
}

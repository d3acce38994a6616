/*
 * Drives the community-binding screens under Robolectric with native graphics, against the server
 * whose URL is set as a system property before any test runs. Each test saves a signed-in user
 * with SugarRecord and builds a screen from an Intent. It then alternates taps with idle() and
 * layout() from the Ui helpers, so that background answers reach the main looper and list rows
 * have sizes before tapRow looks for them. Results are read from the shown views, from the dialog
 * ShadowDialog saw last, from the Intent the screen started next, and from the Current*Model
 * records the screens saved.
 */
package com.cyvidex.coow.actbindrelation;

import static com.cyvidex.coow.testing.Ui.findText;
import static com.cyvidex.coow.testing.Ui.idle;
import static com.cyvidex.coow.testing.Ui.layout;
import static com.cyvidex.coow.testing.Ui.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvidex.coow.actchosecmy.ChoseCommunityActivity;
import com.cyvidex.coow.actmain.MainActivity;
import com.cyvidex.coow.actmycmy.MyCommunityActivity;
import com.cyvidex.coow.dbmodel.CurrentCommodityHouseModel;
import com.cyvidex.coow.dbmodel.CurrentCommunityModel;
import com.cyvidex.coow.dbmodel.UserDbModel;
import com.cyvidex.mss.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.orm.SugarRecord;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import javax.imageio.ImageIO;

import stub.server.StubServer;

/** Choosing a community and binding to it (registered resident, or a new resident's application), and switching. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommunityBindingTest {

    @BeforeClass
    public static void server() {
        // Done once in @BeforeClass, so every activity built in this class already sees the URL of
        // the StubServer.shared() instance.
        System.setProperty("mss.server.url", StubServer.shared().url());
    }

    /**
     * Saves the user row that the screens read as the signed-in user. The account is the phone
     * number that the register is matched on: the first test shows the form being filled from it.
     */
    private static void signIn(String userId, String account) {
        UserDbModel user = new UserDbModel();
        user.setUser_id(userId);
        user.setAccount(account);
        SugarRecord.save(user);
    }

    /**
     * Puts partnerId in the same extra the chooser puts it in, runs the screen to resumed with
     * setup(), and idles so its first server answers are applied before the caller looks at it.
     */
    private static BindRelationMainActivity openBinding(String partnerId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindRelationMainActivity.class).putExtra("partnerId", partnerId);
        BindRelationMainActivity a = Robolectric.buildActivity(BindRelationMainActivity.class, intent).setup().get();
        idle();
        return a;
    }

    /**
     * Reads the hint from the newest dialog. It throws if that dialog has no tv_error_hint, so it
     * also checks that the error dialog is the one on top.
     */
    private static String errorShown() {
        Dialog d = ShadowDialog.getLatestDialog();
        return ((TextView) d.findViewById(R.id.tv_error_hint)).getText().toString();
    }

    /** The home tab that the binding screens return to, with the community they bound. */
    /** The application form, the binding screen's second page. */
    private static BindRelationFragment applicationForm(BindRelationMainActivity a) {
        // The tab is clicked first so the pager moves to its second page. The form's fragment is
        // then taken from the pager's adapter at index 1, and callers use its view.
        a.findViewById(R.id.tv_repair_record).performClick();
        return (BindRelationFragment) ((BindRelationMainActivity.MyFragmentAdapter)
                ((androidx.viewpager.widget.ViewPager) a.findViewById(R.id.vp)).getAdapter()).getItem(1);
    }

    /** Taps the levels (building, unit, door...) in the house sheet, in order, then closes it. */
    private static void pickHouse(android.view.View page, String... levels) throws Exception {
        // The page is laid out so the click lands on a measured view. The sheet is laid out again
        // before each level because the rows for that level arrive only after the previous tap and
        // idle().
        layout(page.getRootView());
        page.findViewById(R.id.layout_house).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        for (String level : levels) {
            layout(sheet.getWindow().getDecorView());
            tapRow(sheet.findViewById(R.id.rv), level);
            idle();
        }
        // Closing the sheet and laying the page out again lets the caller read tvHouse with its
        // new value.
        sheet.findViewById(R.id.layout_close).performClick();
        layout(page.getRootView());
    }

    /**
     * Asserts that the screen asked for MainActivity, builds it from that very Intent, and returns
     * the community name it shows. This is how the tests see what the binding stored.
     */
    private static String homeCommunity(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        return ((TextView) main.findViewById(R.id.tv_community_name)).getText().toString();
    }

    @Test
    public void registeredResidentChoosesCommunityAndBinds() throws Exception {
        signIn("U2", "13800000002");
        // The chooser lists communities from the server. Tapping a row starts the binding screen
        // with that community's partnerId, here 12.
        ChoseCommunityActivity chose = Robolectric.setupActivity(ChoseCommunityActivity.class);
        idle();
        layout(chose.getWindow().getDecorView());
        tapRow(chose.findViewById(R.id.rv), "翠湖社区");
        Intent next = shadowOf(chose).getNextStartedActivity();
        assertEquals("12", next.getStringExtra("partnerId"));

        BindRelationMainActivity a = Robolectric.buildActivity(BindRelationMainActivity.class, next).setup().get();
        idle();
        // the register's entry for the user's phone fills the form in
        assertEquals("李四", ((TextView) a.findViewById(R.id.etName)).getText().toString());
        assertEquals("370102198502022345", ((TextView) a.findViewById(R.id.etIdNum)).getText().toString());
        a.findViewById(R.id.btn_bind).performClick();
        idle();
        // Moves the main looper's clock on by one second so tasks the screen posted with a delay
        // after binding can run before the started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("翠湖社区", homeCommunity(a));
        assertEquals("翠湖社区3栋1单元501", CurrentCommodityHouseModel.getHouseList().get(0).getAddress());
    }

    @Test
    public void bindingChecksTheFormAndTheRegister() throws Exception {
        signIn("U7", "13800000007");
        BindRelationMainActivity a = openBinding("13");
        // An empty form is refused before any request is made, so the dialog is already there
        // without idle().
        a.findViewById(R.id.btn_bind).performClick();
        assertEquals("请填写完整信息", errorShown());
        // Confirming closes the first error dialog, so the next check reads the dialog that the
        // second attempt opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_bind_error_confirm).performClick();

        ((TextView) a.findViewById(R.id.etName)).setText("赵六");
        ((TextView) a.findViewById(R.id.etIdNum)).setText("370102199909099999");
        ((TextView) a.findViewById(R.id.etMobile)).setText("13800000007");
        // With every field filled, the check goes to the server, so idle() waits for the answer.
        // These details are not in partner 13's register, so the mismatch error comes back.
        a.findViewById(R.id.btn_bind).performClick();
        idle();
        assertEquals("未匹配到您在社区登记的信息，请核对后重试", errorShown());
    }

    @Test
    public void theIdTypeIsChosenInItsPicker() throws Exception {
        signIn("U7", "13800000007");
        BindRelationMainActivity a = openBinding("13");
        a.findViewById(R.id.tvIdType).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) findText(picker.getWindow().getDecorView(), "身份证").getParent()).setValue(1);
        picker.findViewById(R.id.tvConfirm).performClick();
        assertEquals("护照", ((TextView) a.findViewById(R.id.tvIdType)).getText().toString());
    }

    @Test
    public void newResidentAppliesIsApprovedAndBinds() throws Exception {
        signIn("U8", "13900000008");
        BindRelationMainActivity a = openBinding("11");
        BindRelationFragment form = applicationForm(a);
        android.view.View page = form.requireView();

        // nothing read yet: the application needs the ID card first
        page.findViewById(R.id.btn_submit).performClick();
        assertEquals("请上传身份证照片", errorShown());
        // The dialog is dismissed rather than confirmed, so the form stays exactly as it was.
        ShadowDialog.getLatestDialog().dismiss();

        // the picture picked for the ID card: the server reads the card's QR code
        File card = new File(RuntimeEnvironment.getApplication().getCacheDir(), "idcard.png");
        // A 300×300 QR code of the card number is drawn pixel by pixel, black (0) where the matrix
        // is set and white (0xffffff) elsewhere. It is saved as a PNG in the app's cache
        // directory.
        BitMatrix qr = new QRCodeWriter().encode("370102199003033456", BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) for (int y = 0; y < 300; y++) image.setRGB(x, y, qr.get(x, y) ? 0 : 0xffffff);
        ImageIO.write(image, "png", card);
        LocalMedia media = new LocalMedia();
        media.setPath(card.getPath());
        media.setRealPath(card.getPath());
        // The picked file is handed to the fragment as its result for request code 1, wrapped the
        // way PictureSelector returns it. idle() then lets the read and its answer fill tv_name.
        form.onActivityResult(1, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        idle();
        assertEquals("王芳", ((TextView) page.findViewById(R.id.tv_name)).getText().toString());
        ((TextView) page.findViewById(R.id.et_mobile)).setText("13900000008");

        // the house: building, unit and door in the sheet, then the relation
        pickHouse(page, "1号楼", "1单元", "102");
        page.findViewById(R.id.layout_who).performClick();
        // The relation sheet is confirmed without turning its wheel, so its first entry is taken.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        layout(page.getRootView());
        assertEquals("1号楼-1单元-102", ((TextView) page.findViewById(R.id.tvHouse)).getText().toString());
        assertEquals("房主", ((TextView) page.findViewById(R.id.tv_reation)).getText().toString());

        // submitted, then the community's answer arrives while the screen polls
        page.findViewById(R.id.btn_submit).performClick();
        idle();
        TextView status = page.findViewById(R.id.tvStatus);
        // Polls at most 200 times. Each turn moves the looper clock on by 500 ms so the screen's
        // own polling fires, sleeps 50 ms of real time for the background request, and idles to
        // apply the answer. That is at most 100 s of looper time, and the loop stops as soon as
        // the approved status shows.
        for (int i = 0; i < 200 && !"审核已通过".equals(status.getText().toString()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(50);
            idle();
        }
        assertEquals("审核已通过", status.getText().toString());
        // Confirming the approval binds. The same one-second advance as in the first test lets the
        // move home happen before it is read.
        page.findViewById(R.id.btnConfirm).performClick();
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("阳光花园小区", homeCommunity(a));
        assertEquals("房主", CurrentCommodityHouseModel.getHouseList().get(0).getYfzgz());
    }

    @Test
    public void anotherDoorReplacesTheDoorPickedBefore() throws Exception {
        signIn("U8", "13900000008");
        BindRelationMainActivity a = openBinding("11");
        BindRelationFragment form = applicationForm(a);
        android.view.View page = form.requireView();
        // Door 101 is tapped and then 102 at the same level. tvHouse must show only the last door,
        // so a second door replaces the first instead of being appended.
        pickHouse(page, "1号楼", "1单元", "101", "102");
        assertEquals("1号楼-1单元-102", ((TextView) page.findViewById(R.id.tvHouse)).getText().toString());
    }

    @Test
    public void myCommunitiesSwitchTheCurrentOne() throws Exception {
        signIn("U1", "13800000001");
        MyCommunityActivity a = Robolectric.setupActivity(MyCommunityActivity.class);
        idle();
        RecyclerView list = a.findViewById(R.id.rv);
        // This user has two bindings, so the list has two rows.
        assertEquals(2, list.getAdapter().getItemCount());
        layout(a.getWindow().getDecorView());
        // Tapping a row makes that community current and finishes the screen. Its name, partner id
        // and the house's relation are read back from the stored models.
        tapRow(list, "翠湖社区");
        assertTrue(a.isFinishing());
        assertEquals("翠湖社区", CurrentCommunityModel.getCommunityName());
        assertEquals("12", CurrentCommunityModel.getIcPartnerId());
        assertEquals("家属", CurrentCommodityHouseModel.getHouseList().get(0).getYfzgz());
    }
}

/*
 * Exercises the place-code screens under Robolectric, with native graphics, against the stub
 * server. A user is switched by deleting every saved UserDbModel and saving one new user. open
 * builds a screen and waits for its lists to load; next opens whatever the last screen started,
 * after checking its class. Scanning is simulated by writing a real QR PNG and handing its path to
 * the capture screen through a system property, which is cleared after each test. Within a test,
 * what one screen sends to the stub server is what later screens read back.
 */
package com.cyvidex.coow.actscancode;

import static com.cyvidex.coow.testing.Ui.idle;
import static com.cyvidex.coow.testing.Ui.layout;
import static com.cyvidex.coow.testing.Ui.showsPicture;
import static com.cyvidex.coow.testing.Ui.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvidex.coow.actreportmap.ReportMapActivity;
import com.cyvidex.coow.actscanadd.ScanAddActivity;
import com.cyvidex.coow.actscandetail.ScanDetailActivity;
import com.cyvidex.coow.actscanlocus.ScanLocusActivity;
import com.cyvidex.coow.actscanmycode.MyScanActivity;
import com.cyvidex.coow.actscanrecord.ScanRecordActivity;
import com.cyvidex.coow.actscanwrite.ScanWriteActivity;
import com.cyvidex.coow.dbmodel.UserDbModel;
import com.cyvidex.coow.testing.Ui;
import com.cyvidex.mss.R;
import com.cyvidex.zxinglibrary.android.CaptureActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.orm.SugarRecord;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import javax.imageio.ImageIO;

import stub.server.StubServer;

/** Place codes: scanning a place's code to leave a visit, one's own code and its visitors, applying for a code. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real pixels: the QR picture of one's code is read back
public class PlaceCodeTest {

    @BeforeClass
    public static void server() {
        // Set once for the class, before any activity is built, so every request goes to the
        // shared stub server.
        System.setProperty("mss.server.url", StubServer.shared().url());
    }

    @After
    public void noScanImage() {
        // Clears the scan image path so a later test's capture screen does not pick up this test's
        // picture.
        System.clearProperty(CaptureActivity.SETTING);
    }

    private static void signIn(String userId, String account) {
        // Deleting every saved user first leaves exactly one, so the screens act for the user just
        // given.
        SugarRecord.deleteAll(UserDbModel.class);
        UserDbModel user = new UserDbModel();
        user.setUser_id(userId);
        user.setAccount(account);
        SugarRecord.save(user);
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) throws Exception {
        // The first layout gives the pull-to-refresh views a size before the looper runs their
        // timed work.
        T a = Robolectric.buildActivity(type, intent).setup().get();
        layout(a.getWindow().getDecorView());
        // the lists load when their pull-to-refresh has run its animation
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Idles again after the two seconds, for work that the refresh queued.
        idle();
        // A second layout pass adds rows for the loaded data, so searches by text can find them.
        layout(a.getWindow().getDecorView());
        return a;
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails with a readable message when the click started nothing, instead of a
        // NullPointerException on the intent.
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The scan screen's scanner reads a QR picture holding text; the screen gets its answer. */
    private static void scan(ScanCodeActivity hub, String qrText) throws Exception {
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "code.png");
        BitMatrix qr = new QRCodeWriter().encode(qrText, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        // Dark modules are written black (0) and the rest white (0xffffff), one image pixel per
        // matrix cell, for a 240 × 240 picture.
        for (int x = 0; x < 240; x++) for (int y = 0; y < 240; y++) image.setRGB(x, y, qr.get(x, y) ? 0 : 0xffffff);
        ImageIO.write(image, "png", png);
        // The property is read by the capture screen; noScanImage clears it after each test.
        System.setProperty(CaptureActivity.SETTING, png.getPath());
        hub.findViewById(R.id.layoutScan).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(hub).getNextStartedActivityForResult();
        CaptureActivity camera = Robolectric.buildActivity(CaptureActivity.class, asked.intent).setup().get();
        // The capture screen's own result code and intent are delivered to the hub as the answer
        // to the request it made.
        shadowOf(hub).receiveResult(asked.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        idle();
    }

    @Test
    public void visitorScansPlaceAndBothSeeTheVisit() throws Exception {
        signIn("U1", "13800000001");
        ScanCodeActivity hub = open(ScanCodeActivity.class, new Intent(RuntimeEnvironment.getApplication(), ScanCodeActivity.class));
        scan(hub, "https://example.invalid/home");
        // A URL not in place-code form is refused by the hub before any lookup.
        assertEquals("二维码扫码异常，请重新扫描", ShadowToast.getTextOfLatestToast());
        scan(hub, "http://127.0.0.1/placeCode?applyId=99");
        // A well-formed code whose applyId the stub server does not hold gets the not-found toast.
        assertEquals("场所码不存在", ShadowToast.getTextOfLatestToast());

        scan(hub, "http://127.0.0.1/placeCode?applyId=1");
        // A known applyId opens the visit form for that place.
        ScanWriteActivity form = next(hub, ScanWriteActivity.class);
        assertEquals("翠湖便利店", text(form, R.id.tvAddress));
        form.findViewById(R.id.btnConfirm).performClick();
        // The name is checked before anything is sent.
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.etName)).setText("张三");
        form.findViewById(R.id.btnConfirm).performClick();
        idle();
        // The status defaults to the healthy answer when no health choice is tapped.
        assertEquals("未见异常", text(form, R.id.tvStatus));

        // the visitor's track: today's places
        ScanLocusActivity track = open(ScanLocusActivity.class, new Intent(RuntimeEnvironment.getApplication(), ScanLocusActivity.class));
        // The place just visited is listed in the visitor's track.
        assertNotNull(Ui.findText(track.getWindow().getDecorView(), "翠湖便利店"));

        // the owner's code and today's visitors
        signIn("U2", "13800000002");
        MyScanActivity mine = open(MyScanActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyScanActivity.class));
        assertEquals("翠湖便利店", text(mine, R.id.tvAddress));
        mine.findViewById(R.id.tvRecord).performClick();
        ScanRecordActivity visits = next(mine, ScanRecordActivity.class);
        // The visitor appears in the owner's visit records with a masked phone number.
        assertNotNull(Ui.findText(visits.getWindow().getDecorView(), "138****0001"));
        mine.findViewById(R.id.layoutDetail).performClick();
        ScanDetailActivity detail = next(mine, ScanDetailActivity.class);
        assertEquals("138****0002", text(detail, R.id.tvPhone));
        // The owner's own details are shown masked as well, both phone and card number.
        assertEquals("3701****345", text(detail, R.id.tvCardNum));
    }

    @Test
    public void visitIsRecordedAsNotHealthy() throws Exception {
        signIn("U1", "13800000001");
        ScanWriteActivity form = open(ScanWriteActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScanWriteActivity.class).putExtra("id", "1"));
        ((TextView) form.findViewById(R.id.etName)).setText("张三");
        // Choosing the unhealthy option changes the recorded status, as checked below.
        form.findViewById(R.id.rb_unhealth).performClick();
        form.findViewById(R.id.btnConfirm).performClick();
        idle();
        assertEquals("异常", text(form, R.id.tvStatus));
    }

    /** The text of the QR code the image view shows, once its picture has come (null: none within 10 s). */
    private static String qrText(ImageView view) throws Exception {
        for (int i = 0; i < 500; i++) {
            // Until a BitmapDrawable is set, the view holds something else, and the loop only
            // waits.
            if (view.getDrawable() instanceof BitmapDrawable) {
                Bitmap b = ((BitmapDrawable) view.getDrawable()).getBitmap();
                int[] pixels = new int[b.getWidth() * b.getHeight()];
                // Pixels are read as ARGB ints, the form RGBLuminanceSource takes.
                b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
                try {
                    return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                            new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels)))).getText();
                } catch (NotFoundException e) {
                    // the placeholder: the picture has not come yet
                }
            }
            // Each round sleeps 20 ms and then runs the main looper, so a picture loaded on
            // another thread can be posted to the view; 500 rounds give about 10 s.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return null;
    }

    @Test
    public void myCodeShowsTheQrPictureOfItsCode() throws Exception {
        signIn("U2", "13800000002");
        MyScanActivity mine = open(MyScanActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyScanActivity.class));
        // The code's text is the stub server's URL plus the place-code path with the owner's
        // applyId.
        assertEquals(StubServer.shared().url() + "/placeCode?applyId=1", qrText(mine.findViewById(R.id.iv_scancode)));
    }

    @Test
    public void applicationIsCheckedThenTheCodeIsShown() throws Exception {
        // A user who has no application, so the my-code entry opens the application form.
        signIn("U9", "13900000009");
        ScanCodeActivity hub = open(ScanCodeActivity.class, new Intent(RuntimeEnvironment.getApplication(), ScanCodeActivity.class));
        hub.findViewById(R.id.layoutMyCode).performClick();
        idle();
        ScanAddActivity form = next(hub, ScanAddActivity.class);
        ((TextView) form.findViewById(R.id.et_name)).setText("张三");
        // registered to 李四: the community refuses it
        ((TextView) form.findViewById(R.id.et_cardnumber)).setText("370102198502022345");
        ((TextView) form.findViewById(R.id.et_areaname)).setText("阳光面馆");
        ((TextView) form.findViewById(R.id.etAddress)).setText("解放路88号");
        // the address picked on the map screen
        form.findViewById(R.id.tvAddress).performClick();
        // The address row asks the map screen for a result; the intent it sent is kept so
        // receiveResult can match the request.
        ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        ReportMapActivity map = Robolectric.buildActivity(ReportMapActivity.class, asked.intent).setup().get();
        RecyclerView places = map.findViewById(R.id.mRecycleView);
        // Waits up to 2000 × 10 ms, about 20 s, for the list to fill and for the wanted place to
        // be laid out as a row, since a non-empty list alone may not show it yet.
        for (int i = 0; i < 2000 && (places.getAdapter().getItemCount() == 0 || Ui.findText(places, "阳光花园小区南门") == null); i++) {
            Thread.sleep(10);
            idle();
            layout(map.getWindow().getDecorView());
        }
        tapRow(places, "阳光花园小区南门");
        map.findViewById(R.id.tv_submit).performClick();
        shadowOf(form).receiveResult(asked.intent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        assertEquals("阳光花园小区南门-历下区解放路86号", text(form, R.id.tvAddress));
        form.findViewById(R.id.layout_area).performClick();
        // Confirms the area popup without changing it; the refused application later shows this
        // area.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvSure).performClick();
        form.findViewById(R.id.tvSubmit).performClick();
        // Submit checks the licence picture before the agreement box.
        assertEquals("请上传营业执照", ShadowToast.getTextOfLatestToast());
        LocalMedia media = new LocalMedia();
        media.setPath(new File("src/main/res/drawable/ic_my_home_face_pass.png").getAbsolutePath());
        media.setRealPath(media.getPath());
        shadowOf(form).callOnActivityResult(188, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        form.findViewById(R.id.tvSubmit).performClick();
        assertEquals("请阅读并同意相关协议", ShadowToast.getTextOfLatestToast());
        ((android.widget.CheckBox) form.findViewById(R.id.cb_check)).setChecked(true);
        form.findViewById(R.id.tvSubmit).performClick();
        idle();
        // Once sent, the form shows its under-review state.
        assertEquals(View.VISIBLE, form.findViewById(R.id.tvInVerify).getVisibility());

        hub.findViewById(R.id.layoutMyCode).performClick();
        idle();
        // While the application is refused, my-code still opens the application form, now showing
        // the reason.
        ScanAddActivity refused = next(hub, ScanAddActivity.class);
        assertEquals("原因:身份证号码与姓名不符", text(refused, R.id.tv_Reason));
        // The licence sent first is shown on the refused form.
        assertTrue("the licence sent is not shown", showsPicture(refused.findViewById(R.id.ivImg)));
        assertEquals("社区服务和管理机构-医疗机构", text(refused, R.id.tvArea));

        // sent again with the applicant's own number: approved, and the code is shown
        refused.findViewById(R.id.btnConfirm).performClick();
        ((TextView) refused.findViewById(R.id.et_cardnumber)).setText("370102199101014321");
        // The licence picture is attached again on the reopened form before sending.
        shadowOf(refused).callOnActivityResult(188, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        refused.findViewById(R.id.tvSubmit).performClick();
        idle();
        hub.findViewById(R.id.layoutMyCode).performClick();
        idle();
        // After approval, my-code opens the code screen instead of the application form.
        MyScanActivity code = next(hub, MyScanActivity.class);
        assertEquals("阳光面馆", text(code, R.id.tvAddress));
        assertEquals("医疗机构", text(code, R.id.tvSarea));

        // deleted after the user confirms: the screen closes and the user may apply again
        code.findViewById(R.id.layoutScanAdd).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the delete request and its callback before the toast is read.
        idle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        hub.findViewById(R.id.layoutMyCode).performClick();
        idle();
        // next asserts the class, so this checks that after deletion my-code leads to the
        // application form again.
        next(hub, ScanAddActivity.class);
    }
}

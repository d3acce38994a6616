/*
 * Drives the e-ID screens with Robolectric against the server reached through Backend.SERVER, with
 * a signed-in user put into the local database before each test. The first test walks the whole
 * path: face collection, both card photos taken through CameraActivity and handed back with
 * receiveResult, submission, the result screen and then IDActivity. It checks the server's store
 * along the way. The second test checks the refusals. Every tap goes through click, which idles
 * the main looper afterwards.
 */
package com.cyvidex.ne.new_project_demo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvidex.ne.new_project_demo.Backend;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.http.AppHttpUtil;
import com.cyvidex.ne.new_project_demo.dao.LocalUserModelDao;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.google.gson.JsonObject;
import com.wildma.idcardcamera.camera.CameraActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

import stub.server.Store;

/** My e-ID: face collection, then the ID-card photos verify the user; the e-ID shows the result. */
@RunWith(RobolectricTestRunner.class)
public class IDActivityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void logIn() {
        // Called only for its side effect, so the server is up before any activity reads its
        // address; the returned URL is ignored.
        Backend.SERVER.url();
        LocalUserModel user = new LocalUserModel();
        user.setUser_id(1);
        LocalUserModelDao.insertModel(user);
    }

    private String photo(String name) throws Exception {
        File f = tmp.newFile(name);
        // Only a few bytes are written: the path put into a system property just has to name an
        // existing, non-empty file, and TemporaryFolder removes it after the test.
        Files.write(f.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        return f.getAbsolutePath();
    }

    /** A tap; ButterKnife takes the next one only after the looper has run. */
    /** The screen has the server's face state and offers 提交认证 (the layout's own text is 提交认证 too, so wait for the answer itself). */
    private static void faceCollected(TextView button) {
        // Waits until AppHttpUtil reports no request in flight, so the face-state answer has been
        // received before the label is read.
        Backend.await(() -> AppHttpUtil.getInstance().inFlight() == 0);
        // Runs what that answer posted to the main thread, so the label read next reflects it.
        ShadowLooper.idleMainLooper();
        assertEquals("提交认证", button.getText().toString());
    }

    static void click(View v) {
        Backend.pauseBetweenTaps();
        v.performClick();
        // Also lets whatever the click posted run, so the caller can assert on its effects
        // straight away.
        ShadowLooper.idleMainLooper();
    }

    /** The camera stand-in takes the photo the app asked for; its answer goes back to the asking screen. */
    private static void takePhoto(IDPhotoActivity a) {
        // Takes the request the screen made with startActivityForResult and consumes it, so each
        // takePhoto call pairs with the card-side tap just before it.
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, asked.intent).setup().get();
        // receiveResult matches the request intent and delivers the camera's result code and data
        // to the photo screen's onActivityResult.
        shadowOf(a).receiveResult(asked.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
    }

    @Test
    public void faceThenIdCardPhotosVerifyTheUser() throws Exception {
        // Both photos are handed over as file paths in system properties; the second test sets a
        // different card file name and gets the unreadable-card toast instead.
        System.setProperty("mss.face.image", photo("face.jpg"));
        System.setProperty("mss.idcard.image", photo("idcard_zhangsan.jpg"));

        FaceCollectActivity face = Robolectric.buildActivity(FaceCollectActivity.class).setup().get();
        click(face.findViewById(R.id.tv_take_photo));
        Backend.await(face::isFinishing);
        assertNotNull(Store.find(Backend.SERVER.store().ne().getAsJsonArray("faces"), "user_id", "1"));

        IDPhotoActivity a = Robolectric.buildActivity(IDPhotoActivity.class).setup().get();
        TextView button = a.findViewById(R.id.btn_verified);
        faceCollected(button);
        click(a.findViewById(R.id.rl_card_front));
        takePhoto(a);
        click(a.findViewById(R.id.rl_card_back));
        takePhoto(a);
        click(button);
        Backend.await(a::isFinishing);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(VerifiedActivity.class.getName(), next.getComponent().getClassName());
        // The verification the server stored carries the card number read from the photos, the
        // same number the result screen later shows.
        JsonObject card = Store.find(Backend.SERVER.store().ne().getAsJsonArray("verifications"), "user_id", "1");
        assertEquals("370102199003071234", Store.str(card, "card_num"));

        VerifiedActivity verified = Robolectric.buildActivity(VerifiedActivity.class, next).setup().get();
        TextView num = verified.findViewById(R.id.tv_card_num);
        Backend.await(() -> "370102199003071234".equals(num.getText().toString()));
        assertEquals("张三", ((TextView) verified.findViewById(R.id.tv_card_name)).getText().toString());

        IDActivity id = Robolectric.buildActivity(IDActivity.class).setup().get();
        TextView state = id.findViewById(R.id.tv_verified_state);
        Backend.await(() -> "已认证".equals(state.getText().toString()));
        // the face state comes with an answer of its own
        Backend.await(() -> "已采集".equals(((TextView) id.findViewById(R.id.tv_face_recog_state)).getText().toString()));
        assertEquals("山东省济南市历下区泉城路88号", ((TextView) id.findViewById(R.id.tv_province)).getText().toString());
        assertTrue(((ImageView) id.findViewById(R.id.iv_code)).getDrawable() instanceof BitmapDrawable);
    }

    /** Without a face the button opens face collection; with one, a missing side and an unreadable card are refused. */
    @Test
    public void idPhotosNeedAFaceBothSidesAndAReadableCard() throws Exception {
        // The screens below act for user 3, who has no face record at the start, as the label
        // awaited next shows.
        LocalUserModel user = new LocalUserModel();
        user.setUser_id(3);
        LocalUserModelDao.insertModel(user);
        IDPhotoActivity a = Robolectric.buildActivity(IDPhotoActivity.class).setup().get();
        TextView button = a.findViewById(R.id.btn_verified);
        Backend.await(() -> "人脸采集".equals(button.getText().toString()));
        click(button);
        assertEquals(FaceCollectActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // Adds the face record straight into the server's store instead of going through face
        // collection.
        JsonObject face = new JsonObject();
        face.addProperty("id", 90);
        face.addProperty("user_id", 3);
        face.addProperty("face_image", "/img/face/3.jpg");
        Backend.SERVER.store().ne().getAsJsonArray("faces").add(face);
        // A new screen is built so the face state is read again after the record was added.
        a = Robolectric.buildActivity(IDPhotoActivity.class).setup().get();
        TextView submit = a.findViewById(R.id.btn_verified);
        faceCollected(submit);
        click(submit);
        assertEquals("请上传身份证正面照", ShadowToast.getTextOfLatestToast());

        System.setProperty("mss.idcard.image", photo("idcard_unknown.jpg"));
        click(a.findViewById(R.id.rl_card_front));
        takePhoto(a);
        click(submit);
        assertEquals("请上传身份证反面照", ShadowToast.getTextOfLatestToast());
        click(a.findViewById(R.id.rl_card_back));
        takePhoto(a);
        click(submit);
        // With both sides present, the refusal comes from the server's reading of the card, so it
        // arrives asynchronously and is awaited.
        Backend.await(() -> "无法识别身份证正面照，请重新拍摄".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!a.isFinishing());
    }
}

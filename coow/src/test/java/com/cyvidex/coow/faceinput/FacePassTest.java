/*
 * Robolectric tests of taking a face picture and what the home tab does once a face is stored. The
 * shared stub server's URL is set once per class. home() clears the user table, saves one
 * signed-in user, grants the manifest's permissions and starts MainActivity. Each test taps the
 * camera button after setting FileCameraView.SETTING to a file path, and takePicture() polls for
 * the next started activity. The first test expects a success screen with a saved image, then a
 * second home() that opens that screen directly and loads its picture. The second test uses a file
 * that is no image and expects no next screen and a toast.
 */
package com.cyvidex.coow.faceinput;

import static com.cyvidex.coow.testing.Ui.idle;
import static com.cyvidex.coow.testing.Ui.showsPicture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.cyvidex.coow.actmain.MainActivity;
import com.cyvidex.coow.dbmodel.UserDbModel;
import com.cyvidex.coow.facesuccess.FaceSuccessActivity;
import com.cyvidex.mss.R;
import com.orm.SugarRecord;
import com.otaliastudios.cameraview.FileCameraView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import stub.server.StubServer;

/** Face pass: the picture the front camera takes is saved and uploaded; the home tab then shows the stored face. */
@RunWith(RobolectricTestRunner.class)
public class FacePassTest {

    @BeforeClass
    public static void server() {
        // Set before any activity is built, so the app's first server call already goes to the
        // stub.
        System.setProperty("mss.server.url", StubServer.shared().url());
    }

    @After
    public void noCamera() {
        // Cleared after each test so a later test in the same JVM does not take its picture from a
        // file left here.
        System.clearProperty(FileCameraView.SETTING);
    }

    private static MainActivity home(String userId) throws Exception {
        // Without this, the second home("U1") in a test would leave two user rows.
        SugarRecord.deleteAll(UserDbModel.class);
        UserDbModel user = new UserDbModel();
        user.setUser_id(userId);
        SugarRecord.save(user);
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Grants every permission the manifest requests, so the camera screen is not held at a
        // permission check.
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions); // the user allows them
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Ui.idle runs the main looper until ApiClient has no call in flight, checking up to 6000
        // times 5 ms.
        idle();
        return main;
    }

    /** Takes a picture and waits for the camera's worker thread to save it and the upload to be answered. */
    private static Intent takePicture(FaceInputActivity camera) throws Exception {
        camera.findViewById(R.id.btn_take_photo).performClick();
        Intent next = null;
        // Up to 2000 rounds of 10 ms, at least 20 s. Sleeping lets the camera's worker thread run,
        // and idle() delivers what it posted. If nothing starts, the result is null, which the
        // second test expects.
        for (int i = 0; i < 2000 && next == null; i++) {
            Thread.sleep(10);
            idle();
            next = shadowOf(camera).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void capturedFaceIsUploadedAndShownFromHome() throws Exception {
        MainActivity main = home("U1");
        main.findViewById(R.id.iv_my_home_face_pass).performClick();
        idle();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(FaceInputActivity.class.getName(), open.getComponent().getClassName());
        // Built from the started intent so the camera screen gets the extras the home tab gave it.
        FaceInputActivity camera = Robolectric.buildActivity(FaceInputActivity.class, open).setup().get();

        // Set after the camera is set up and before the tap. The relative path resolves against
        // the working directory.
        System.setProperty(FileCameraView.SETTING, new File("src/main/res/drawable/ic_my_home_face_pass.png").getAbsolutePath());
        Intent done = takePicture(camera);
        assertNotNull("no picture was uploaded", done);
        assertEquals(FaceSuccessActivity.class.getName(), done.getComponent().getClassName());
        // The "img" extra must name a file the capture actually wrote.
        assertEquals(true, new File(done.getStringExtra("img")).isFile());
        assertEquals(true, camera.isFinishing());

        // the community now has the user's face: home opens the result screen with the stored picture
        main = home("U1");
        main.findViewById(R.id.iv_my_home_face_pass).performClick();
        idle();
        Intent stored = shadowOf(main).getNextStartedActivity();
        assertEquals(FaceSuccessActivity.class.getName(), stored.getComponent().getClassName());
        FaceSuccessActivity face = Robolectric.buildActivity(FaceSuccessActivity.class, stored).setup().get();
        // showsPicture polls up to 500 times 20 ms for the view's Glide request to complete.
        assertTrue("the stored face is not shown", showsPicture(face.findViewById(R.id.iv_showImg)));
    }

    @Test
    public void pictureThatIsNoImageIsRefused() throws Exception {
        home("U1");
        // Opened without an intent from home, with the user already saved.
        FaceInputActivity camera = Robolectric.setupActivity(FaceInputActivity.class);
        File notAPicture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.jpg");
        // A ".jpg" name holding only text bytes.
        Files.write(notAPicture.toPath(), "no picture".getBytes());
        System.setProperty(FileCameraView.SETTING, notAPicture.getPath());
        // Null means no activity started within takePicture's polling.
        assertNull(takePicture(camera));
        assertEquals("未采集到人脸照片，请重新拍摄", ShadowToast.getTextOfLatestToast());
    }
}

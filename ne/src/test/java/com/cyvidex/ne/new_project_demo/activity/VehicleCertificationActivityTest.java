/*
 * Runs the licence flows for user 3 against the stub server. An upload screen takes a picked photo
 * and sends it; on success it finishes and starts a form prefilled with what the server read. The
 * form refuses empty required fields by toast, then saves, after which the certification screen
 * lists the car or shows the driver card. The image picker is answered through Robolectric's
 * activity results, and a photo the server cannot read leaves the upload screen open with the
 * server's message.
 */
package com.cyvidex.ne.new_project_demo.activity;

import static com.cyvidex.ne.new_project_demo.activity.IDActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvidex.ne.new_project_demo.Backend;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.dao.LocalUserModelDao;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.donkingliang.imageselector.utils.ImageSelectorUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import stub.server.Store;

/** Vehicle and driver licences: a photo is read by the server, checked on the form, saved, and listed. */
@RunWith(RobolectricTestRunner.class)
public class VehicleCertificationActivityTest {

    /**
     * Each test gets a fresh folder for the photo files it picks, removed when the test ends.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void logIn() {
        // Makes the stub server ready before any activity is built. User 3 is the account whose
        // drivers row the second test checks and then deletes.
        Backend.SERVER.url();
        LocalUserModel user = new LocalUserModel();
        user.setUser_id(3);
        LocalUserModelDao.insertModel(user);
    }

    /** Taps the upload area and answers the picker with a photo of that file name. */
    private void pick(Activity a, int uploadId, String name) throws Exception {
        // The upload needs a real file with some content. The tests differ only in the file name
        // they pass, and they expect different recognition results for different names.
        File f = tmp.newFile(name);
        Files.write(f.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        click(a.findViewById(uploadId));
        // The click on the upload area must have started the picker for result; if it started
        // nothing, asked is null and the next line throws. Answering that same intent with
        // RESULT_OK and the path list under SELECT_RESULT is how the activity receives the photo.
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(f.getAbsolutePath());
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(ImageSelectorUtils.SELECT_RESULT, paths));
    }

    /**
     * Assumes the id names a TextView on that screen; otherwise the cast or the null view throws.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void vehicleLicencePhotoIsReadSavedAndListed() throws Exception {
        CertificateDriveLicenseActivity upload = Robolectric.buildActivity(CertificateDriveLicenseActivity.class).setup().get();
        pick(upload, R.id.rl_add_driving_license, "xsz_lu_a6e821.jpg");
        click(upload.findViewById(R.id.btn_save));
        // The upload screen finishes only once the server has read the photo, and the form is
        // built from the intent it started.
        Backend.await(upload::isFinishing);

        AddDrivingLicenseActivity form = Robolectric.buildActivity(AddDrivingLicenseActivity.class,
                shadowOf(upload).getNextStartedActivity()).setup().get();
        // The form arrives prefilled with the plate and plate type read from the photo.
        assertEquals("鲁A6E821", text(form, R.id.et_car_num));
        assertEquals("小型汽车号牌", text(form, R.id.tv_lstype));
        ((EditText) form.findViewById(R.id.et_engineno)).setText("");
        // The missing engine number is refused by toast on the click itself, so no wait is needed
        // before asserting.
        click(form.findViewById(R.id.btn_save));
        assertEquals("请输入发动机号", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_engineno)).setText("J08E21963");
        click(form.findViewById(R.id.btn_save));
        // With the field filled in, the save goes to the server and the form finishes once the
        // answer is in.
        Backend.await(form::isFinishing);

        VehicleCertificationActivity list = Robolectric.buildActivity(VehicleCertificationActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_car_list);
        // Expects exactly one car, which holds only while user 3 has no other car in the data.
        Backend.await(() -> rv.getAdapter().getItemCount() == 1);
        // measure(0, 0) passes UNSPECIFIED specs, and the layout at a fixed size then binds the
        // rows so position 0 has a holder.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1000);
        assertEquals("鲁A6E821", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_car_num)).getText().toString());
    }

    @Test
    public void driverLicencePhotoIsReadSavedAndShown() throws Exception {
        CertificateDriverLicenseActivity upload = Robolectric.buildActivity(CertificateDriverLicenseActivity.class).setup().get();
        pick(upload, R.id.rl_upload_driver_license, "jsz_zhangsan.jpg");
        click(upload.findViewById(R.id.btn_save));
        Backend.await(upload::isFinishing);

        AddDriverLicenseActivity form = Robolectric.buildActivity(AddDriverLicenseActivity.class,
                shadowOf(upload).getNextStartedActivity()).setup().get();
        // The driver form shows the date read from the photo; the list later shows the same date
        // as the next review.
        assertEquals("2028-05-10", text(form, R.id.tv_drive_license_time));
        ((EditText) form.findViewById(R.id.et_name)).setText("");
        click(form.findViewById(R.id.btn_save));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_name)).setText("张三");
        click(form.findViewById(R.id.btn_save));
        Backend.await(form::isFinishing);
        // The save leaves a drivers row for user 3 in the server's data, with driver_type C1.
        JsonObject driver = Store.find(Backend.SERVER.store().ne().getAsJsonArray("drivers"), "user_id", "3");
        assertEquals("C1", Store.str(driver, "driver_type"));

        VehicleCertificationActivity list = Robolectric.buildActivity(VehicleCertificationActivity.class).setup().get();
        Backend.await(() -> list.findViewById(R.id.lcv_driver_card).getVisibility() == View.VISIBLE);
        assertEquals("下次年审：2028-05-10", text(list, R.id.tv_next_certificate_time));
        // the driver card opens the licence to check, whose menu deletes it
        click(list.findViewById(R.id.lcv_driver_card).findViewById(R.id.ll_parent));
        // The card click starts the same form activity; building it from that intent gives the
        // check screen with its delete entry.
        AddDriverLicenseActivity check = Robolectric.buildActivity(AddDriverLicenseActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        click(check.findViewById(R.id.tv_delete_main_yellow));
        Backend.await(check::isFinishing);
        // Once the delete has finished, Store.find no longer finds a row for user 3.
        assertNull(Store.find(Backend.SERVER.store().ne().getAsJsonArray("drivers"), "user_id", "3"));
    }

    @Test
    public void unreadablePhotosAreRefusedWithTheServersMessage() throws Exception {
        CertificateDriveLicenseActivity upload = Robolectric.buildActivity(CertificateDriveLicenseActivity.class).setup().get();
        // Saving with no photo yet is refused at once by toast, before any photo is picked.
        click(upload.findViewById(R.id.btn_save));
        assertEquals("请上传行驶证主页", ShadowToast.getTextOfLatestToast());
        pick(upload, R.id.rl_add_driving_license, "holiday.jpg");
        click(upload.findViewById(R.id.btn_save));
        // The server's refusal arrives asynchronously, hence the wait on its toast; after it the
        // screen has not finished.
        Backend.await(() -> "无法识别行驶证，请重新上传".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(upload.isFinishing());
    }
}

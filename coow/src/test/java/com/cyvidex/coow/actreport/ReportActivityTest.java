/*
 * Walks the repair and incident report forms end to end under Robolectric against the stub server,
 * signed in as the owner before each test. A form is reached through the entry screen's card, and
 * each missing field is submitted in turn to check the toast the form shows. Pickers are confirmed
 * with their first entry, and results from the photo picker and the map screen are fed straight to
 * the form. After submitting, the record is looked up by its content in the records screen and
 * opened in the detail screen. For repairs, the detail is checked again after the stub server
 * marks the record as handled.
 */
package com.cyvidex.coow.actreport;

import static com.cyvidex.coow.testing.Ui.idle;
import static com.cyvidex.coow.testing.Ui.signInAsOwner;
import static com.cyvidex.coow.testing.Ui.layout;
import static com.cyvidex.coow.testing.Ui.showsPicture;
import static com.cyvidex.coow.testing.Ui.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyvidex.coow.actreportdetail.ReportDetailActivity;
import com.cyvidex.coow.actreportmap.ReportMapActivity;
import com.cyvidex.coow.actreportrecord.ReportRecordActivity;
import com.cyvidex.coow.actrtr.ReportToRepairActivity;
import com.cyvidex.coow.base.ApiClient;
import com.cyvidex.coow.model.BaseActModel;
import com.cyvidex.coow.model.ReportRecordModel.DataBean.RepairListBean;
import com.cyvidex.mss.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import stub.server.StubServer;

/** Reporting an incident or a repair from the entry screen, then finding it in the records with its progress. */
@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {

    @BeforeClass
    public static void server() {
        // Set once for the class, before any activity is built, so every request in these tests
        // goes to the shared stub server.
        System.setProperty("mss.server.url", StubServer.shared().url());
    }

    @Before
    public void signIn() {
        signInAsOwner();
    }

    /** The form the entry screen's card opens. */
    private static ReportActivity form(int card) throws Exception {
        // The form is built from the intent the clicked card started, so whether it opens in
        // repair or incident mode comes from that card's extras.
        ReportToRepairActivity entry = Robolectric.setupActivity(ReportToRepairActivity.class);
        entry.findViewById(card).performClick();
        ReportActivity form = Robolectric.buildActivity(ReportActivity.class, shadowOf(entry).getNextStartedActivity()).setup().get();
        idle();
        return form;
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens a picker of the form and takes what it shows first. */
    private static void pick(Activity a, int id) {
        // Relies on the click showing a dialog at once, since getLatestDialog is read straight
        // after. Confirming without scrolling takes the picker's first entry.
        a.findViewById(id).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
    }

    private static String submitSays(ReportActivity form) throws Exception {
        // Idling after the click lets an asynchronous submit post its toast before the latest
        // toast is read.
        form.findViewById(R.id.btn_confirm).performClick();
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** The records of a tab (0 reports, 1 repairs) and the row with that content. */
    private static RepairListBean record(ReportRecordActivity records, int tab, String des) {
        ViewPager vp = records.findViewById(R.id.vp);
        // The fragment's view must already exist, or requireView throws. Tab 0 holds reports and
        // tab 1 repairs.
        View page = ((ReportRecordActivity.MyPagerAdapter) vp.getAdapter()).getItem(tab).requireView();
        @SuppressWarnings("unchecked")
        List<RepairListBean> rows = ((BaseQuickAdapter<RepairListBean, ?>) ((RecyclerView) page.findViewById(R.id.rv)).getAdapter()).getData();
        // Rows are matched by their content text, so each test uses distinct content. orElseThrow
        // fails the test if no row matches.
        return rows.stream().filter(r -> des.equals(r.getDes())).findFirst().orElseThrow();
    }

    private static ReportDetailActivity detail(RepairListBean r, int type) throws Exception {
        // Type 1 is used below for incidents and type 2 for repairs. Only icId is taken from the
        // row.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportDetailActivity.class).putExtra("icId", r.getIcId())
                .putExtra("type", type);
        ReportDetailActivity d = Robolectric.buildActivity(ReportDetailActivity.class, intent).setup().get();
        idle();
        return d;
    }

    @Test
    public void repairAtHomeWithAPhotoThenItsProgress() throws Exception {
        // The submits below show the validation order: house, fault type, contact, phone, visit
        // time, then content. Each submit reports only the first gap.
        ReportActivity form = form(R.id.cv_repair);
        assertEquals("我要报修", text(form, R.id.tv_base_title));
        assertEquals(View.VISIBLE, form.findViewById(R.id.cl_repair).getVisibility());

        // each empty or wrong field in turn, in the form's words
        assertEquals("请选择房屋", submitSays(form));
        pick(form, R.id.tv_my_house);
        assertEquals("请选择故障类型", submitSays(form));
        pick(form, R.id.tv_fault_type);
        assertEquals("水电——水管漏水", text(form, R.id.tv_fault_type));
        assertEquals("请输入联系人", submitSays(form));
        type(form, R.id.et_contact, "张三");
        type(form, R.id.et_phone, "1380000000");
        // The phone is checked for length: this 10-digit number is refused, and the 11-digit one
        // that follows is accepted.
        assertEquals("请输入正确的手机号码", submitSays(form));
        type(form, R.id.et_phone, "13800000001");
        assertEquals("请选择上门时间", submitSays(form));
        pick(form, R.id.tv_home_time);
        // Kept because the record's report time must equal the visit time picked here.
        String visit = text(form, R.id.tv_home_time);
        assertEquals("请输入报修内容", submitSays(form));
        type(form, R.id.et_report_content, "阳台地漏返水");

        // a photo from the gallery goes before the add tile
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "leak.jpg");
        // The relative source path resolves against the working directory, so the test must run
        // from the module folder.
        Files.copy(new File("src/main/res/drawable/ic_my_home_face_pass.png").toPath(), photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setRealPath(photo.getPath());
        // The picker's UI is skipped: its result intent is built with PictureSelector and
        // delivered to the form under request code 188.
        shadowOf(form).callOnActivityResult(188, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // Two items: the one photo followed by the add tile.
        assertEquals(2, ((RecyclerView) form.findViewById(R.id.rvImgs)).getAdapter().getItemCount());

        assertEquals("提交成功", submitSays(form));
        // A successful submit closes the form.
        assertTrue(form.isFinishing());

        // my repairs: untouched at first
        ReportRecordActivity records = Robolectric.setupActivity(ReportRecordActivity.class);
        idle();
        RepairListBean mine = record(records, 1, "阳台地漏返水");
        assertEquals("入室维修", mine.getReportType());
        assertEquals(visit, mine.getReportTime());
        // A new, untouched repair has status "1".
        assertEquals("1", mine.getStatus());
        ReportDetailActivity d = detail(mine, 2);
        assertEquals("水电——水管漏水", text(d, R.id.tv_info3));
        assertEquals("阳光花园小区1号楼1单元101", text(d, R.id.tv_info6));
        assertEquals(View.VISIBLE, d.findViewById(R.id.iv_img1).getVisibility());
        assertTrue("the photo is not shown", showsPicture(d.findViewById(R.id.iv_img1)));
        // Before handling, the progress list holds a single step.
        assertEquals(1, ((RecyclerView) d.findViewById(R.id.time_recycle)).getAdapter().getItemCount());

        // the community's worker takes it in hand: the newest step shows first
        ApiClient.post("/co/report/handle", Map.of("icId", mine.getIcId()), BaseActModel.class, new ApiClient.Callback<BaseActModel>() {
            @Override
            public void onSuccess(BaseActModel model) {
            }

            @Override
            public void onFailure(String msg) {
                // Throwing here fails the test if the stub server refuses the handle request;
                // success needs no check.
                throw new AssertionError(msg);
            }
        });
        // Runs the request and its callback before the detail is opened again.
        idle();
        // A new detail screen is built so that the progress is loaded after the handling.
        d = detail(mine, 2);
        RecyclerView steps = d.findViewById(R.id.time_recycle);
        // Without a layout pass, findViewHolderForAdapterPosition returns null, because no holder
        // has been bound yet.
        layout(d.getWindow().getDecorView());
        assertEquals(2, steps.getAdapter().getItemCount());
        // The handled step, added second, is at position 0, so the list shows its newest step
        // first.
        assertEquals("处理中", ((TextView) steps.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_bottom_msg)).getText().toString());
    }

    @Test
    public void incidentAtAPlaceChosenOnTheMap() throws Exception {
        ReportActivity form = form(R.id.cv_thing);
        assertEquals("我要报事", text(form, R.id.tv_base_title));
        assertEquals("请选择报事类型", submitSays(form));
        pick(form, R.id.tv_thing_type);
        assertEquals("社区管理", text(form, R.id.tv_thing_type));
        assertEquals("请输入报事标题", submitSays(form));
        type(form, R.id.et_thing_title, "井盖松动");
        assertEquals("请选择发生时间", submitSays(form));
        pick(form, R.id.tv_happen_time);
        assertEquals("请选择报事地点", submitSays(form));

        // the place: one of the places around the position found, on the map screen
        form.findViewById(R.id.tv_thing_location).performClick();
        // The map screen is built from the intent the form started for a result, so it gets the
        // same extras the form sent.
        ReportMapActivity map = Robolectric.buildActivity(ReportMapActivity.class,
                shadowOf(form).getNextStartedActivityForResult().intent).setup().get();
        RecyclerView places = map.findViewById(R.id.mRecycleView);
        // Waits at most 1000 × 20 ms, about 20 s, for the first places to arrive.
        for (int i = 0; i < 1000 && places.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(20); // the place search answers on its own thread
            idle();
        }
        layout(map.getWindow().getDecorView());
        tapRow(places, "阳光花园小区南门");
        map.findViewById(R.id.tv_submit).performClick();
        // The map's own result code and intent are handed back to the form under request code 99.
        shadowOf(form).callOnActivityResult(99, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        assertEquals("阳光花园小区南门-历下区解放路86号", text(form, R.id.tv_thing_location));
        assertEquals("请输入报事内容", submitSays(form));
        type(form, R.id.et_report_content, "东门口井盖一踩就晃");
        assertEquals("提交成功", submitSays(form));

        ReportRecordActivity records = Robolectric.setupActivity(ReportRecordActivity.class);
        idle();
        RepairListBean mine = record(records, 0, "东门口井盖一踩就晃");
        assertEquals("社区管理", mine.getReportType());
        ReportDetailActivity d = detail(mine, 1);
        assertEquals("井盖松动", text(d, R.id.tv_info3));
        assertEquals("阳光花园小区南门-历下区解放路86号", text(d, R.id.tv_info5));
        // The first marker on the detail's map is where the incident was placed. A 1e-9 tolerance
        // means the stored coordinates must match the chosen place exactly.
        LatLng at = ((MapView) d.findViewById(R.id.vMap)).getMap().getMapScreenMarkers().get(0).getPosition();
        assertEquals(36.6506, at.latitude, 1e-9);
        assertEquals(117.1203, at.longitude, 1e-9);
    }

    @Test
    public void repairInAPublicAreaNeedsItsPlace() throws Exception {
        ReportActivity form = form(R.id.cv_repair);
        // Public-area mode relabels the visit-time row as a place row, and its fault-type picker
        // offers a different first entry.
        form.findViewById(R.id.viewRepairPublic).performClick();
        assertEquals("报事地点", text(form, R.id.tvTagHomeTime));
        pick(form, R.id.tv_my_house);
        pick(form, R.id.tv_fault_type);
        assertEquals("公共电梯", text(form, R.id.tv_fault_type));
        type(form, R.id.et_contact, "张三");
        type(form, R.id.et_phone, "13800000001");
        type(form, R.id.et_report_content, "2号楼电梯停在三楼不动");
        // In this mode the missing place is reported only after all other fields are filled.
        assertEquals("请选择报修地点", submitSays(form));
        form.findViewById(R.id.tv_home_time).performClick();
        assertEquals(ReportMapActivity.class.getName(), shadowOf(form).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // The place result is built by hand with result code 101, and the address and coordinates
        // are passed as string extras.
        shadowOf(form).callOnActivityResult(98, 101, new Intent().putExtra("address", "阳光花园小区2号楼")
                .putExtra("lat", "36.651").putExtra("long", "117.1205"));
        assertEquals("提交成功", submitSays(form));

        ReportRecordActivity records = Robolectric.setupActivity(ReportRecordActivity.class);
        idle();
        RepairListBean mine = record(records, 1, "2号楼电梯停在三楼不动");
        assertEquals("公共区域", mine.getReportType());
        ReportDetailActivity d = detail(mine, 2);
        assertEquals("阳光花园小区2号楼", text(d, R.id.tv_info7));
        // A public-area repair has a place, so its detail shows the map.
        assertEquals(View.VISIBLE, d.findViewById(R.id.vMap).getVisibility());

        // a record that is not there: the detail says so and closes
        RepairListBean gone = new RepairListBean();
        // The stub server holds no record with this id.
        gone.setIcId("RP0");
        d = detail(gone, 2);
        assertEquals("记录不存在", ShadowToast.getTextOfLatestToast());
        // The detail shows a toast and closes instead of showing an empty record.
        assertTrue(d.isFinishing());
    }
}

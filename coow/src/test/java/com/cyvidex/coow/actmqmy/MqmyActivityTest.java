/*
 * Walks one public opinion from the form to the records list and then to the detail screen, all
 * against the stub server with a signed-in user at a community. The form is checked step by step:
 * confirm with no kind, then with no text, then with both plus a photo fed in as a
 * picture-selector result. The records screen then shows the new opinion first. open taps a row by
 * its appeal text and builds the detail activity from the intent that tap started.
 */
package com.cyvidex.coow.actmqmy;

import static com.cyvidex.coow.testing.Ui.idle;
import static com.cyvidex.coow.testing.Ui.signInAtCommunity;
import static com.cyvidex.coow.testing.Ui.layout;
import static com.cyvidex.coow.testing.Ui.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyvidex.coow.actmqmyrecord.PublicOpinionRecordActivity;
import com.cyvidex.coow.actmqmyrecorddetail.MqmyRecordDetailActivity;
import com.cyvidex.coow.model.MqmyRecordActModel.DataBean.OpinionListBean;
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
import java.util.ArrayList;
import java.util.Collections;

import stub.server.StubServer;

/** A public opinion with its kind, text and a photo, then in my opinion records and in full; the community's answer. */
@RunWith(RobolectricTestRunner.class)
public class MqmyActivityTest {

    @BeforeClass
    public static void server() {
        System.setProperty("mss.server.url", StubServer.shared().url());
    }

    /**
     * Runs before each test so the form and records screens find a user and a current community.
     */
    @Before
    public void signIn() {
        signInAtCommunity();
    }

    /**
     * Clicks confirm, lets any request finish, and returns the latest toast text, since the form
     * answers each check through a toast.
     */
    private static String confirmSays(MqmyActivity a) throws Exception {
        a.findViewById(R.id.btnConfirm).performClick();
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * The tap's intent is passed on as it is, so the detail screen gets whatever extras the
     * records list put in it. idle lets the detail request finish.
     */
    private static MqmyRecordDetailActivity open(PublicOpinionRecordActivity records, String appeal) throws Exception {
        RecyclerView rv = records.findViewById(R.id.rv);
        layout(records.getWindow().getDecorView());
        tapRow(rv, appeal);
        Intent next = shadowOf(records).getNextStartedActivity();
        MqmyRecordDetailActivity d = Robolectric.buildActivity(MqmyRecordDetailActivity.class, next).setup().get();
        idle();
        return d;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void opinionWithAPhotoInMyRecords() throws Exception {
        MqmyActivity form = Robolectric.setupActivity(MqmyActivity.class);
        // no kind chosen: the kind's label turns red
        assertEquals("请选择类型", confirmSays(form));
        assertEquals(ContextCompat.getColor(form, R.color.ff5150), ((TextView) form.findViewById(R.id.tvTagMqmyType)).getCurrentTextColor());
        form.findViewById(R.id.tvMqmyType).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvType1).performClick();
        assertEquals("建议", text(form, R.id.tvMqmyType));
        assertEquals("请输入内容", confirmSays(form));
        ((TextView) form.findViewById(R.id.etMqmyContent)).setText("电梯按钮失灵");
        // Six characters typed against a limit of 50.
        assertEquals("6/50", text(form, R.id.tvContentTextNum));

        // A small file in the app's cache dir gives the selected media a path that exists on disk.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "lift.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setRealPath(photo.getPath());
        // Delivers the one photo to the form as a result for request code 188, packed by the
        // picture selector's own helper.
        shadowOf(form).callOnActivityResult(188, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        assertEquals("提交成功", confirmSays(form));
        assertTrue(form.isFinishing());

        // newest first, not answered yet
        PublicOpinionRecordActivity records = Robolectric.setupActivity(PublicOpinionRecordActivity.class);
        idle();
        // The row's data object is read straight from the adapter, so type and isFeedback are
        // compared as the raw strings the server sent.
        OpinionListBean first = (OpinionListBean) ((BaseQuickAdapter<?, ?>) ((RecyclerView) records.findViewById(R.id.rv)).getAdapter()).getItem(0);
        assertEquals("电梯按钮失灵", first.getAppeal());
        assertEquals("0", first.getType());
        assertEquals("0", first.getIsFeedback());

        // a suggestion of the user's own (no vote behind it) opens in full
        MqmyRecordDetailActivity d = open(records, "电梯按钮失灵");
        assertEquals("电梯按钮失灵", text(d, R.id.tvMyAppeal));
        assertEquals("建议", text(d, R.id.tvVoteType));
        // One row in the picture list: the single photo sent with the opinion.
        assertEquals(1, ((RecyclerView) d.findViewById(R.id.rvVoteDescImg)).getAdapter().getItemCount());

        // an earlier opinion the community answered
        d = open(records, "小区东门晚上没有照明，出行不便。");
        assertEquals(View.VISIBLE, d.findViewById(R.id.tvHandleResult).getVisibility());
        assertEquals("东门已加装两盏路灯。", text(d, R.id.tvHandleResult));
    }
}

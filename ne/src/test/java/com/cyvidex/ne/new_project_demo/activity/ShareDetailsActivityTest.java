package com.cyvidex.ne.new_project_demo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvidex.ne.new_project_demo.Backend;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.dao.LocalUserModelDao;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.cyvidex.ne.new_project_demo.utils.ScreenUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareDetailsActivityTest {

    @Before
    public void login() {
        Backend.SERVER.url(); // started before the app's Urls read its address
        LocalUserModel user = new LocalUserModel();
        user.setUser_id(1);
        user.setMobile("13800000001");
        LocalUserModelDao.insertModel(user);
    }

    /**
     * share_id travels as a String extra and comment as false; tests that need the input dialog
     * open it themselves by clicking.
     */
    private static ActivityController<ShareDetailsActivity> open(String shareId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareDetailsActivity.class)
                .putExtra("share_id", shareId).putExtra("comment", false);
        return Robolectric.buildActivity(ShareDetailsActivity.class, intent).setup();
    }

    /**
     * Linear search of the stored comments by text that returns the first match or null, so each
     * test should type a comment no other stored comment has.
     */
    private static JsonObject storedComment(String text) {
        for (JsonElement e : Backend.SERVER.store().ne().getAsJsonArray("comments")) {
            if (text.equals(e.getAsJsonObject().get("comment").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A post's detail shows its text, its picture slot (as wide as high: the picture's proportion) and comments; a comment typed into the dialog is stored and listed. */
    @Test
    public void commentOnPost() {
        try (ActivityController<ShareDetailsActivity> c = open("3")) {
            ShareDetailsActivity a = c.get();
            TextView content = a.findViewById(R.id.tv_content);
            // Waiting for the post text shows the detail request has returned before the picture
            // area's size is checked.
            Backend.await(() -> "把子肉真香".equals(content.getText().toString()));
            // The height equals the screen width, so a screen 320 wide gives an area 320 high.
            assertEquals(ScreenUtil.getScreenWidth(a), a.findViewById(R.id.avp).getLayoutParams().height);
            a.findViewById(R.id.btn_open_input).performClick();
            // Idling lets the dialog opened by the click become the latest one before ShadowDialog
            // reads it.
            ShadowLooper.idleMainLooper();
            android.app.Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.et_comment)).setText("看饿了");
            dialog.findViewById(R.id.tv_send).performClick();
            TextView count = a.findViewById(R.id.tv_comment_num);
            // The count label showing one comment is awaited because the send goes to the server
            // asynchronously.
            Backend.await(() -> "所有评论 (1)".equals(count.getText().toString()));
            assertEquals("评论成功!", ShadowToast.getTextOfLatestToast());
            JsonObject stored = storedComment("看饿了");
            assertNotNull(stored);
            assertEquals("3", stored.get("share_id").getAsString());
            // user_id "1" comes from the local user inserted in login.
            assertEquals("1", stored.get("user_id").getAsString());
        }
    }

    /** An empty comment is not sent: the dialog's own message. */
    @Test
    public void emptyCommentIsNotSent() {
        try (ActivityController<ShareDetailsActivity> c = open("3")) {
            ShareDetailsActivity a = c.get();
            a.findViewById(R.id.btn_open_input).performClick();
            ShadowLooper.idleMainLooper();
            // Send is tapped with nothing typed in the field.
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_send).performClick();
            assertEquals("评论点什么吧", ShadowToast.getTextOfLatestToast());
        }
    }

    /** A shared link (shareId, type 1), as the browser sends it, reaches the start screen through the manifest and opens the post's detail. */
    @Test
    public void deepLinkOpensPost() {
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("mss://share?shareId=1&type=1"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // Resolution goes through the package manager, so this checks the manifest's intent filter
        // for the scheme and the BROWSABLE category, not the activity's code.
        android.content.pm.ResolveInfo found = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertNotNull(found);
        assertEquals(MainActivity.class.getName(), found.activityInfo.name);
        // Resolving gives only a class name; setting the explicit component lets buildActivity
        // launch MainActivity with the link's data intact.
        link.setClassName(found.activityInfo.packageName, found.activityInfo.name);
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, link).setup()) {
            // MainActivity reads the link during setup and starts the detail, and the shareId
            // query value becomes the share_id extra.
            Intent next = org.robolectric.Shadows.shadowOf(c.get()).getNextStartedActivity();
            assertEquals(ShareDetailsActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("1", next.getStringExtra("share_id"));
        }
    }

    /**
     * Idles so earlier work settles, taps the share count to open the sheet, then idles again so
     * the sheet is the latest dialog; the test calls it once per sheet action.
     */
    private static android.app.Dialog shareDialog(ShareDetailsActivity a) {
        ShadowLooper.idleMainLooper();
        a.findViewById(R.id.tv_share_num).performClick();
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    /** The share sheet copies the post's link, opens the report for the post, and blocks its author once confirmed. */
    @Test
    public void shareSheetCopyReportBlock() {
        // The blacklist array is taken before the screen opens, and entries the server adds later
        // are read from this same reference.
        com.google.gson.JsonArray blacklist = Backend.SERVER.store().ne().getAsJsonArray("blacklist");
        try (ActivityController<ShareDetailsActivity> c = open("3")) {
            ShareDetailsActivity a = c.get();
            TextView content = a.findViewById(R.id.tv_content);
            // The sheet is opened only after the post has loaded.
            Backend.await(() -> "把子肉真香".equals(content.getText().toString()));
            shareDialog(a).findViewById(R.id.ll_copy_url).performClick();
            assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) a.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
            assertEquals("https://app.example/static/webview/#/share/3/1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

            shareDialog(a).findViewById(R.id.ll_report).performClick();
            // The report screen gets the same post id as a String extra.
            Intent report = org.robolectric.Shadows.shadowOf(a).getNextStartedActivity();
            assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
            assertEquals("3", report.getStringExtra("share_id"));

            shareDialog(a).findViewById(R.id.ll_black).performClick();
            ShadowLooper.idleMainLooper();
            ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            // The toast is awaited because the blacklist request is answered asynchronously.
            Backend.await(() -> "已加入黑名单".equals(ShadowToast.getTextOfLatestToast()));
            JsonObject b = blacklist.get(blacklist.size() - 1).getAsJsonObject();
            assertEquals("1", b.get("user_id").getAsString());
            // Logged-in user 1 is the blocker and 3 is the blocked id.
            assertEquals("3", b.get("defriend_id").getAsString());
            blacklist.remove(b); // the other tests see user 3's posts
        }
    }
}

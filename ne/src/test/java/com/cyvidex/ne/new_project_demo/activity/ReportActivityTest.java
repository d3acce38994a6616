/*
 * Checks the report screen for post 3 as logged-in user 1. A picked reason plus typed text gives a
 * success toast, closes the screen and appends a report to the server's store. With no reason
 * picked, the screen shows its own warning and stays open.
 */
package com.cyvidex.ne.new_project_demo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.cyvidex.ne.new_project_demo.Backend;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.dao.LocalUserModelDao;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {

    @Before
    public void login() {
        Backend.SERVER.url(); // started before the app's Urls read its address
        // Inserting a user into the local table is what puts the app in the logged-in state each
        // test needs.
        LocalUserModel user = new LocalUserModel();
        user.setUser_id(1);
        user.setMobile("13800000001");
        LocalUserModelDao.insertModel(user);
    }

    /**
     * Returns the screen already created, started and resumed, with share_id "3" and an empty
     * user_id extra; callers close the controller through try-with-resources.
     */
    private static ActivityController<ReportActivity> open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class)
                .putExtra("share_id", "3").putExtra("user_id", "");
        return Robolectric.buildActivity(ReportActivity.class, intent).setup();
    }

    /** A reason picked and the words typed report the post; the replacement keeps the report. */
    @Test
    public void reportPost() {
        try (ActivityController<ReportActivity> c = open()) {
            ReportActivity a = c.get();
            RecyclerView rv = a.findViewById(R.id.rv_reason);
            // A RecyclerView binds no view holders until it is measured and laid out, so without
            // these two calls findViewHolderForAdapterPosition would return null.
            rv.measure(0, 0);
            rv.layout(0, 0, 1080, 2000);
            rv.findViewHolderForAdapterPosition(1).itemView.performClick();
            ((EditText) a.findViewById(R.id.et_content)).setText("评论区有人骂人");
            a.findViewById(R.id.tv_confirm).performClick();
            // The screen finishing is the sign that the server answered, so the toast and the
            // store are read only after it.
            Backend.await(a::isFinishing);
            assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
            JsonArray reports = Backend.SERVER.store().ne().getAsJsonArray("reports");
            // Only the last element is checked, so reports already in the store do not affect the
            // result.
            JsonObject last = reports.get(reports.size() - 1).getAsJsonObject();
            assertEquals("3", last.get("share_id").getAsString());
            assertEquals("1", last.get("report_id").getAsString());
            assertEquals("评论区有人骂人", last.get("content").getAsString());
        }
    }

    /** Without a reason picked the screen's own message shows and nothing is sent. */
    @Test
    public void reasonIsRequired() {
        try (ActivityController<ReportActivity> c = open()) {
            ((EditText) c.get().findViewById(R.id.et_content)).setText("广告");
            c.get().findViewById(R.id.tv_confirm).performClick();
            // Runs pending main-thread work so that any toast the click queued is visible to
            // ShadowToast.
            ShadowLooper.idleMainLooper();
            assertEquals("请选择举报原因", ShadowToast.getTextOfLatestToast());
            // The screen still being open is the evidence that nothing was submitted.
            assertTrue(!c.get().isFinishing());
        }
    }
}

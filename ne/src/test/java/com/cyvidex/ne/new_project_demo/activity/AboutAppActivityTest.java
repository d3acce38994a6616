package com.cyvidex.ne.new_project_demo.activity;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;

import com.cyvidex.ne.new_project_demo.Backend;
import com.cyvidex.ne.new_project_demo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** About: the newest version the server names is the app's own, so 检查更新 offers none. */
@RunWith(RobolectricTestRunner.class)
public class AboutAppActivityTest {

    static {
        // the app's Urls read the server's address once, when first used
        Backend.SERVER.url();
    }

    @Test
    public void currentVersionIsNotOffered() {
        AboutAppActivity a = Robolectric.buildActivity(AboutAppActivity.class).setup().get();
        a.findViewById(R.id.rl_check_update).performClick();
        Dialog checking = ShadowDialog.getLatestDialog();
        Backend.await(() -> !checking.isShowing());
        assertEquals(View.GONE, a.findViewById(R.id.tv_new_version).getVisibility());
    }
}

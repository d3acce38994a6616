package com.cyvidex.ne.new_project_demo.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.cyvidex.ne.new_project_demo.Backend;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.activity.MainActivity;
import com.cyvidex.ne.new_project_demo.dao.LocalUserModelDao;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NavigationFragmentTest {

    /** The drawer shows how many of the user's parking bills are unpaid. */
    @Test
    public void arrearsBadgeCountsUnpaidBills() {
        int unpaid = 0;
        for (JsonElement e : Backend.SERVER.store().ne().getAsJsonArray("arrears")) {
            JsonObject a = e.getAsJsonObject();
            unpaid += "1".equals(a.get("user_id").getAsString()) && "0".equals(a.get("state").getAsString()) ? 1 : 0;
        }
        String expected = unpaid + "次欠费";
        LocalUserModel user = new LocalUserModel();
        user.setUser_id(1);
        LocalUserModelDao.insertModel(user);
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            TextView badge = c.get().findViewById(R.id.tv_arrears_num);
            Backend.await(() -> expected.equals(badge.getText().toString()));
            assertEquals(View.VISIBLE, badge.getVisibility());
        }
    }
}

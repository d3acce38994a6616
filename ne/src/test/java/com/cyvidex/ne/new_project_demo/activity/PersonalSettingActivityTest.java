package com.cyvidex.ne.new_project_demo.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.cyvidex.ne.new_project_demo.Backend;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.dao.LocalUserModelDao;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stub.server.Store;

@RunWith(RobolectricTestRunner.class)
public class PersonalSettingActivityTest {

    static {
        Backend.SERVER.url();
    }

    /** The profile comes from the server; an empty nick name is refused; the edited one is saved. */
    @Test
    public void editProfile() {
        LocalUserModel user = new LocalUserModel();
        user.setUser_id(2);
        user.setMobile("13800000002");
        LocalUserModelDao.insertModel(user);
        PersonalSettingActivity a = Robolectric.buildActivity(PersonalSettingActivity.class).setup().get();
        TextView name = a.findViewById(R.id.et_nick_name);
        Backend.await(() -> "李四".equals(name.getText().toString()));
        assertEquals("女", ((TextView) a.findViewById(R.id.tv_sex)).getText().toString());

        name.setText("");
        a.findViewById(R.id.rl_confirm).performClick();
        assertEquals("用户名不可为空", ShadowToast.getTextOfLatestToast());
        name.setText("李小四");
        ((TextView) a.findViewById(R.id.et_pp)).setText("喜欢爬山");
        ShadowLooper.idleMainLooper();
        a.findViewById(R.id.rl_confirm).performClick();
        Backend.await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject u = Store.find(Backend.SERVER.store().ne().getAsJsonArray("users"), "id", "2");
        assertEquals("李小四", Store.str(u, "user_name"));
        assertEquals("喜欢爬山", Store.str(u, "synopsis"));
        assertEquals("", Store.str(u, "birthday"));
    }
}

/*
 * Tests the profile screen against the server store. The profile is loaded, an empty nick name is
 * refused, and the nick name, synopsis, birthday and home town are edited through their dialogs
 * and saved; a picked avatar is uploaded. Each test saves its own local user before building the
 * activity, and the results are read from the store's users table with Store.find and Store.str.
 * The birthday and home-town dialogs are reached through getInstance().getDialog() once the looper
 * has handled the tap that shows them.
 */
package com.cyvidex.ne.new_project_demo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvidex.ne.new_project_demo.Backend;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.dao.LocalUserModelDao;
import com.cyvidex.ne.new_project_demo.dialog.ChoseCzdDialog;
import com.cyvidex.ne.new_project_demo.dialog.SetBirthdayDialog;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.donkingliang.imageselector.ImageSelectorActivity;
import com.donkingliang.imageselector.utils.ImageSelectorUtils;
import com.google.gson.JsonObject;
import com.wx.wheelview.widget.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

import stub.server.Store;

@RunWith(RobolectricTestRunner.class)
public class PersonalSettingActivityTest {

    static {
        // Runs once when the class loads, so SERVER.url() is called before any test builds an
        // activity.
        Backend.SERVER.url();
    }

    /** The profile comes from the server; an empty nick name is refused; the edited one, birthday and home town are saved. */
    @Test
    public void editProfile() {
        LocalUserModel user = new LocalUserModel();
        user.setUser_id(2);
        user.setMobile("13800000002");
        LocalUserModelDao.insertModel(user);
        // The profile arrives asynchronously after setup, so its fields are awaited rather than
        // read at once.
        PersonalSettingActivity a = Robolectric.buildActivity(PersonalSettingActivity.class).setup().get();
        TextView name = a.findViewById(R.id.et_nick_name);
        Backend.await(() -> "李四".equals(name.getText().toString()));
        assertEquals("女", ((TextView) a.findViewById(R.id.tv_sex)).getText().toString());

        // With the name cleared, saving must be refused at once with the toast, before any
        // request.
        name.setText("");
        a.findViewById(R.id.rl_confirm).performClick();
        assertEquals("用户名不可为空", ShadowToast.getTextOfLatestToast());
        name.setText("李小四");
        ((TextView) a.findViewById(R.id.et_pp)).setText("喜欢爬山");
        ShadowLooper.idleMainLooper();
        a.findViewById(R.id.rl_change_birthday).performClick();
        ShadowLooper.idleMainLooper();
        // The dialog exists only after the looper has handled the tap. The wheel indexes count
        // from zero: month 5 gives 6 and day 4 gives 5, and year index 90 gives the 1990 asserted
        // below.
        Dialog birthday = SetBirthdayDialog.getInstance().getDialog();
        ((WheelView) birthday.findViewById(R.id.wv_year)).setSelection(90);
        ((WheelView) birthday.findViewById(R.id.wv_month)).setSelection(5);
        ((WheelView) birthday.findViewById(R.id.wv_day)).setSelection(4);
        birthday.findViewById(R.id.tv_confirm).performClick();
        assertEquals("1990-6-5", ((TextView) a.findViewById(R.id.tv_birthday)).getText().toString());
        Backend.pauseBetweenTaps();
        a.findViewById(R.id.rl_czd).performClick();
        ShadowLooper.idleMainLooper();
        // The home-town dialog is reached the same way, after its tap has been handled.
        Dialog czd = ChoseCzdDialog.getInstance().getDialog();
        TextView czdText = a.findViewById(R.id.tv_czd);
        Backend.await(() -> { // confirm reports nothing until the province and city lists are in
            czd.findViewById(R.id.tv_confirm).performClick();
            return czdText.getText().length() > 0;
        });
        // The province and city are joined by a single space, the same text that is later stored
        // as address.
        assertEquals("山东省 济南市", czdText.getText().toString());
        ShadowLooper.idleMainLooper();
        a.findViewById(R.id.rl_confirm).performClick();
        Backend.await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // Each edited field must be in the stored row for user id 2, with the birthday kept as the
        // same text the screen shows.
        JsonObject u = Store.find(Backend.SERVER.store().ne().getAsJsonArray("users"), "id", "2");
        assertEquals("李小四", Store.str(u, "user_name"));
        assertEquals("喜欢爬山", Store.str(u, "synopsis"));
        assertEquals("1990-6-5", Store.str(u, "birthday"));
        assertEquals("山东省 济南市", Store.str(u, "address"));
    }

    /** A picked photo is uploaded at once as the new avatar, which the profile then shows. */
    @Test
    public void avatarUploadedOnPick() {
        LocalUserModel user = new LocalUserModel();
        user.setUser_id(1);
        user.setMobile("13800000001");
        LocalUserModelDao.insertModel(user);
        PersonalSettingActivity a = Robolectric.buildActivity(PersonalSettingActivity.class).setup().get();
        a.findViewById(R.id.rl_change_head).performClick();
        // The picker is started through the application context, so it is read from the
        // application's shadow rather than the activity's.
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ImageSelectorActivity.class.getName(), pick.getComponent().getClassName());
        ArrayList<String> picked = new ArrayList<>();
        picked.add(new File("src/main/res/drawable/ic_address_check.png").getAbsolutePath()); // a photo on the device
        // Delivers the chosen path under ImageSelectorUtils.SELECT_RESULT as an OK result, which
        // the screen answers by uploading at once.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra(ImageSelectorUtils.SELECT_RESULT, picked));
        Backend.await(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        String avatar = Store.str(Store.find(Backend.SERVER.store().ne().getAsJsonArray("users"), "id", "1"), "avatar");
        // The stored path must start with the user's id. Passing avatar as the message prints the
        // actual value if the check fails.
        assertTrue(avatar, avatar.startsWith("/img/avatar/1-"));
        // A fresh screen shows that the new avatar is loaded back from the server, not just kept
        // in memory.
        ImageView shown = Robolectric.buildActivity(PersonalSettingActivity.class).setup().get().findViewById(R.id.civ);
        Backend.await(() -> Backend.showsPicture(shown));
    }
}

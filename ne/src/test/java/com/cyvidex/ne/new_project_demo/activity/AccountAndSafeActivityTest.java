/*
 * Robolectric test of the account-and-security screen against the stub server. Before each test,
 * user 2 is stored locally as logged in. The test opens the screen from settings and waits for the
 * fields that come from the server. It then binds WeChat with the openid taken from the
 * mss.wx.openid system property and checks the stub store for the bind. After each test the
 * property is cleared, so later tests do not see it.
 */
package com.cyvidex.ne.new_project_demo.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.cyvidex.mss.wxapi.WXEntryActivity;
import com.cyvidex.ne.new_project_demo.Backend;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.dao.LocalUserModelDao;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.Store;

@RunWith(RobolectricTestRunner.class)
public class AccountAndSafeActivityTest {

    static {
        // Touching SERVER runs Backend's static block, which sets the server address before the
        // app first reads it.
        Backend.SERVER.url();
    }

    @Before
    public void loggedIn() {
        LocalUserModel user = new LocalUserModel();
        user.setUser_id(2);
        user.setMobile("13800000002");
        LocalUserModelDao.insertModel(user);
    }

    @After
    public void settingsOff() {
        System.clearProperty("mss.wx.openid");
    }

    /**
     * Scans the stub's user_binds rows and returns true on the first one that matches the user,
     * the openid, type "2" and disabled "0".
     */
    private static boolean weChatBound(String userId, String openid) {
        for (JsonElement e : Backend.SERVER.store().ne().getAsJsonArray("user_binds")) {
            JsonObject b = e.getAsJsonObject();
            if (userId.equals(Store.str(b, "user_id")) && "2".equals(Store.str(b, "type"))
                    && openid.equals(Store.str(b, "openid")) && "0".equals(Store.str(b, "disabled"))) {
                return true;
            }
        }
        return false;
    }

    /** Settings > account and security shows the user's phone and password state; binding WeChat stores the WeChat account. */
    @Test
    public void accountAndSecurityShowsTheAccountAndBindsWeChat() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.rl_account_safe).performClick();
        AccountAndSafeActivity a = LoginActivityTest.next(AccountAndSafeActivity.class);
        TextView pwd = a.findViewById(R.id.tv_pwd);
        // The password label comes from the server's answer, so the phone and WeChat checks below
        // wait for it.
        Backend.await(() -> "修改密码".equals(pwd.getText().toString()));
        assertEquals("13800000002", ((TextView) a.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals("未绑定", ((TextView) a.findViewById(R.id.tv_wx_state)).getText().toString());

        // The bind check at the end expects this same openid in the store.
        System.setProperty("mss.wx.openid", "wx-openid-4");
        a.findViewById(R.id.rl_wx).performClick();
        LoginActivityTest.next(WXEntryActivity.class);
        Backend.await(() -> weChatBound("2", "wx-openid-4"));
    }
}

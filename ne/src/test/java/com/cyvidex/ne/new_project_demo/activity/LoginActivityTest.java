/*
 * Tests the login screens with Robolectric against the server reached through Backend.SERVER:
 * SMS-code login, phone and code refusals, and WeChat login for a new and a known account. Each
 * test starts logged out and clears the mss.* properties, so none leaks into the next. Started
 * activities are taken from the application's shadow queue by next, which also builds them, or by
 * started, which only checks the class; both consume the intent, so calls follow the order in
 * which the app starts screens.
 */
package com.cyvidex.ne.new_project_demo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.cyvidex.mss.wxapi.WXEntryActivity;
import com.cyvidex.ne.new_project_demo.Backend;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.dao.LocalUserModelDao;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stub.server.Store;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * The code the server is told to issue through mss.sms.code and the code typed into the
     * confirmation screen; the wrong-code test types a different one.
     */
    static final String CODE = "1357";

    static {
        // Runs once when the class loads, so the server is up before any activity reads its
        // address.
        Backend.SERVER.url();
    }

    @Before
    public void loggedOut() {
        LocalUserModelDao.deleteAllModel();
    }

    @After
    public void settingsOff() {
        System.clearProperty("mss.sms.code");
        System.clearProperty("mss.wx.openid");
    }

    /** The next activity the app started (from any context), built and shown. */
    static <T extends Activity> T next(Class<T> type) {
        // Read from the application's shadow rather than an activity's, so starts made from a
        // non-activity context are seen too.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() brings the activity to the resumed state, so its views and startup requests are
        // live when it is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next activity the app started is of that type (not built: MainActivity's tabs are one instance each per process). */
    static void started(Class<? extends Activity> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
    }

    static JsonObject serverUser(String field, String value) {
        // Finds the record in the server's users array whose field has the given value, for
        // comparing with what the app stored locally.
        return Store.find(Backend.SERVER.store().ne().getAsJsonArray("users"), field, value);
    }

    /** Types the code the replacement sent into the code screen; a complete code submits. */
    static void enterCode(EnterConfirmationActivity a) {
        ((TextView) a.findViewById(R.id.vcv)).setText(CODE);
    }

    @Test
    public void smsCodeLoginMakesAndStoresTheUser() {
        System.setProperty("mss.sms.code", CODE);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.tiet_phone)).setText("13900000101");
        login.findViewById(R.id.iv_next).performClick();
        EnterConfirmationActivity confirm = next(EnterConfirmationActivity.class);
        assertEquals("13900000101", ((TextView) confirm.findViewById(R.id.tv_phone)).getText().toString());
        // Waits until the server holds the code for this phone, so the typed code is checked
        // against one that exists.
        Backend.await(() -> Backend.SERVER.store().checkSmsCode("13900000101", CODE));
        enterCode(confirm);
        Backend.await(LocalUserModel::isLogin);
        // The local id is the one the server gave the user it created for this new number.
        assertEquals(Store.str(serverUser("mobile", "13900000101"), "id"), LocalUserModel.getUser_Id());
        assertEquals("13900000101", LocalUserModel.getUser_Mobile());
        Backend.await(() -> "登录成功".equals(ShadowToast.getTextOfLatestToast()));
        started(MainActivity.class);
    }

    @Test
    public void emptyOrWrongPhoneAndWrongCodeAreRefused() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView phone = login.findViewById(R.id.tiet_phone);
        login.findViewById(R.id.tv_cant_next).performClick();
        assertEquals("请填写手机号", phone.getError().toString());
        phone.setText("1380000");
        // Runs queued main-thread work between the edit and the tap; a click made before it may
        // not be taken.
        ShadowLooper.idleMainLooper();
        login.findViewById(R.id.iv_next).performClick();
        assertEquals("手机号格式错误", phone.getError().toString());
        // A malformed number never reaches the code screen.
        assertNull(shadowOf(login).getNextStartedActivity());

        System.setProperty("mss.sms.code", CODE);
        phone.setText("13900000102");
        ShadowLooper.idleMainLooper();
        login.findViewById(R.id.iv_next).performClick();
        EnterConfirmationActivity confirm = next(EnterConfirmationActivity.class);
        Backend.await(() -> Backend.SERVER.store().checkSmsCode("13900000102", CODE));
        ((TextView) confirm.findViewById(R.id.vcv)).setText("0000");
        Backend.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!LocalUserModel.isLogin());
    }

    /** A WeChat account the replacement doesn't know yet must bind a phone; that phone's user gets the openid. */
    @Test
    public void weChatLoginOfANewAccountBindsAPhone() {
        System.setProperty("mss.sms.code", CODE);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.iv_weixin).performClick();
        next(WXEntryActivity.class);
        // The WeChat answer comes back asynchronously; peek waits for the next start without
        // consuming it, so next can then check it.
        Backend.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        BindPhoneActivity bind = next(BindPhoneActivity.class);
        ((TextView) bind.findViewById(R.id.tiet_phone)).setText("13900000103");
        bind.findViewById(R.id.iv_next).performClick();
        EnterConfirmationActivity confirm = next(EnterConfirmationActivity.class);
        Backend.await(() -> Backend.SERVER.store().checkSmsCode("13900000103", CODE));
        enterCode(confirm);
        Backend.await(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject user = serverUser("mobile", "13900000103");
        assertEquals(Store.str(user, "id"), LocalUserModel.getUser_Id());
        // The openid saved locally after binding is the one the server stored on that phone's
        // user.
        assertEquals(Store.str(user, "wx_openid"), LocalUserModelDao.queryModel().getWxUserInfoModel().getOpenid());
    }

    /** The WeChat account of a user logs straight in as that user. */
    @Test
    public void weChatLoginOfAKnownAccount() {
        System.setProperty("mss.wx.openid", "wx-openid-3");
        // Starts the WeChat entry screen as a login directly from the application, without
        // LoginActivity.
        WXEntryActivity.loginWeixin(WXEntryActivity.LOGIN, RuntimeEnvironment.getApplication());
        next(WXEntryActivity.class);
        Backend.await(LocalUserModel::isLogin);
        assertEquals("3", LocalUserModel.getUser_Id());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }
}

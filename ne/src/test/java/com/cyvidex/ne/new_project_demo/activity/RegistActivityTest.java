/*
 * Drives registration end to end under Robolectric. A phone number leads to the confirmation
 * screen, and the code entered there creates the user on the server. The password screen then
 * refuses unequal passwords and, once they match, stores the password and logs the user in. Each
 * test starts with the local user table emptied, and the SMS code is fixed through a system
 * property that is cleared afterwards.
 */
package com.cyvidex.ne.new_project_demo.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stub.server.Store;

@RunWith(RobolectricTestRunner.class)
public class RegistActivityTest {

    static {
        // Touching the server's URL while the class loads makes it run before any activity is
        // built.
        Backend.SERVER.url();
    }

    @Before
    public void loggedOut() {
        LocalUserModelDao.deleteAllModel();
    }

    @After
    public void settingsOff() {
        System.clearProperty("mss.sms.code");
    }

    /** Phone, SMS code, then a password: the new user has it and is logged in. */
    @Test
    public void registerSetsThePasswordAndLogsIn() {
        System.setProperty("mss.sms.code", LoginActivityTest.CODE);
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        ((TextView) regist.findViewById(R.id.tiet_phone)).setText("13900000201");
        regist.findViewById(R.id.iv_next).performClick();
        EnterConfirmationActivity confirm = LoginActivityTest.next(EnterConfirmationActivity.class);
        // The code is typed only once the store accepts it for this number, so confirmation cannot
        // run ahead of the SMS request.
        Backend.await(() -> Backend.SERVER.store().checkSmsCode("13900000201", LoginActivityTest.CODE));
        LoginActivityTest.enterCode(confirm);
        Backend.await(() -> LoginActivityTest.serverUser("mobile", "13900000201") != null);
        // The user existing on the server is not enough, because the confirmation screen starts
        // the next screen after that; taking the activity before then would find no started
        // intent.
        Backend.await(() -> org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ResetPwdActivity reset = LoginActivityTest.next(ResetPwdActivity.class);
        assertEquals("设置登录密码", ((TextView) reset.findViewById(R.id.tv_title)).getText().toString());

        ((TextView) reset.findViewById(R.id.tiet_pwd)).setText("abc123");
        ((TextView) reset.findViewById(R.id.tiet_confirm_pwd)).setText("abc124");
        reset.findViewById(R.id.iv_next).performClick();
        assertEquals("密码输入不一致", ShadowToast.getTextOfLatestToast());
        ((TextView) reset.findViewById(R.id.tiet_confirm_pwd)).setText("abc123");
        // Drains the main-thread work queued by the refused click before the second click.
        ShadowLooper.idleMainLooper();
        reset.findViewById(R.id.iv_next).performClick();
        Backend.await(LocalUserModel::isLogin);
        JsonObject user = LoginActivityTest.serverUser("mobile", "13900000201");
        assertEquals("abc123", Store.str(user, "password"));
        // Ties the local session to the server record: the local user id must equal the new user's
        // id in the store.
        assertEquals(Store.str(user, "id"), LocalUserModel.getUser_Id());
        LoginActivityTest.started(MainActivity.class);
    }
}

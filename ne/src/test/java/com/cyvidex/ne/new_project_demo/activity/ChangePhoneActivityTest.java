/*
 * Drives the phone change from start to end under Robolectric. A local user with id 3 is stored,
 * and the change screen first refuses an empty number. A filled number then leads on to the SMS
 * verification screen, and entering the code there must put the new number both in the local
 * record and in the server's user row. The SMS code is fixed through a system property, which is
 * cleared after each test.
 */
package com.cyvidex.ne.new_project_demo.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.cyvidex.ne.new_project_demo.Backend;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.dao.LocalUserModelDao;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.server.Store;

@RunWith(RobolectricTestRunner.class)
public class ChangePhoneActivityTest {

    static {
        // Asked for once per class, before any activity is built, so the stub server runs before
        // the app first reads its address.
        Backend.SERVER.url();
    }

    @After
    public void settingsOff() {
        // Cleared after every test so the fixed SMS code never reaches later tests in the same
        // JVM.
        System.clearProperty("mss.sms.code");
    }

    /** A new number, checked by an SMS code, becomes the user's phone here and on the server. */
    @Test
    public void changePhone() {
        LocalUserModel user = new LocalUserModel();
        user.setUser_id(3);
        LocalUserModelDao.insertModel(user);
        System.setProperty("mss.sms.code", LoginActivityTest.CODE);
        ChangePhoneActivity change = Robolectric.buildActivity(ChangePhoneActivity.class).setup().get();
        change.findViewById(R.id.tv_next).performClick();
        // The toast is checked at once, with no wait, so the empty-number check happens on the
        // click itself.
        assertEquals("请填写手机号", ShadowToast.getTextOfLatestToast());
        ((TextView) change.findViewById(R.id.et_phone)).setText("13900000401");
        change.findViewById(R.id.tv_next).performClick();
        PhoneNumVerifyActivity verify = LoginActivityTest.next(PhoneNumVerifyActivity.class);
        // Waits until the stub server holds this code for this number, so the send request has
        // landed before the code is typed.
        Backend.await(() -> Backend.SERVER.store().checkSmsCode("13900000401", LoginActivityTest.CODE));
        ((TextView) verify.findViewById(R.id.et_code)).setText(LoginActivityTest.CODE);
        verify.findViewById(R.id.tv_next).performClick();
        Backend.await(() -> "手机号修改成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13900000401", LocalUserModel.getUser_Mobile());
        assertEquals("13900000401", Store.str(LoginActivityTest.serverUser("id", "3"), "mobile"));
    }
}

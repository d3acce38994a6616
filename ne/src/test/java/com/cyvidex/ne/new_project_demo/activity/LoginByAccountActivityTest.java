/*
 * Tests password login with Robolectric: an empty phone is flagged on the field, a wrong password
 * gives a toast and no login, and the right one stores user 1 locally and starts MainActivity.
 * Each test starts logged out.
 */
package com.cyvidex.ne.new_project_demo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.cyvidex.ne.new_project_demo.Backend;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.dao.LocalUserModelDao;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginByAccountActivityTest {

    static {
        // Class-load hook so the server is up before any activity reads its address.
        Backend.SERVER.url();
    }

    @Before
    public void loggedOut() {
        LocalUserModelDao.deleteAllModel();
    }

    @Test
    public void passwordLogin() {
        LoginByAccountActivity a = Robolectric.buildActivity(LoginByAccountActivity.class).setup().get();
        TextView phone = a.findViewById(R.id.tiet_phone);
        TextView pwd = a.findViewById(R.id.tiet_pwd);
        a.findViewById(R.id.tv_login).performClick();
        assertEquals("请填写手机号", phone.getError().toString());

        phone.setText("13800000001");
        pwd.setText("111111");
        // Lets queued main-thread work run before the next tap so the click is taken.
        ShadowLooper.idleMainLooper();
        a.findViewById(R.id.tv_login).performClick();
        Backend.await(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(LocalUserModel.isLogin());

        pwd.setText("123456");
        ShadowLooper.idleMainLooper();
        a.findViewById(R.id.tv_login).performClick();
        Backend.await(LocalUserModel::isLogin);
        // The server's user 1 owns this phone and password.
        assertEquals("1", LocalUserModel.getUser_Id());
        assertEquals("13800000001", LocalUserModel.getUser_Mobile());
        LoginActivityTest.started(MainActivity.class);
    }
}

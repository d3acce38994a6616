package com.cyvidex.ne.new_project_demo.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.lang.reflect.Field;

import com.cyvidex.ne.new_project_demo.Backend;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.activity.LoginActivity;
import com.cyvidex.ne.new_project_demo.activity.MainActivity;
import com.cyvidex.ne.new_project_demo.dao.LocalUserModelDao;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NavigationFragmentTest {

    static {
        Backend.SERVER.url();
    }

    @Before
    @After
    public void loggedOut() throws ReflectiveOperationException {
        LocalUserModelDao.deleteAllModel();
        // the tabs and the drawer are one instance each for the process; earlier tests' MainActivity holds them
        for (Class<?> c : new Class<?>[]{NavigationFragment.class, FoundFragment.class, HomeFragment.class}) {
            Field f = c.getDeclaredField("fragment");
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    private static String nextStarted() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Logged out, the drawer's settings open the login screen; log out forgets the logged-in user and opens it too. */
    @Test
    public void loginGateAndLogout() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        main.findViewById(R.id.ll_setting).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted());

        LocalUserModel user = new LocalUserModel();
        user.setUser_id(1);
        user.setMobile("13800000001");
        LocalUserModelDao.insertModel(user);
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.ll_exit).performClick();
        assertNull(LocalUserModelDao.queryModel());
        assertEquals(LoginActivity.class.getName(), nextStarted());
    }
}

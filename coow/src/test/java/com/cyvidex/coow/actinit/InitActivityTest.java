/*
 * Starts the app as a fresh install and follows its first launch. InitActivity shows the consent
 * dialog, and confirming stores agree=1 and starts MainActivity. MainActivity's home tab then
 * loads from the stub server. A second test stores the consent flag first and checks that no
 * dialog is shown. Both tests grant InitPresenter's permission list before building InitActivity.
 * This local idle waits on ApiClient's in-flight count rather than using the shared helper.
 */
package com.cyvidex.coow.actinit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.AdapterViewFlipper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.cyvidex.coow.actloginbyac.LoginByAccountActivity;
import com.cyvidex.coow.actmain.MainActivity;
import com.cyvidex.coow.app.MyApplication;
import com.cyvidex.coow.base.ApiClient;
import com.cyvidex.coow.fragmyhome.MyHomeFragment;
import com.cyvidex.coow.utils.PermissionDialog;
import com.cyvidex.mss.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stub.server.StubServer;

/** CO's start: MyApplication, the consent dialog of InitActivity, then MainActivity's home tab with the server's data. */
@RunWith(RobolectricTestRunner.class)
public class InitActivityTest {

    @BeforeClass
    public static void server() {
        System.setProperty("mss.server.url", StubServer.shared().url());
    }

    /** blankj's SPUtils keeps its preferences object across tests: start each from a fresh install. */
    @Before
    public void freshInstall() {
        SPUtils.getInstance().clear();
    }

    /** Runs the main looper until the app's calls to the server are answered. */
    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        // There are at most 2000 passes of 5 ms, about ten seconds, each followed by a looper idle
        // so that callbacks posted from network threads run. If calls are still in flight after
        // that, the loop gives up and the assertions fail instead of the test hanging.
        for (int i = 0; i < 2000 && ApiClient.inFlight() > 0; i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void consentThenHomeTabWithServerData() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        // InitPresenter.Companion.getPERMISSIONS is how Java reaches a Kotlin companion object's
        // property.
        shadowOf(app).grantPermissions(InitPresenter.Companion.getPERMISSIONS());

        InitActivity init = Robolectric.buildActivity(InitActivity.class).setup().get();
        idle();
        // The consent dialog is expected to be the most recently shown dialog, and it must be a
        // PermissionDialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PermissionDialog);
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.dialog_confirm_btn).performClick();
        idle();
        // The consent flag is stored as an int. The default of 0 applies when the key is missing,
        // as it is after the clear in freshInstall.
        assertEquals(1, SPUtils.getInstance().getInt("agree", 0));
        Intent next = shadowOf(init).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // InitActivity has started MainActivity and is finishing itself.
        assertTrue(init.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        // The home tab is the fragment hosted in frameLayout.
        MyHomeFragment home = (MyHomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        assertNotNull(home);
        // With no community stored, the header shows the prompt to bind one instead of a name.
        assertEquals("请绑定社区", ((TextView) main.findViewById(R.id.tv_community_name)).getText().toString());
        // no community chosen yet: the published notices (3 of 4) and the votes (3) of all communities
        AdapterViewFlipper marquee = main.findViewById(R.id.xmv);
        assertEquals(3, marquee.getAdapter().getCount());
        RecyclerView votes = main.findViewById(R.id.rv_vote);
        assertEquals(3, votes.getAdapter().getItemCount());
        RecyclerView menus = main.findViewById(R.id.rvMenus);
        // The menu grid holds eight entries.
        assertEquals(8, menus.getAdapter().getItemCount());

        // nobody is signed in: the car pass entry goes to the login screen first
        main.findViewById(R.id.iv_my_home_car_pass).performClick();
        assertEquals(LoginByAccountActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void consentIsAskedOnce() throws Exception {
        // The flag is stored before the activity is built, so the launch already sees that consent
        // was given.
        SPUtils.getInstance().put("agree", 1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(InitPresenter.Companion.getPERMISSIONS());
        InitActivity init = Robolectric.buildActivity(InitActivity.class).setup().get();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // null covers the case where no dialog was shown at all in this test.
        assertTrue(dialog == null || !dialog.isShowing());
        assertEquals(MainActivity.class.getName(), shadowOf(init).getNextStartedActivity().getComponent().getClassName());
    }
}

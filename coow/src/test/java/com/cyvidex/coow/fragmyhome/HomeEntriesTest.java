/*
 * Robolectric tests that the home tab's entries open their screens. They run against the shared
 * stub server, whose URL is set once per class. home() saves a user row and starts MainActivity.
 * Each check taps a view and reads the class of the activity it started from Robolectric's shadow.
 * For U7 the news entry must lead to ChoseCommunityActivity. For U1 each entry must open its own
 * screen, and the mailbox in turn opens its write and list screens.
 */
package com.cyvidex.coow.fragmyhome;

import static com.cyvidex.coow.testing.Ui.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.cyvidex.coow.actchosecmy.ChoseCommunityActivity;
import com.cyvidex.coow.actmain.MainActivity;
import com.cyvidex.coow.actmyhomemine.MyHomeMineActivity;
import com.cyvidex.coow.actsjxx.SjxxActivity;
import com.cyvidex.coow.actsjxxlist.SjxxListActivity;
import com.cyvidex.coow.actsjxxwrite.SjxxWriteActivity;
import com.cyvidex.coow.actszyw.SzywActivity;
import com.cyvidex.coow.dbmodel.UserDbModel;
import com.cyvidex.mss.R;
import com.cyvidex.zxinglibrary.android.CaptureActivity;
import com.orm.SugarRecord;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import stub.server.StubServer;

/** The home tab's entries behind the login and community gates: news, the secretary's mailbox, the "my" page, scan. */
@RunWith(RobolectricTestRunner.class)
public class HomeEntriesTest {

    @BeforeClass
    public static void server() {
        System.setProperty("mss.server.url", StubServer.shared().url());
    }

    private static String next(Activity a) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each call reads the
        // next start. If nothing started, the chained call throws.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    private static MainActivity home(String userId) throws Exception {
        // The table is not cleared first; each test calls home() once.
        UserDbModel user = new UserDbModel();
        user.setUser_id(userId);
        SugarRecord.save(user);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        idle();
        return main;
    }

    @Test
    public void signedInWithoutCommunityIsSentToChooseOne() throws Exception {
        MainActivity main = home("U7");
        main.findViewById(R.id.layout_szyw).performClick();
        // Checked straight after the click with no idle, so the entry must choose its target from
        // what home() already loaded.
        assertEquals(ChoseCommunityActivity.class.getName(), next(main));
    }

    @Test
    public void entriesOpenTheirScreens() throws Exception {
        // U1 is bound: the home tab takes his first community as the current one
        MainActivity main = home("U1");
        main.findViewById(R.id.layout_szyw).performClick();
        assertEquals(SzywActivity.class.getName(), next(main));
        main.findViewById(R.id.iv_my_home_id).performClick();
        assertEquals(MyHomeMineActivity.class.getName(), next(main));
        main.findViewById(R.id.iv_my_home_msg).performClick();
        // Read with its request code, so the test sees the scanner was started for a result.
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        // The scanner must receive its zxingConfig extra as a Serializable.
        assertNotNull(scan.intent.getSerializableExtra("zxingConfig"));

        main.findViewById(R.id.layoutsjxx).performClick();
        Intent mailbox = shadowOf(main).getNextStartedActivity();
        assertEquals(SjxxActivity.class.getName(), mailbox.getComponent().getClassName());
        // Built from the mailbox intent so the mailbox gets the extras the home tab set.
        SjxxActivity sjxx = Robolectric.buildActivity(SjxxActivity.class, mailbox).setup().get();
        sjxx.findViewById(R.id.layoutWrite).performClick();
        assertEquals(SjxxWriteActivity.class.getName(), next(sjxx));
        sjxx.findViewById(R.id.layoutSelect).performClick();
        assertEquals(SjxxListActivity.class.getName(), next(sjxx));
    }
}

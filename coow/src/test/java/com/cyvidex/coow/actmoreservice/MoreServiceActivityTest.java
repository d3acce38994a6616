/*
 * Drives the all-services screen through its tile clicks and reads which activity each click
 * starts. signIn saves a local user and, when asked, a current community and a house whose yfzgz
 * field holds the user's relation to it. open builds and lays out the screen. tap clicks a tile by
 * its text and returns the class name of the started activity, or null. The tests cover the normal
 * route, the login and community gates, and the family tile.
 */
package com.cyvidex.coow.actmoreservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.cyvidex.coow.actbszn.BsznActivity;
import com.cyvidex.coow.actchosecmy.ChoseCommunityActivity;
import com.cyvidex.coow.actloginbyac.LoginByAccountActivity;
import com.cyvidex.coow.actrtr.ReportToRepairActivity;
import com.cyvidex.coow.dbmodel.CurrentCommodityHouseModel;
import com.cyvidex.coow.dbmodel.CurrentCommunityModel;
import com.cyvidex.coow.dbmodel.UserDbModel;
import com.cyvidex.coow.testing.Ui;
import com.orm.SugarRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** All services: each tile opens its screen behind the login and community gates; family members only for owners. */
@RunWith(RobolectricTestRunner.class)
public class MoreServiceActivityTest {

    /**
     * With community false, only the user row is saved, which is the state that sends taps to the
     * community chooser. relation fills the house's yfzgz field, which the family-members tile
     * checks.
     */
    private static void signIn(boolean community, String relation) {
        UserDbModel user = new UserDbModel();
        user.setUser_id("U1");
        SugarRecord.save(user);
        if (!community) return;
        CurrentCommunityModel c = new CurrentCommunityModel();
        c.setCommunity_name("阳光花园小区");
        c.setIc_partner_id("P1");
        SugarRecord.save(c);
        CurrentCommodityHouseModel house = new CurrentCommodityHouseModel();
        house.setAddress_id("A1");
        house.setYfzgz(relation);
        SugarRecord.save(house);
    }

    private static Activity open() {
        Activity a = Robolectric.setupActivity(MoreServiceActivity.class);
        Ui.layout(a.getWindow().getDecorView());
        return a;
    }

    /**
     * getNextStartedActivity takes the intent off the queue it reads, so each tap sees only what
     * its own click started. null means the click started nothing.
     */
    private static String tap(Activity a, String tile) {
        Ui.tapRow(a.getWindow().getDecorView(), tile);
        android.content.Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void tilesOpenTheirScreens() {
        signIn(true, "房主");
        Activity a = open();
        assertEquals(ReportToRepairActivity.class.getName(), tap(a, "报事报修"));
        assertEquals(BsznActivity.class.getName(), tap(a, "办事指南"));
    }

    @Test
    public void signedOutGoesToLoginAndNoCommunityToChooseOne() {
        // No user is saved yet, so the first tap lands on login. The same screen is then tapped
        // again after a user, but no community, has been saved.
        Activity a = open();
        assertEquals(LoginByAccountActivity.class.getName(), tap(a, "报事报修"));
        signIn(false, null);
        assertEquals(ChoseCommunityActivity.class.getName(), tap(a, "报事报修"));
    }

    @Test
    public void familyMembersAreForHouseOwnersOnly() {
        signIn(true, "租客");
        Activity a = open();
        // A 租客 relation starts no activity and gets only a toast.
        assertNull(tap(a, "家庭成员"));
        assertEquals("非房主人员没有权限", ShadowToast.getTextOfLatestToast());
    }
}

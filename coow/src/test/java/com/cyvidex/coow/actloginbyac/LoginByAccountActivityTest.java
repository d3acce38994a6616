/*
 * Tests signing in and signing up against the stub server and the local Sugar user records. A
 * successful login stores user U1's id and name and starts MainActivity. A wrong password or an
 * unchecked agreement box stores no user. An account registered here can then be used to log in.
 * Logging out from the settings clears both the user and the stored community. The agreement
 * entries start a page with a "type" extra: "2" from the login screen's first link and "1" from
 * the settings entry.
 */
package com.cyvidex.coow.actloginbyac;

import static com.cyvidex.coow.testing.Ui.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cyvidex.coow.actmain.MainActivity;
import com.cyvidex.coow.actregist.RegistActivity;
import com.cyvidex.coow.actsetting.SettingActivity;
import com.cyvidex.coow.actsetting.YsxyActivity;
import com.cyvidex.coow.dbmodel.CurrentCommunityModel;
import com.cyvidex.coow.dbmodel.UserDbModel;
import com.cyvidex.mss.R;
import com.orm.SugarRecord;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/** Signing in and up, the agreements, and leaving the account in the settings. */
@RunWith(RobolectricTestRunner.class)
public class LoginByAccountActivityTest {

    @BeforeClass
    public static void server() {
        System.setProperty("mss.server.url", StubServer.shared().url());
    }

    private static void type(android.app.Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * Each call builds a new login screen, so a second login in one test starts from empty fields.
     * The idle after the click lets the server's reply arrive before the caller asserts.
     */
    private static LoginByAccountActivity login(String phone, String password, boolean agree) throws Exception {
        LoginByAccountActivity a = Robolectric.setupActivity(LoginByAccountActivity.class);
        type(a, R.id.tiet_phone, phone);
        type(a, R.id.tiet_pwd, password);
        ((CheckBox) a.findViewById(R.id.cb_checkagree)).setChecked(agree);
        a.findViewById(R.id.btn_login).performClick();
        idle();
        return a;
    }

    @Test
    public void loginKeepsTheUserAndOpensHome() throws Exception {
        LoginByAccountActivity a = login("13800000001", "123456", true);
        // After login, the static getters return the id and name of the stored user.
        assertEquals("U1", UserDbModel.getUserId());
        assertEquals("张三", UserDbModel.getUserName());
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        login("13800000001", "654321", true);
        // isLogin stays false, so a rejected login stores no user.
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(UserDbModel.isLogin());
    }

    @Test
    public void loginNeedsTheAgreementsAccepted() throws Exception {
        LoginByAccountActivity a = login("13800000001", "123456", false);
        assertEquals("需勾选阅读并同意相关协议", ShadowToast.getTextOfLatestToast());
        assertFalse(UserDbModel.isLogin());
        // The agreement check stops the login before any screen is started.
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void shortInputKeepsLoginDisabled() {
        LoginByAccountActivity a = Robolectric.setupActivity(LoginByAccountActivity.class);
        // The phone number here has ten digits, one short. With it, the login button stays hidden
        // and tv_cant_next is shown in its place.
        type(a, R.id.tiet_phone, "1380000000");
        type(a, R.id.tiet_pwd, "123456");
        assertEquals(View.INVISIBLE, a.findViewById(R.id.btn_login).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_cant_next).getVisibility());
    }

    @Test
    public void userAgreementLinkShowsTheServersText() throws Exception {
        LoginByAccountActivity a = Robolectric.setupActivity(LoginByAccountActivity.class);
        TextView agreement = a.findViewById(R.id.tv_agreeMent);
        // The agreement text is a Spanned with clickable spans. links[0], the first span, is
        // triggered by calling onClick directly instead of locating a touch point.
        ClickableSpan[] links = ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class);
        links[0].onClick(agreement);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("2", next.getStringExtra("type"));
        YsxyActivity page = Robolectric.buildActivity(YsxyActivity.class, next).setup().get();
        idle();
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.tv_base_title)).getText().toString());
        // The HTML was loaded with loadDataWithBaseURL after the idle; the shadow keeps the last
        // call's data for the test to inspect.
        String html = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("使用生活小二即表示您同意"));
    }

    @Test
    public void registerThenSignInWithTheNewAccount() throws Exception {
        RegistActivity r = Robolectric.setupActivity(RegistActivity.class);
        type(r, R.id.tiet_phone, "13911112222");
        type(r, R.id.tiet_name, "王五");
        type(r, R.id.tiet_pwd, "abc123");
        type(r, R.id.tiet_confirm_pwd, "abc123");
        // With all four fields filled and the two passwords matching, the register button is
        // shown.
        assertEquals(View.VISIBLE, r.findViewById(R.id.btn_regist).getVisibility());
        r.findViewById(R.id.btn_regist).performClick();
        idle();
        // A successful registration finishes the register screen.
        assertTrue(r.isFinishing());

        login("13911112222", "abc123", true);
        // Logging in with the new account returns the name given at registration, so the stub
        // server kept the account between the two screens.
        assertEquals("王五", UserDbModel.getUserName());
    }

    @Test
    public void registerChecksThePasswordsMatch() throws Exception {
        RegistActivity r = Robolectric.setupActivity(RegistActivity.class);
        type(r, R.id.tiet_phone, "13911113333");
        type(r, R.id.tiet_name, "赵六");
        type(r, R.id.tiet_pwd, "abc123");
        // The confirmation differs from the password only in its last character.
        type(r, R.id.tiet_confirm_pwd, "abc124");
        r.findViewById(R.id.btn_regist).performClick();
        idle();
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(r.isFinishing());
    }

    @Test
    public void logoutForgetsTheUserAndTheCommunity() throws Exception {
        login("13800000001", "123456", true);
        // The community is saved after login, so the logout has a stored community to clear.
        CurrentCommunityModel community = new CurrentCommunityModel();
        community.setCommunity_name("阳光花园小区");
        community.setIc_partner_id("11");
        SugarRecord.save(community);

        SettingActivity s = Robolectric.setupActivity(SettingActivity.class);
        s.findViewById(R.id.viewQuitLogin).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(UserDbModel.isLogin());
        // An empty string is what getCommunityName returns once no community is stored.
        assertEquals("", CurrentCommunityModel.getCommunityName());
        assertEquals(MainActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());

        // The settings screen still responds after the logout, and this entry starts its page with
        // type "1".
        s.findViewById(R.id.viewysxy).performClick();
        assertEquals("1", shadowOf(s).getNextStartedActivity().getStringExtra("type"));
    }
}

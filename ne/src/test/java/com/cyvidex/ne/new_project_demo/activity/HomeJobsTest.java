/*
 * Tests the home screen's jobs against the stub server: city choice, the guide map, scanning and
 * binding a move-car sticker, telling an owner, the door code, unbinding, markets, search,
 * notices, buying a sticker, and form checks. The location is fixed through system properties set
 * before each test, and scanned input comes in the same way. Shared static helpers walk view trees
 * for text and for clickable views, log a server user in locally, and read the server's tables.
 * Backend.await polls for asynchronous answers, and Backend.answered lets pending answers land
 * first.
 */
package com.cyvidex.ne.new_project_demo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvidex.ne.new_project_demo.Backend;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.dao.LocalUserModelDao;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.cyvidex.zxinglibrary.android.CaptureActivity;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import stub.server.Store;

/** The home jobs: city, guide map, scan a sticker and bind it, tell an owner, door code, unbind. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * A fresh folder for each test holds the generated QR image, and JUnit removes it afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() {
        // Each test starts located in 济南市 at these coordinates. A test may override them, and the
        // next setUp puts them back.
        System.setProperty("mss.location.city", "济南市");
        System.setProperty("mss.location.lat", "36.6613");
        System.setProperty("mss.location.lng", "117.0219");
    }

    @After
    public void tearDown() throws Exception {
        // Runs the tasks still posted to the main looper once each test ends.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /**
     * Gathers the text of every TextView under v, depth first in child order. EditText and Button
     * extend TextView, so their text counts too, and a view that is neither a TextView nor a
     * ViewGroup adds nothing.
     */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    /** The innermost view with a click listener that shows the text. */
    static View clickable(View v, String text) {
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = clickable(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return v.hasOnClickListeners() && texts(v).contains(text) ? v : null;
    }

    static void login(int userId) {
        LocalUserModel user = new LocalUserModel();
        user.setUser_id(userId);
        // The id is matched as a string, so 1 becomes "1", and the user's mobile is copied from
        // the server's users table.
        user.setMobile(Store.str(Store.find(ne("users"), "id", "" + userId), "mobile"));
        LocalUserModelDao.insertModel(user);
    }

    /**
     * The named table in the server's store.
     */
    static com.google.gson.JsonArray ne(String table) {
        return Store.table(Backend.SERVER.store().ne(), table);
    }

    /**
     * The sticker row with this movecar_id, matched as a string.
     */
    static JsonObject sticker(String movecarId) {
        return Store.find(ne("car_codes"), "movecar_id", movecarId);
    }

    /**
     * Waits until the activity has started another one and returns that intent. The one-slot array
     * lets the lambda hand out the value it polled, because a lambda can only capture effectively
     * final locals.
     */
    private static Intent nextStarted(Activity a) {
        Intent[] next = new Intent[1];
        Backend.await(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void chooseCityStoresTheTappedCity() {
        login(1);
        try (ActivityController<ChooseCityActivity> c = Robolectric.buildActivity(ChooseCityActivity.class).setup()) {
            ListView list = c.get().findViewById(R.id.rv_all);
            Backend.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
            // Waiting for the header's city text makes sure location handling has finished before
            // a row is tapped.
            Backend.await(() -> texts(list).contains("济南")); // the located city, in the header
            // the server's cities in pinyin order: 济南, 济宁, 临沂 ...
            list.performItemClick(null, list.getHeaderViewsCount() + 2, 0);
            assertEquals("临沂", shadowOf(c.get()).getResultIntent().getStringExtra("name"));
            // The choice is also kept in the local user record, as the city id the test expects
            // for 临沂.
            assertEquals(219, LocalUserModelDao.queryModel().getCityId());
        }
    }

    @Test
    public void guideShowsTheNearestFacilitiesOfTheFirstKind() {
        login(1);
        try (ActivityController<GuideActivity> c = Robolectric.buildActivity(GuideActivity.class).setup()) {
            View root = c.get().getWindow().getDecorView();
            // Waits for the facility's name to appear anywhere in the window.
            Backend.await(() -> texts(root).contains("泉城广场停车场"));
        }
    }

    @Test
    public void guideOfACityWithNoFacilityKindsOpensEmpty() {
        login(1);
        // Moves the location to 青岛市 for this test only; setUp restores 济南市 for the next one.
        System.setProperty("mss.location.city", "青岛市");
        System.setProperty("mss.location.lat", "36.0671");
        System.setProperty("mss.location.lng", "120.3826");
        try (ActivityController<GuideActivity> c = Robolectric.buildActivity(GuideActivity.class).setup()) {
            Backend.answered(); // the city's id
            Backend.answered(); // its guide menu: none
            // The menu is read only after both answers have landed, so an empty adapter means the
            // answer had no kinds, not that it is still loading.
            assertEquals(0, ((android.support.v7.widget.RecyclerView) c.get().findViewById(R.id.rv_menu)).getAdapter().getItemCount());
        }
    }

    @Test
    public void scanAnUnboundStickerThenBindIt() throws Exception {
        login(1);
        File qr = tmp.newFile("sticker.png");
        // Encodes MC100002 as a 240 by 240 QR matrix and paints it pixel by pixel into a PNG. The
        // scanner reads that file through the mss.scan.image property.
        BitMatrix m = new QRCodeWriter().encode("MC100002", BarcodeFormat.QR_CODE, 240, 240);
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(240, 240, android.graphics.Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                // 0xFF000000 is opaque black, used for set modules, and 0xFFFFFFFF is opaque
                // white.
                b.setPixel(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        try (FileOutputStream out = new FileOutputStream(qr)) {
            b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty("mss.scan.image", qr.getPath());
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity a = c.get();
            a.findViewById(R.id.tv_scan).performClick();
            Intent scan = shadowOf(a).getNextStartedActivity();
            // Robolectric starts no activity by itself, so the capture screen is built from the
            // started intent and its result is passed back to the main screen by hand.
            CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
            shadowOf(a).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
            Intent bind = nextStarted(a);
            assertEquals(BindStickerCodeActivity.class.getName(), bind.getComponent().getClassName());
            BindStickerCodeActivity screen = Robolectric.buildActivity(BindStickerCodeActivity.class, bind).setup().get();
            ((EditText) screen.findViewById(R.id.et_car_no)).setText("鲁A88888");
            screen.findViewById(R.id.btn_bind).performClick();
            Intent done = nextStarted(screen);
            assertEquals(GetCarStickerSuccessActivity.class.getName(), done.getComponent().getClassName());
            // After binding, sticker row 2 must carry user 1, the entered plate and user 1's
            // mobile.
            assertEquals("1", Store.str(sticker("2"), "user_id"));
            assertEquals("鲁A88888", Store.str(sticker("2"), "car_no"));
            assertEquals("13800000001", Store.str(sticker("2"), "mobile"));
        } finally {
            // Cleared even on failure, so no later scan reads this image.
            System.clearProperty("mss.scan.image");
        }
    }

    @Test
    public void informOwnerPushesAndTextsTheOwner() {
        login(1);
        Intent intent = new Intent().putExtra("move_car_id", "3").putExtra("car_no", "鲁B66666");
        try (ActivityController<InformOwnerActivity> c = Robolectric.buildActivity(InformOwnerActivity.class, intent).setup()) {
            // The count is taken after setup, so only the message caused by the tap is counted.
            int sms = ne("move_car_sms").size();
            c.get().findViewById(R.id.iv_anonymous_sms).performClick();
            Backend.await(() -> "短信已发送".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
            assertEquals(sms + 1, ne("move_car_sms").size());
            // The row at the old count's index is the one just added. Its mobile must be the
            // owner's, not user 1's.
            assertEquals("13800000002", Store.str(ne("move_car_sms").get(sms).getAsJsonObject(), "mobile"));
            // the push lands in the owner's (user 2's) notices
            JsonObject last = ne("system_messages").get(ne("system_messages").size() - 1).getAsJsonObject();
            assertEquals("有人请您挪车", Store.str(last, "title"));
            assertEquals("2", Store.str(last, "user_id"));
        }
    }

    @Test
    public void doorCodeShowsTheResultOnceADoorReadsIt() throws Exception {
        login(1);
        // Seeds an open code for user 1 in state 0 before the screen opens, giving it an id from
        // Store.nextId.
        JsonObject code = new JsonObject();
        code.addProperty("id", Store.nextId(ne("open_codes")));
        code.addProperty("user_id", "1");
        code.addProperty("code", "OD1TEST000001");
        code.addProperty("state", "0");
        ne("open_codes").add(code);
        Intent intent = new Intent().putExtra("code", "OD1TEST000001");
        try (ActivityController<OpencodeActivity> c = Robolectric.buildActivity(OpencodeActivity.class, intent).setup()) {
            assertEquals("OD1TEST000001", ((TextView) c.get().findViewById(R.id.tv_big_code)).getText().toString());
            // Stands in for a door that reads the code, with a GET to the stub server's
            // /door/scan. The answer must be 200 before the screen's next start is awaited.
            HttpURLConnection door = (HttpURLConnection) new URL(Backend.SERVER.url() + "/door/scan?code=OD1TEST000001").openConnection();
            assertEquals(200, door.getResponseCode());
            door.disconnect();
            Intent result = nextStarted(c.get());
            assertEquals(OpenResultActivity.class.getName(), result.getComponent().getClassName());
            // The default of -1 makes a missing extra fail the comparison.
            assertEquals(OpenResultActivity.OPEN_SUCCESS, result.getIntExtra("result", -1));
        }
    }

    @Test
    public void ownStickerUnbinds() {
        login(1);
        Intent intent = new Intent().putExtra("type", GetCarStickerSuccessActivity.SELF_CODE).putExtra("movecar_id", "1");
        try (ActivityController<GetCarStickerSuccessActivity> c = Robolectric.buildActivity(GetCarStickerSuccessActivity.class, intent).setup()) {
            c.get().findViewById(R.id.btn_unbind).performClick();
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            ((android.support.v7.app.AlertDialog) d).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            Backend.await(() -> c.get().isFinishing());
            // The unbound sticker must read back with an empty user_id, the same as sticker 4,
            // which was never bound.
            assertEquals("", Store.str(sticker("1"), "user_id"));
            assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()).contains("解绑成功"));
        }
    }

    @Test
    public void marketsNearestFirst() {
        try (ActivityController<NobodyMarketActivity> c = Robolectric.buildActivity(NobodyMarketActivity.class).setup()) {
            TextView nearby = c.get().findViewById(R.id.tv_nearby);
            // contains("3") passes for any label text that holds the digit 3.
            Backend.await(() -> nearby.getText().toString().contains("3"));
            Backend.await(() -> texts(c.get().findViewById(R.id.rv)).contains("泉城路无人超市"));
        }
    }

    @Test
    public void searchKeepsTheWordAndShowsMatches() {
        login(1);
        try (ActivityController<SearchActivity> c = Robolectric.buildActivity(SearchActivity.class).setup()) {
            ((EditText) c.get().findViewById(R.id.et_search)).setText("停车场");
            c.get().findViewById(R.id.tv_search).performClick();
            // Checked with no wait, so the word must be stored in search history by the click
            // itself.
            assertTrue(com.cyvidex.ne.new_project_demo.dao.SearchHistoryDao.queryModel().getTags().contains("停车场"));
            Backend.await(() -> texts(c.get().findViewById(R.id.vp)).contains("停车场查询"));

            // a post as the feed shows it: its comments and likes, its author (李四) followed
            search(c.get(), "大明湖");
            Backend.await(() -> texts(c.get().findViewById(R.id.vp)).contains("大明湖雪景 #泉城雪景#"));
            // Narrows to the card that shows this title, so the counts below are read from that
            // post's card.
            View post = card(c.get().findViewById(R.id.vp), "大明湖雪景 #泉城雪景#");
            assertEquals("2", ((TextView) post.findViewById(R.id.tv_comment_num)).getText().toString());
            assertEquals("2", ((TextView) post.findViewById(R.id.tv_thumb_count)).getText().toString());
            // 已关注 on the follow button means the current user already follows the post's author.
            assertEquals("已关注", ((TextView) post.findViewById(R.id.fb)).getText().toString());

            // a friends-only post: 李四 follows 张三, not 微信用户
            search(c.get(), "好友");
            Backend.await(() -> texts(c.get().findViewById(R.id.vp)).contains("只给好友看的"));
            // After switching to user 3, the same search must no longer show the friends-only
            // post.
            login(3);
            search(c.get(), "好友");
            Backend.await(() -> !texts(c.get().findViewById(R.id.vp)).contains("只给好友看的"));
        }
    }

    /** The post card under v that shows the text (the earlier search's cards may still be there). */
    private static View card(View v, String text) {
        // A card is a view with id scv whose texts include the text. v is checked before its
        // children, so the outermost matching card is returned, and null comes back if there is
        // none.
        if (v.getId() == R.id.scv && texts(v).contains(text)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = card(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void search(Activity a, String word) {
        Backend.answered(); // the last search's answers first: a late one would show over the new search's
        ((EditText) a.findViewById(R.id.et_search)).setText(word);
        a.findViewById(R.id.tv_search).performClick();
    }

    @Test
    public void noticeOpensItsDetail() {
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            View xmv = c.get().findViewById(R.id.xmv);
            Backend.await(() -> texts(xmv).contains("本周热门分享"));
            // Taps the innermost clickable view that shows the notice title, then follows the
            // detail screen it starts.
            clickable(xmv, "本周热门分享").performClick();
            Intent detail = nextStarted(c.get());
            SystemMsgDetailActivity screen = Robolectric.buildActivity(SystemMsgDetailActivity.class, detail).setup().get();
            assertEquals("大明湖雪景，快来看看。", ((TextView) screen.findViewById(R.id.tv_content)).getText().toString());
        }
    }

    @Test
    public void getStickerShowsDefaultAddressAndPrice() {
        login(1);
        try (ActivityController<GetCarStickerActivity> c = Robolectric.buildActivity(GetCarStickerActivity.class).setup()) {
            TextView price = c.get().findViewById(R.id.tv_price);
            // The price is expected to be formatted with two decimals and the 元 suffix.
            Backend.await(() -> "10.00元".equals(price.getText().toString()));
            Backend.await(() -> "张三".equals(((TextView) c.get().findViewById(R.id.tv_user_name)).getText().toString()));
        }
    }

    @Test
    public void bindNeedsACarNumber() {
        login(1);
        Intent intent = new Intent().putExtra("movecar_id", "4");
        try (ActivityController<BindStickerCodeActivity> c = Robolectric.buildActivity(BindStickerCodeActivity.class, intent).setup()) {
            c.get().findViewById(R.id.btn_bind).performClick();
            assertEquals("请输入车牌号", ShadowToast.getTextOfLatestToast());
            // The refused bind must leave sticker 4 unbound on the server.
            assertEquals("", Store.str(sticker("4"), "user_id"));
        }
    }

    @Test
    public void joinUsNeedsACompanyName() {
        try (ActivityController<JoinUsActivity> c = Robolectric.buildActivity(JoinUsActivity.class).setup()) {
            c.get().findViewById(R.id.iv_apply).performClick();
            // Checked at once: an empty company name is refused on the click, before any request.
            assertEquals("请填写企业名称", ShadowToast.getTextOfLatestToast());
        }
    }

    /** Stickers bought from the wallet balance: the replacement takes the price off the balance. */
    @Test
    public void stickersBoughtFromTheBalance() {
        login(1);
        JsonObject wallet = Store.find(Backend.SERVER.store().ne().getAsJsonArray("wallets"), "user_id", "1");
        // User 1's balance before the purchase, read from the server's wallets row.
        double before = wallet.get("money").getAsDouble();
        try (ActivityController<GetCarStickerActivity> c = Robolectric.buildActivity(GetCarStickerActivity.class).setup()) {
            GetCarStickerActivity a = c.get();
            Backend.await(() -> a.findViewById(R.id.rl_location).getVisibility() == View.VISIBLE);
            a.findViewById(R.id.rl_pay).performClick();
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            android.app.Dialog pay = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            Backend.answered(); // the balance and the price (tv_total shows 1.00 before the price comes)
            // Parsed only after the answers have landed, so it reads the price and not the 1.00
            // shown earlier.
            double price = Double.parseDouble(((TextView) pay.findViewById(R.id.tv_total)).getText().toString());
            // The rl_ye option is chosen before paying.
            pay.findViewById(R.id.rl_ye).performClick();
            pay.findViewById(R.id.tv_pay).performClick();
            // Compared within 0.001 because the balance is a double: 50.0 before and a 10.0 price
            // must read back between 39.999 and 40.001.
            Backend.await(() -> Math.abs(wallet.get("money").getAsDouble() - (before - price)) < 0.001);
        }
    }
}

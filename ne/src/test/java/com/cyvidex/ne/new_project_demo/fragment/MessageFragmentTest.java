/*
 * Drives the message screens under Robolectric against the shared Backend server: the private,
 * interaction and system tabs that MainActivity shows after rl_news is clicked, and
 * MessageChatActivity's sending, empty-send refusal, hour display and older-letter paging. Each
 * test clicks views or calls callbacks directly, then uses Backend.await until an adapter reaches
 * an expected item count before reading row texts. Results are checked on screen and in the JSON
 * arrays of Backend.SERVER's store, which the app's requests read and write. The tests for older
 * letters and for the like remove what they add to that store, because other tests read the same
 * arrays.
 */
package com.cyvidex.ne.new_project_demo.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvidex.ne.new_project_demo.Backend;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.activity.MainActivity;
import com.cyvidex.ne.new_project_demo.activity.MessageChatActivity;
import com.cyvidex.ne.new_project_demo.activity.SystemMsgDetailActivity;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.dao.LocalUserModelDao;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.BaseActModel;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.cyvidex.ne.new_project_demo.model.ThumbUpActModel;
import com.raltedex.library.adapter.http.model.SDFileBody;
import com.raltedex.library.adapter.http.model.SDMultiFile;
import com.raltedex.library.adapter.http.model.SDResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import stub.server.Store;

@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {

    /**
     * Runs before each test so that every screen opened sees user 1 as logged in; the letters
     * added below are addressed to user id 1 for this reason.
     */
    @Before
    public void logIn() {
        LocalUserModel user = new LocalUserModel();
        user.setUser_id(1);
        user.setMobile("13800000001");
        LocalUserModelDao.insertModel(user);
    }

    /**
     * Measures and lays out the list at exactly 1080 by 2000 px first, because a RecyclerView
     * binds no item views until a layout pass, and findViewHolderForAdapterPosition would return
     * null. A position that does not fit in those 2000 px still gives null, and the call then
     * throws a NullPointerException.
     */
    private static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 2000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Returns the text of the view with that id inside the row; the cast assumes the view is a
     * TextView or a subclass of it.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The message tab lists conversations newest first; a conversation opens the chat, where a letter is sent. */
    @Test
    public void privateLetterConversationAndReply() {
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            // The click switches MainActivity to its message section; idling the main looper runs
            // the work the click posted, so PrivateMessageFragment has a view by the next line.
            c.get().findViewById(R.id.rl_news).performClick();
            ShadowLooper.idleMainLooper();
            RecyclerView rv = PrivateMessageFragment.getInstance().getView().findViewById(R.id.rv);
            // Waits until the backend's answer has given the adapter at least two items, so
            // position 0 holds the newest conversation.
            Backend.await(() -> rv.getAdapter().getItemCount() >= 2);
            View first = row(rv, 0);
            assertEquals("微信用户", text(first, R.id.tv_name));
            assertEquals("周末一起去趵突泉吗？", text(first, R.id.tv_content));
            assertEquals("1", text(first, R.id.tv_num));
            // Robolectric only records the activity that the row starts, so the intent is read
            // back and its sender extra (the other party's id, "3") is checked.
            first.performClick();
            Intent chat = shadowOf(c.get()).getNextStartedActivity();
            assertEquals("3", chat.getStringExtra("sender"));

            // The chat is built from that same recorded intent, so it opens the conversation the
            // row chose.
            try (ActivityController<MessageChatActivity> m = Robolectric.buildActivity(MessageChatActivity.class, chat).setup()) {
                RecyclerView record = m.get().findViewById(R.id.rv_record);
                // the letter and the list's footer
                Backend.await(() -> record.getAdapter().getItemCount() == 2);
                ((EditText) m.get().findViewById(R.id.et_msg)).setText("好啊");
                // Sending adds one item: with the letter at 0 and the footer at 1, the count goes
                // from 2 to 3, the new letter takes position 1 and the footer moves to 2.
                m.get().findViewById(R.id.tv_send).performClick();
                Backend.await(() -> record.getAdapter().getItemCount() == 3);
                assertEquals("好啊", text(row(record, 1), R.id.tv_mine_msg));
            }
        }
        // Checked after both activities have closed: the letter must be in the server store's
        // private_messages, not only in the list.
        List<String> stored = new ArrayList<>();
        Backend.SERVER.store().ne().getAsJsonArray("private_messages").forEach(e -> stored.add(e.getAsJsonObject().get("content").getAsString()));
        assertTrue(stored.contains("好啊"));
    }

    /** A letter sent in the afternoon shows its afternoon hour (the day's hours, not a 12-hour clock without AM/PM). */
    @Test
    public void sentLetterShowsTheDaysHour() {
        // TimeZone.setDefault is JVM-wide, so the original zone is kept and the finally block
        // restores it even if an assertion fails.
        TimeZone zone = TimeZone.getDefault();
        // a zone where it is 15 o'clock now
        int offset = Math.floorMod(15 - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY), 24);
        // Worked example: at UTC hour 20, floorMod(15 − 20, 24) = 19, which becomes 19 − 24 = −5
        // hours; UTC 20 − 5 is 15. Offsets above 14 are shifted down so the zone stays within real
        // offsets. Multiplying by 3,600,000 turns hours into milliseconds.
        TimeZone.setDefault(new SimpleTimeZone((offset > 14 ? offset - 24 : offset) * 3_600_000, "afternoon"));
        Intent chat = new Intent().putExtra("name", "李四").putExtra("sender", "2");
        try (ActivityController<MessageChatActivity> m = Robolectric.buildActivity(MessageChatActivity.class, chat).setup()) {
            RecyclerView record = m.get().findViewById(R.id.rv_record);
            // Waits for more than one item, meaning at least one stored letter besides the footer,
            // before the count is taken.
            Backend.await(() -> record.getAdapter().getItemCount() > 1);
            int before = record.getAdapter().getItemCount();
            ((EditText) m.get().findViewById(R.id.et_msg)).setText("下午好");
            m.get().findViewById(R.id.tv_send).performClick();
            Backend.await(() -> record.getAdapter().getItemCount() == before + 1);
            // With n items before the send (letters, then the footer), the new letter takes
            // position n − 1 and the footer moves to n. For example, with 3 before, the new letter
            // is at 2.
            String time = text(row(record, before - 1), R.id.tv_time);
            // In a "yyyy-MM-dd HH:mm:ss" text, characters 11 and 12 are the hour digits. In a zone
            // where it is 15 o'clock, a 24-hour value is at least 13, while a 12-hour clock would
            // show 03. The failure message is the whole time text.
            assertTrue(time, Integer.parseInt(time.substring(11, 13)) >= 13);
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /** An empty letter is not sent: the chat says so. */
    @Test
    public void emptyLetterIsRefused() {
        Intent chat = new Intent().putExtra("name", "李四").putExtra("sender", "2");
        try (ActivityController<MessageChatActivity> m = Robolectric.buildActivity(MessageChatActivity.class, chat).setup()) {
            // et_msg is left as it was built, empty; idling lets the toast that the click raised
            // be shown before it is read.
            m.get().findViewById(R.id.tv_send).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals("不能发送空消息", ShadowToast.getTextOfLatestToast());
        }
    }

    /** A pull for older letters that fails (no network) stops its spinner, and the next pull brings those letters. */
    @Test
    public void olderLettersComeAfterAFailedPull() throws IOException {
        // The array is the live data the server answers from, so adding to it changes what the
        // chat loads; each added object is kept in older so the finally block can remove it.
        com.google.gson.JsonArray letters = Backend.SERVER.store().ne().getAsJsonArray("private_messages");
        List<com.google.gson.JsonObject> older = new ArrayList<>();
        for (int day = 1; day <= 10; day++) { // with the two seeded: twelve letters, two pages
            com.google.gson.JsonObject m = new com.google.gson.JsonObject();
            // Store.nextId runs over the array as it grows, which already holds the letters added
            // in earlier turns of the loop.
            m.addProperty("id", Store.nextId(letters));
            m.addProperty("from_user_id", 2);
            m.addProperty("to_user_id", 1);
            m.addProperty("content", "旧信" + day);
            m.addProperty("create_time", String.format("2026-11-%02d 12:00:00", day));
            m.addProperty("is_look", 1);
            letters.add(m);
            older.add(m);
        }
        Intent chat = new Intent().putExtra("name", "李四").putExtra("sender", "2");
        // ProxySelector is JVM-wide; the original is kept so it can be restored before the second
        // pull and again in finally.
        ProxySelector network = ProxySelector.getDefault();
        try (ActivityController<MessageChatActivity> m = Robolectric.buildActivity(MessageChatActivity.class, chat).setup()) {
            RecyclerView record = m.get().findViewById(R.id.rv_record);
            SwipeRefreshLayout srl = m.get().findViewById(R.id.srl);
            // the newest ten and the footer
            Backend.await(() -> record.getAdapter().getItemCount() == 11);
            int closed;
            // Binding port 0 on loopback takes a free port; closing the socket at the end of the
            // try leaves that port refusing connections, so requests sent through it fail.
            try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
                closed = s.getLocalPort();
            }
            // no network: the app's requests go to a closed port
            ProxySelector.setDefault(ProxySelector.of(new InetSocketAddress(InetAddress.getLoopbackAddress(), closed)));
            srl.setRefreshing(true);
            // onRefresh is called directly, as a swipe's listener call would be. Backend.answered
            // runs before the check so the failed request's error path has finished, and that path
            // must have turned the spinner off.
            m.get().onRefresh();
            Backend.answered();
            assertFalse(srl.isRefreshing());
            // The network is restored before the second pull so that this pull can succeed.
            ProxySelector.setDefault(network);
            srl.setRefreshing(true);
            m.get().onRefresh();
            // Twelve letters load as ten plus a footer (11 items); after the second page there are
            // 12 letters plus the footer, 13 items.
            Backend.await(() -> record.getAdapter().getItemCount() == 13);
            // The oldest added letter is at position 0, so older letters are placed above the ones
            // already shown.
            assertEquals("旧信1", text(row(record, 0), R.id.tv_send_msg));
        } finally {
            ProxySelector.setDefault(network);
            older.forEach(letters::remove);
        }
    }

    /** The system tab lists the notices for everyone and the user; a notice opens its detail. */
    @Test
    public void systemMessagesOpenTheirDetail() {
        // Takes the title of the first entry of system_messages, which the test treats as the
        // newest notice.
        String newest = Backend.SERVER.store().ne().getAsJsonArray("system_messages").get(0).getAsJsonObject().get("title").getAsString();
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            c.get().findViewById(R.id.rl_news).performClick();
            ShadowLooper.idleMainLooper();
            ViewPager pager = MessageFragment.getInstance().getView().findViewById(R.id.viewpager);
            // Page 2 of the message pager is the system tab; interactionMessages uses page 1.
            pager.setCurrentItem(2);
            // The pager builds the page's fragment view after the item change, so the test waits
            // for it before reading the list.
            Backend.await(() -> SystemMessageFragment.getInstance().getView() != null);
            RecyclerView rv = SystemMessageFragment.getInstance().getView().findViewById(R.id.rv);
            Backend.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 2);
            View found = null;
            // Skips the last item (the list's footer) and stops at the first row whose texts
            // contain the title; if no row matches, found stays null and the click below throws.
            for (int i = 0; i < rv.getAdapter().getItemCount() - 1 && found == null; i++) {
                View row = row(rv, i);
                // Every text in the row is searched, so the title matches whichever view in the
                // row holds it.
                if (texts(row).contains(newest)) {
                    found = row;
                }
            }
            found.performClick();
            Intent detail = shadowOf(c.get()).getNextStartedActivity();
            assertEquals(SystemMsgDetailActivity.class.getName(), detail.getComponent().getClassName());
            // The detail is built from the recorded intent, and its tv_title must show the same
            // title.
            try (ActivityController<SystemMsgDetailActivity> d = Robolectric.buildActivity(SystemMsgDetailActivity.class, detail).setup()) {
                assertEquals(newest, ((TextView) d.get().findViewById(R.id.tv_title)).getText().toString());
            }
        }
    }

    /**
     * Collects depth-first, in child order, the text of every TextView (including subclasses such
     * as Button and EditText) under the view; other leaves add nothing.
     */
    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        } else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((android.view.ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    /** The interaction tab shows who liked the user's posts: 李四's like of a post of 张三's as soon as it is given. */
    @Test
    public void interactionMessages() {
        // One slot each for the publish and like answers; an array is used because the anonymous
        // callbacks can only write to an effectively final local.
        String[] answer = {null, null};
        // Uploads one PNG as the multipart part "files"; its path is relative to the working
        // directory, so the test must run from the module directory.
        CommonInterface.publish("黑虎泉边喝茶", "117.0270", "36.6600", "", "", Collections.singletonList(new SDMultiFile("files",
                new SDFileBody(new File("src/main/res/drawable/hot1.png"), "image/png"))), "1", 1, "", "", 1, "", "", "济南市",
                new AppRequestCallback<BaseActModel>() {
                    @Override
                    protected void onSuccess(SDResponse resp) {
                        // Only the success path fills the slot, with the message from the
                        // callback's parsed actModel.
                        answer[0] = actModel.getMsg();
                    }
                });
        Backend.await(() -> answer[0] != null);
        com.google.gson.JsonArray shares = Backend.SERVER.store().ne().getAsJsonArray("shares");
        // The new post is found in the shares array by its content; its id is what the like refers
        // to.
        com.google.gson.JsonObject post = Store.find(shares, "content", "黑虎泉边喝茶");
        // Likes the post as user 2.
        CommonInterface.thumbUpInList("2", Store.str(post, "id"), new AppRequestCallback<ThumbUpActModel>() {
            @Override
            protected void onSuccess(SDResponse resp) {
                answer[1] = actModel.getMsg();
            }
        });
        Backend.await(() -> answer[1] != null);
        // The post is removed before the assertions, so a failed assertion still leaves the store
        // without it.
        shares.remove(post); // other tests count 张三's posts
        assertEquals("点赞成功", answer[1]);
        // The like must have made the server add a dynamic_messages entry for this post; that
        // entry's create_time is the time the row shows.
        com.google.gson.JsonObject told = Store.find(Backend.SERVER.store().ne().getAsJsonArray("dynamic_messages"), "share_id", Store.str(post, "id"));
        assertNotNull(told);
        // 李四's name as it is now (another test renames him), then the time of this like
        String liked = Store.str(Store.find(Backend.SERVER.store().ne().getAsJsonArray("users"), "id", "2"), "user_name")
                + " 赞了你 " + Store.str(told, "create_time");
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            c.get().findViewById(R.id.rl_news).performClick();
            ShadowLooper.idleMainLooper();
            ViewPager pager = MessageFragment.getInstance().getView().findViewById(R.id.viewpager);
            pager.setCurrentItem(1);
            Backend.await(() -> MessageDynamicFragment.getInstance().getView() != null);
            RecyclerView rv = MessageDynamicFragment.getInstance().getView().findViewById(R.id.rv);
            // At least three items before rows are read; rows from other likes may come with it.
            Backend.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= 3);
            List<String> rows = new ArrayList<>();
            for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
                View row = row(rv, i);
                // Only rows with a shown tv_style are joined, which leaves out items that lack
                // that view or hide it.
                if (row.findViewById(R.id.tv_style) != null && row.findViewById(R.id.tv_style).isShown()) {
                    rows.add(text(row, R.id.tv_name) + " " + text(row, R.id.tv_style) + " " + text(row, R.id.tv_time));
                }
            }
            // The failure message lists every row that was collected.
            assertTrue(rows.toString(), rows.contains(liked));
        }
    }
}

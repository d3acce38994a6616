package com.cyvidex.ne.new_project_demo.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvidex.ne.new_project_demo.Backend;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.activity.MainActivity;
import com.cyvidex.ne.new_project_demo.activity.MessageChatActivity;
import com.cyvidex.ne.new_project_demo.activity.SystemMsgDetailActivity;
import com.cyvidex.ne.new_project_demo.dao.LocalUserModelDao;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {

    @Before
    public void logIn() {
        LocalUserModel user = new LocalUserModel();
        user.setUser_id(1);
        user.setMobile("13800000001");
        LocalUserModelDao.insertModel(user);
    }

    private static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 2000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The message tab lists conversations newest first; a conversation opens the chat, where a letter is sent. */
    @Test
    public void privateLetterConversationAndReply() {
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            c.get().findViewById(R.id.rl_news).performClick();
            ShadowLooper.idleMainLooper();
            RecyclerView rv = PrivateMessageFragment.getInstance().getView().findViewById(R.id.rv);
            Backend.await(() -> rv.getAdapter().getItemCount() >= 2);
            View first = row(rv, 0);
            assertEquals("微信用户", text(first, R.id.tv_name));
            assertEquals("周末一起去趵突泉吗？", text(first, R.id.tv_content));
            assertEquals("1", text(first, R.id.tv_num));
            first.performClick();
            Intent chat = shadowOf(c.get()).getNextStartedActivity();
            assertEquals("3", chat.getStringExtra("sender"));

            try (ActivityController<MessageChatActivity> m = Robolectric.buildActivity(MessageChatActivity.class, chat).setup()) {
                RecyclerView record = m.get().findViewById(R.id.rv_record);
                // the letter and the list's footer
                Backend.await(() -> record.getAdapter().getItemCount() == 2);
                ((EditText) m.get().findViewById(R.id.et_msg)).setText("好啊");
                m.get().findViewById(R.id.tv_send).performClick();
                Backend.await(() -> record.getAdapter().getItemCount() == 3);
                assertEquals("好啊", text(row(record, 1), R.id.tv_mine_msg));
            }
        }
        List<String> stored = new ArrayList<>();
        Backend.SERVER.store().ne().getAsJsonArray("private_messages").forEach(e -> stored.add(e.getAsJsonObject().get("content").getAsString()));
        assertTrue(stored.contains("好啊"));
    }

    /** An empty letter is not sent: the chat says so. */
    @Test
    public void emptyLetterIsRefused() {
        Intent chat = new Intent().putExtra("name", "李四").putExtra("sender", "2");
        try (ActivityController<MessageChatActivity> m = Robolectric.buildActivity(MessageChatActivity.class, chat).setup()) {
            m.get().findViewById(R.id.tv_send).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals("不能发送空消息", ShadowToast.getTextOfLatestToast());
        }
    }

    /** The system tab lists the notices for everyone and the user; a notice opens its detail. */
    @Test
    public void systemMessagesOpenTheirDetail() {
        String newest = Backend.SERVER.store().ne().getAsJsonArray("system_messages").get(0).getAsJsonObject().get("title").getAsString();
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            c.get().findViewById(R.id.rl_news).performClick();
            ShadowLooper.idleMainLooper();
            ViewPager pager = MessageFragment.getInstance().getView().findViewById(R.id.viewpager);
            pager.setCurrentItem(2);
            Backend.await(() -> SystemMessageFragment.getInstance().getView() != null);
            RecyclerView rv = SystemMessageFragment.getInstance().getView().findViewById(R.id.rv);
            Backend.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 2);
            View found = null;
            for (int i = 0; i < rv.getAdapter().getItemCount() - 1 && found == null; i++) {
                View row = row(rv, i);
                if (texts(row).contains(newest)) {
                    found = row;
                }
            }
            found.performClick();
            Intent detail = shadowOf(c.get()).getNextStartedActivity();
            assertEquals(SystemMsgDetailActivity.class.getName(), detail.getComponent().getClassName());
            try (ActivityController<SystemMsgDetailActivity> d = Robolectric.buildActivity(SystemMsgDetailActivity.class, detail).setup()) {
                assertEquals(newest, ((TextView) d.get().findViewById(R.id.tv_title)).getText().toString());
            }
        }
    }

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

    /** The interaction tab shows who commented or liked the user's posts. */
    @Test
    public void interactionMessages() {
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            c.get().findViewById(R.id.rl_news).performClick();
            ShadowLooper.idleMainLooper();
            ViewPager pager = MessageFragment.getInstance().getView().findViewById(R.id.viewpager);
            pager.setCurrentItem(1);
            Backend.await(() -> MessageDynamicFragment.getInstance().getView() != null);
            RecyclerView rv = MessageDynamicFragment.getInstance().getView().findViewById(R.id.rv);
            Backend.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= 2);
            View first = row(rv, 0);
            assertEquals("评论了你", text(first, R.id.tv_style));
            assertEquals("雪景真美！", text(first, R.id.tv_content));
        }
    }
}

/*
 * Drives the topic screens under Robolectric against the stub server's data, covering topic 1's
 * detail screen with its search and join button, and the topic picker, which searches, creates and
 * returns a topic. Each test first stores local user 1 so the screens run logged in. The answers
 * arrive asynchronously, so each check first waits on the shown text with Backend.await and only
 * then asserts.
 */
package com.cyvidex.ne.new_project_demo.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvidex.ne.new_project_demo.Backend;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.dao.LocalUserModelDao;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.cyvidex.ne.new_project_demo.model.TagModel;
import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stub.server.Store;

@RunWith(RobolectricTestRunner.class)
public class TopicTest {

    static {
        // Runs once when the class loads, so the stub server is up before any activity in these
        // tests is built and reads its address.
        Backend.SERVER.url();
    }

    /**
     * Runs before each test, so every screen sees user 1 with this mobile as the logged-in user.
     */
    @Before
    public void loggedIn() {
        LocalUserModel user = new LocalUserModel();
        user.setUser_id(1);
        user.setMobile("13800000001");
        LocalUserModelDao.insertModel(user);
    }

    /**
     * Robolectric gives the list no real screen, so it is measured and laid out at a fixed 1080 by
     * 1920 to bind its rows to view holders. Returns null while the position has no holder, for
     * example before the first answer has filled the adapter.
     */
    private static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        return h == null ? null : h.itemView;
    }

    /** The text of the view with that id under v; "" while the row is not there yet (a loading footer). */
    private static String text(View v, int id) {
        // A missing row or a missing view gives an empty string instead of throwing, so an await
        // condition can keep polling.
        TextView t = v == null ? null : v.findViewById(id);
        return t == null ? "" : t.getText().toString();
    }

    /** A topic shows its posts; the search box finds another topic by its title, or none; joining puts the topic into a new post. */
    @Test
    public void topicDetailSearchAndJoin() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicDetailActivity.class).putExtra("id", "1");
        TopicDetailActivity a = Robolectric.buildActivity(TopicDetailActivity.class, intent).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv);
        // Waits for both the header and a non-empty first row, so the assertion never runs on the
        // loading state.
        Backend.await(() -> "#泉城雪景#".equals(text(a.getWindow().getDecorView(), R.id.tv_topic)) && !text(row(rv, 0), R.id.tv_content).isEmpty());
        assertEquals("大明湖雪景 #泉城雪景#", text(row(rv, 0), R.id.tv_content));

        EditText search = a.findViewById(R.id.et_search);
        search.setText("停车经验");
        // Sends the search action as the keyboard's search key would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.await(() -> "#停车经验#".equals(text(a.getWindow().getDecorView(), R.id.tv_topic)) 
                && "泉城广场停车场周末很空".equals(text(row(rv, 0), R.id.tv_content)));
        a.findViewById(R.id.btn_join).performClick();
        // The join click starts the publish screen, and its text comes prefilled with the topic in
        // hashes plus a trailing space.
        PublishDetailActivity publish = LoginActivityTest.next(PublishDetailActivity.class);
        assertEquals("#停车经验# ", ((TextView) publish.findViewById(R.id.et_content)).getText().toString());

        search.setText("没有这个");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A title with no match shows the empty-search view, yet the header still shows the
        // searched words in hashes.
        Backend.await(() -> a.findViewById(R.id.ll_no_search).getVisibility() == View.VISIBLE);
        assertEquals("#没有这个#", text(a.getWindow().getDecorView(), R.id.tv_topic));
    }

    /** Searching topics for a post offers those found; one not there yet is created; the one tapped goes back to the post. */
    @Test
    public void topicSearchPicksOrCreates() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicSearchActivity.class).putExtra("type", 2);
        TopicSearchActivity a = Robolectric.buildActivity(TopicSearchActivity.class, intent).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv);
        EditText search = a.findViewById(R.id.et_search);
        search.setText("秋叶");
        // Setting the text alone starts the search here. With no topic of that title, row 0 offers
        // to create one, labelled with the typed words in hashes.
        Backend.await(() -> "创建新话题".equals(text(row(rv, 0), R.id.tv_content)));
        assertEquals("#秋叶#", text(row(rv, 0), R.id.tv_topic));
        // Tapping the create row creates the topic on the server. The wait then needs three
        // things: the success toast, and row 0 showing the new topic with zero participants.
        row(rv, 0).performClick();
        Backend.await(() -> "创建成功".equals(ShadowToast.getTextOfLatestToast())
                && "#秋叶#".equals(text(row(rv, 0), R.id.tv_topic))
                && "0人参与".equals(text(row(rv, 0), R.id.tv_num)));
        // Reads the id the server gave the new topic, so it can be compared with the one handed
        // back to the caller.
        JsonArray topics = Backend.SERVER.store().ne().getAsJsonArray("topics");
        String id = Store.str(Store.find(topics, "title", "秋叶"), "id");

        // Lets queued main-looper work from the first tap run before the same row is tapped again.
        ShadowLooper.idleMainLooper();
        row(rv, 0).performClick();
        // Picking finishes the screen with RESULT_OK and a serialized TagModel under "topic",
        // whose id and label must match the stored topic.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        TagModel picked = (TagModel) shadowOf(a).getResultIntent().getSerializableExtra("topic");
        assertEquals(id, picked.getTagId().toString());
        assertEquals("#秋叶#", picked.getTagLable().toString());
        // Takes the created topic out of the topics array, so later code sees only the rows it had
        // before.
        topics.remove(Store.find(topics, "title", "秋叶"));
    }
}

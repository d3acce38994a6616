/*
 * Tests publishing posts and checks each one in the store's shares table, found through
 * storedShare by its content text. The photo post is built by open() with an images extra; the
 * video post goes through PublishActivity's picker with a temp .mp4 whose frame size is seeded in
 * ShadowMediaMetadataRetriever. A post with no text must be refused with nothing stored. User 2 is
 * logged in before each test.
 */
package com.cyvidex.ne.new_project_demo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;

import com.cyvidex.ne.new_project_demo.Backend;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.dao.LocalUserModelDao;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.cyvidex.ne.new_project_demo.view.AHViewPager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PublishDetailActivityTest {

    @Before
    public void login() {
        Backend.SERVER.url(); // started before the app's Urls read its address
        LocalUserModel user = new LocalUserModel();
        user.setUser_id(2);
        user.setMobile("13800000002");
        LocalUserModelDao.insertModel(user);
    }

    /** The screen as PublishActivity opens it with two photos picked on the device, the first 48 × 24. */
    private static ActivityController<PublishDetailActivity> open() throws IOException {
        // Two drawables from the project; the relative paths resolve against the working
        // directory, so the tests must run from the module folder.
        ArrayList<String> images = new ArrayList<>();
        images.add(new File("src/main/res/drawable/ic_found_ad_parking.png").getAbsolutePath());
        images.add(new File("src/main/res/drawable/ic_address_check.png").getAbsolutePath());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishDetailActivity.class)
                .putStringArrayListExtra("images", images);
        return Robolectric.buildActivity(PublishDetailActivity.class, intent).setup();
    }

    /**
     * Returns the first share whose content equals the text, or null. Each test uses a distinct
     * text so that it finds its own post.
     */
    private static JsonObject storedShare(String content) {
        for (JsonElement e : Backend.SERVER.store().ne().getAsJsonArray("shares")) {
            if (content.equals(e.getAsJsonObject().get("content").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Text and photos go up as one multipart post; the replacement stores it for the feed, and its detail shows them. */
    @Test
    public void publishPhotoPost() throws IOException {
        try (ActivityController<PublishDetailActivity> c = open()) {
            PublishDetailActivity a = c.get();
            ((EditText) a.findViewById(R.id.et_content)).setText("黑虎泉打水的人真多");
            a.findViewById(R.id.tv_publish).performClick();
            Backend.await(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
            JsonObject share = storedShare("黑虎泉打水的人真多");
            assertNotNull(share);
            assertEquals("2", share.get("uid").getAsString());
            // The image paths are stored as one string joined by ";", so two photos give two
            // parts.
            assertEquals(2, share.get("images").getAsString().split(";").length);
            // is_pub must be 1 for the post to count as published.
            assertEquals(1, share.get("is_pub").getAsInt());
            assertEquals(2.0, share.get("proportion").getAsDouble(), 0.001); // the first photo's width ÷ height
            // Opens the detail screen by the stored id, passed as a string extra.
            Intent open = new Intent(a, ShareDetailsActivity.class).putExtra("share_id", share.get("id").getAsString());
            AHViewPager pictures = Robolectric.buildActivity(ShareDetailsActivity.class, open).setup().get().findViewById(R.id.avp);
            // Waits until the first page of the picture pager holds a loaded drawable.
            Backend.await(() -> pictures.getChildCount() > 0 && ((ImageView) pictures.getChildAt(0)).getDrawable() != null);
        }
    }

    /** 发布 › 视频: the picked .mp4 goes on to the post's screen, which sends the frame size the device reads from it (the card's shape). */
    @Test
    public void publishVideoPost() throws IOException {
        // A temp file with the .mp4 extension, given a few bytes of content so that it exists and
        // is not empty.
        File clip = File.createTempFile("clip", ".mp4");
        java.nio.file.Files.write(clip.toPath(), new byte[]{0, 0, 0, 8, 'f', 'r', 'e', 'e'});
        // The shadow's metadata is keyed by this file's path, so a retriever given that path reads
        // width 360 and height 640.
        DataSource source = DataSource.toDataSource(clip.getAbsolutePath());
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "360");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "640");
        PublishActivity pick = Robolectric.buildActivity(PublishActivity.class).setup().get();
        Backend.pauseBetweenTaps();
        pick.findViewById(R.id.rl_video).performClick();
        Intent picker = shadowOf(pick).getNextStartedActivity();
        // The video tap must start a system pick; its result carries the file's URI.
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        shadowOf(pick).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        ShadowLooper.idleMainLooper(); // ButterKnife takes one tap at a time
        pick.findViewById(R.id.tv_video_next).performClick();
        // The next button passes the picked video on to PublishDetailActivity in the intent built
        // from here.
        Intent next = shadowOf(pick).getNextStartedActivity();
        try (ActivityController<PublishDetailActivity> c = Robolectric.buildActivity(PublishDetailActivity.class, next).setup()) {
            ((EditText) c.get().findViewById(R.id.et_content)).setText("趵突泉三股水");
            c.get().findViewById(R.id.tv_publish).performClick();
            Backend.await(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
            JsonObject share = storedShare("趵突泉三股水");
            // The sent frame size must match the seeded metadata exactly.
            assertEquals(360, share.get("v_width").getAsInt());
            assertEquals(640, share.get("v_height").getAsInt());
            assertTrue(share.get("video_url").getAsString().endsWith(".mp4"));
        }
    }

    /** A post without text is refused by the screen's own check, and nothing is sent. */
    @Test
    public void emptyTextIsRefused() throws IOException {
        // Counted before the screen opens so that a post sent by the tap would show as a change.
        int before = Backend.SERVER.store().ne().getAsJsonArray("shares").size();
        try (ActivityController<PublishDetailActivity> c = open()) {
            c.get().findViewById(R.id.tv_publish).performClick();
            // Idles so any queued work from the tap has run before the checks.
            ShadowLooper.idleMainLooper();
            assertEquals("未添加内容", ShadowToast.getTextOfLatestToast());
            // The publish button stays enabled after the refusal, so it can be tapped again.
            assertTrue(c.get().findViewById(R.id.tv_publish).isEnabled());
            assertEquals(before, Backend.SERVER.store().ne().getAsJsonArray("shares").size());
        }
    }
}

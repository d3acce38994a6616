package com.cyvidex.ne.new_project_demo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyvidex.ne.new_project_demo.Backend;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.dao.LocalUserModelDao;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.TimeUnit;

import stub.server.Store;

/** The scenic area's guide map, and the face for entry. */
@RunWith(RobolectricTestRunner.class)
public class FaceAndGuideTest {

    static {
        // the app's Urls read the server's address once, when first used
        Backend.SERVER.url();
    }

    @Before
    public void login() {
        LocalUserModel user = new LocalUserModel();
        user.setUser_id(2);
        user.setMobile("13800000002");
        LocalUserModelDao.insertModel(user);
    }

    /** The spot's facility kinds; the first kind's facilities on the map, the first one's window open; so for every seeded spot. */
    @Test
    public void guideMapShowsFacilities() {
        SceneGuideActivity a = Robolectric.buildActivity(SceneGuideActivity.class, new Intent()
                .putExtra("sight_id", 5).putExtra("xPoint", 120.16).putExtra("yPoint", 30.25)).setup().get();
        RecyclerView menu = a.findViewById(R.id.rv_menu);
        Backend.await(() -> menu.getAdapter().getItemCount() == 5 && a.findViewById(R.id.ll_info) != null);
        assertEquals("湖滨售票处", TicketsTest.text(a.findViewById(R.id.ll_info).getRootView(), R.id.tv_name));

        for (JsonObject spot : Store.rows(Backend.SERVER.store().ne().getAsJsonArray("scenes"))) {
            SceneGuideActivity g = Robolectric.buildActivity(SceneGuideActivity.class, new Intent().putExtra("sight_id", spot.get("id").getAsInt())
                    .putExtra("xPoint", spot.get("x_point").getAsDouble()).putExtra("yPoint", spot.get("y_point").getAsDouble())).setup().get();
            Backend.await(() -> g.findViewById(R.id.ll_info) != null);
        }
    }

    /** A spot with no facilities: the guide map opens with an empty menu. */
    @Test
    public void guideMapOfSpotWithoutFacilities() {
        SceneGuideActivity a = Robolectric.buildActivity(SceneGuideActivity.class, new Intent()
                .putExtra("sight_id", 999).putExtra("xPoint", 120.16).putExtra("yPoint", 30.25)).setup().get();
        Backend.answered();
        RecyclerView menu = a.findViewById(R.id.rv_menu);
        assertEquals(0, menu.getAdapter().getItemCount());
    }

    /** 游玩路线 from the 更多 panel: the route's window opens the routes' panel, where each stop of 经典环湖线 shows, with its walk in 米 and its time in 分钟. */
    @Test
    public void playRouteListsEveryStop() {
        SceneGuideActivity a = Robolectric.buildActivity(SceneGuideActivity.class, new Intent()
                .putExtra("sight_id", 5).putExtra("xPoint", 120.16).putExtra("yPoint", 30.25)).setup().get();
        Backend.await(() -> a.findViewById(R.id.ll_info) != null);
        a.findViewById(R.id.image).performClick();
        a.lcvRule.performClick();
        Backend.await(() -> a.findViewById(R.id.ll_info) != null && "经典环湖线".equals(TicketsTest.text(a.findViewById(R.id.ll_info), R.id.tv_name)));
        a.findViewById(R.id.ll_info).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView stops = TicketsTest.findInDialogs(R.id.rv);
        String[] names = {"断桥残雪", "三潭印月", "雷峰塔"};
        for (int i = 0; i < names.length; i++) {
            View row = stops.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(names[i], TicketsTest.text(row, R.id.tv_name));
            assertTrue(TicketsTest.text(row, R.id.tv_distance), TicketsTest.text(row, R.id.tv_distance).matches("步行\\d+米"));
            assertTrue(TicketsTest.text(row, R.id.tv_time), TicketsTest.text(row, R.id.tv_time).matches("预计游玩\\d+分钟"));
        }
    }

    /** A 景点's audio guide, played to its end, plays again on the next tap. */
    @Test
    public void scenicAudioPlaysAgainAfterItsEnd() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo()); // every source plays (1 s)
        // a call in a wrong state throws, as on a device
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        SceneGuideActivity a = Robolectric.buildActivity(SceneGuideActivity.class, new Intent()
                .putExtra("sight_id", 5).putExtra("xPoint", 120.16).putExtra("yPoint", 30.25)).setup().get();
        RecyclerView menu = a.findViewById(R.id.rv_menu);
        Backend.await(() -> menu.getAdapter().getItemCount() == 5 && a.findViewById(R.id.ll_info) != null);
        int scenic = 0;
        while (!"景点".equals(TicketsTest.text(TicketsTest.row(menu, scenic), R.id.tv))) {
            scenic++;
        }
        TicketsTest.row(menu, scenic).performClick();
        Backend.await(() -> a.findViewById(R.id.ll_info) != null && "三潭印月".equals(TicketsTest.text(a.findViewById(R.id.ll_info), R.id.tv_name)));
        a.findViewById(R.id.ll_info).performClick();
        ShadowLooper.idleMainLooper();
        Backend.await(() -> "三潭印月".equals(TicketsTest.text(TicketsTest.findInDialogs(R.id.ll_audio).getRootView(), R.id.tv_name)));
        View audio = TicketsTest.findInDialogs(R.id.ll_audio);
        View root = audio.getRootView();

        audio.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("停止播报", TicketsTest.text(root, R.id.tv_play));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS); // played to its end

        audio.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("停止播报", TicketsTest.text(root, R.id.tv_play));
    }

    /** A photo from the camera stand-in: the three directions sent, the face kept for the user. */
    @Test
    public void collectFace() {
        FaceCollectActivity a = Robolectric.buildActivity(FaceCollectActivity.class).setup().get();
        a.findViewById(R.id.tv_take_photo).performClick();
        assertEquals("没有可用的相机", ShadowToast.getTextOfLatestToast());

        System.setProperty("mss.face.image", new File("src/main/res/drawable/hot1.png").getAbsolutePath());
        try {
            ShadowLooper.idleMainLooper();
            a.findViewById(R.id.tv_take_photo).performClick();
            Backend.await(a::isFinishing);
        } finally {
            System.clearProperty("mss.face.image");
        }
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertNotNull(Store.find(Backend.SERVER.store().ne().getAsJsonArray("faces"), "user_id", "2"));
    }
}

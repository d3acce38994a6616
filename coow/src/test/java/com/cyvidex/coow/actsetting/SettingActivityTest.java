package com.cyvidex.coow.actsetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyvidex.mss.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Settings' clear cache: the image cache's files are deleted and the size shown goes to 0B. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /** Glide lives for the JVM, its disk cache in an earlier test's folder: start as a new process would. */
    @Before
    public void freshGlide() {
        Glide.tearDown();
    }

    /** Runs the main looper until the label shows text (the sizes are measured on AsyncTask's threads). */
    private static void waitFor(TextView label, String text) throws InterruptedException {
        for (int i = 0; i < 1000 && !text.contentEquals(label.getText()); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(text, label.getText().toString());
    }

    @Test
    public void clearCacheEmptiesTheImageCache() throws Exception {
        try (ActivityController<SettingActivity> c = Robolectric.buildActivity(SettingActivity.class)) {
            File dir = new File(c.get().getCacheDir(), "image_manager_disk_cache");
            dir.mkdirs();
            File picture = new File(dir, "a.0");
            Files.write(picture.toPath(), new byte[2048]);
            c.setup();
            TextView size = c.get().findViewById(R.id.tvCacheSize);
            waitFor(size, "2.00KB");
            c.get().findViewById(R.id.viewClearCache).performClick();
            waitFor(size, "0B");
            assertFalse(picture.exists());
            assertEquals("缓存已清空!", ShadowToast.getTextOfLatestToast());
        }
    }
}

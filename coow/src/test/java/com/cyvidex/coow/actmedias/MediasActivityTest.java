/*
 * Checks that the media viewer picks its view from the "url" extra. A picture path shows the image
 * view and hides the video view. The path ending in MP4 with a query string does the reverse.
 */
package com.cyvidex.coow.actmedias;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cyvidex.mss.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The media viewer shows a picture, or plays a video when the address names a video file. */
@RunWith(RobolectricTestRunner.class)
public class MediasActivityTest {

    /**
     * Runs the activity through its full start-up with the address in the "url" extra, so each
     * call gives a new screen ready to inspect.
     */
    private static Activity open(String url) {
        return Robolectric.buildActivity(MediasActivity.class, new Intent().putExtra("url", url)).setup().get();
    }

    @Test
    public void pictureOrVideoByTheAddress() {
        Activity picture = open("/img/vote/v1-garage.jpg");
        assertEquals(View.VISIBLE, picture.findViewById(R.id.ivImg).getVisibility());
        assertEquals(View.GONE, picture.findViewById(R.id.videoView).getVisibility());
        // A video is expected here despite the upper-case extension and the trailing query string.
        Activity video = open("/img/vote/v1-plan.MP4?t=1");
        assertEquals(View.GONE, video.findViewById(R.id.ivImg).getVisibility());
        assertEquals(View.VISIBLE, video.findViewById(R.id.videoView).getVisibility());
    }
}

package com.cyvidex.ne.new_project_demo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * Video player at the top of the video detail page.
 */
public class VideoPlayerInDetail extends VideoPlayerInList {

    public VideoPlayerInDetail(Context context) {
        super(context);
    }

    public VideoPlayerInDetail(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts playing the url given to setUp, from seekToInAdvance when set. */
    public void startPlayLocic() {
        startVideo();
    }

    /** Width of the picture inside the player, to keep the video's aspect ratio. */
    public void setVideoWidth(int width) {
        ViewGroup.LayoutParams params = textureViewContainer.getLayoutParams();
        params.width = width;
        textureViewContainer.setLayoutParams(params);
    }
}

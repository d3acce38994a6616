package com.cyvidex.ne.new_project_demo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * Video player of a post card. setType names where it sits ("list" or "detail"); in a list the
 * back button and title are hidden.
 */
public class VideoPlayerInList extends JCVideoPlayerStandard {

    public static final String TYPE_LIST = "list";

    private String type = TYPE_LIST;

    public VideoPlayerInList(Context context) {
        super(context);
    }

    public VideoPlayerInList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setType(String type) {
        this.type = type;
        applyType();
    }

    @Override
    public void setUp(String url, int screen, Object... objects) {
        super.setUp(url, screen, objects);
        applyType();
    }

    private void applyType() {
        if (TYPE_LIST.equals(type) && currentScreen != SCREEN_WINDOW_FULLSCREEN) {
            backButton.setVisibility(View.GONE);
            titleTextView.setVisibility(View.GONE);
        }
    }
}

package com.cyvidex.ne.new_project_demo.utils;

import android.content.Context;
import android.util.AttributeSet;

import fm.jiecao.jcvideoplayer_lib.JCMediaManager;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * Player of one page of the full-screen video list.
 */
public class MyVVPlayer extends JCVideoPlayerStandard {

    public MyVVPlayer(Context context) {
        super(context);
    }

    public MyVVPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts playing the url given to setUp. */
    public void startPlayLocic() {
        startVideo();
    }

    /** Pauses this player when it is the one playing. */
    public void pause() {
        if (currentState == CURRENT_STATE_PLAYING && isCurrentJcvd()
                && JCMediaManager.instance().mediaPlayer != null) {
            JCMediaManager.instance().mediaPlayer.pause();
            onStatePause();
        }
    }
}

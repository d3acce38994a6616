/*
 * Plays the video at the path given to start in a full-screen view and keeps repeating it until
 * the activity closes. The path is parsed into a Uri and started at once. When the player is
 * prepared, it starts, turns looping on and passes the video's width and height to the view. A
 * playback error shows a toast in place of the default handling. Completion reloads the same path
 * and starts it again.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.base.BaseActivity;
import com.cyvidex.ne.new_project_demo.utils.SDToast;
import com.cyvidex.ne.new_project_demo.view.FullScreenVideoView;

public class VideoPreviewActivity extends BaseActivity {
    @BindView(R.id.video_play)
    FullScreenVideoView videoPlay;
    private String videoSavePath;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_preview;
    }

    public static void start(Activity oldActivity, String path) {
        Intent intent = new Intent(oldActivity, VideoPreviewActivity.class);
        intent.putExtra("path", path);
        oldActivity.startActivity(intent);
    }

    @Override
    public void initView() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams
                .FLAG_FULLSCREEN);
        videoSavePath = getIntent().getStringExtra("path");
        videoPlay.setVideoURI(Uri.parse(videoSavePath));
        videoPlay.start();
        videoPlay.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                mp.setLooping(true);
                // 设置显示视频显示的大小,两个参数就是宽和高
                int w = mp.getVideoWidth();
                int h = mp.getVideoHeight();
                videoPlay.setVideoSize(w, h);
            }
        });
        videoPlay.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                SDToast.showToast("无法播放此视频");
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // the completion listener.
                return true;
            }
        });
        videoPlay.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Reloading the path plays the video again from its start.
                videoPlay.setVideoPath(videoSavePath);
                videoPlay.start();
            }
        });
    }

    /**
     * Closes the preview when the bound view is clicked.
     */
    @OnClick(2131296562)
    public void onViewClicked() {
        finish();
    }
}

/*
 * Shows shared videos for the share_id given to start as a vertical pager, loading pages from
 * CommonInterface.getShareDetail into a VideoAdapter. The pager layout manager's listener drives
 * playback. On init and on each newly selected page it plays the player in the first attached
 * child, but only on Wi-Fi. On page release it releases child 0 or 1, and at the bottom it
 * requests the next page and appends it. onPause, onResume and onDestroy act on the same child-0
 * player, and a ThumbEvent updates the like state of the matching item in place.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dingmouren.layoutmanagergroup.viewpager.OnViewPagerListener;
import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.VideoAdapter;
import com.cyvidex.ne.new_project_demo.base.BaseActivity;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.event.ThumbEvent;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.PageModel;
import com.cyvidex.ne.new_project_demo.model.ShareDetailActModel;
import com.cyvidex.ne.new_project_demo.utils.LogUtil;
import com.cyvidex.ne.new_project_demo.utils.MyVVPlayer;
import com.cyvidex.ne.new_project_demo.utils.MyViewPagerLayoutManager;
import com.cyvidex.ne.new_project_demo.utils.SDToast;

import fm.jiecao.jcvideoplayer_lib.JCUtils;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoListActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.frame_main)
    FrameLayout frame_main;
    private VideoAdapter adapter;
    /**
     * Child index passed to releaseVideo by the last page release.
     */
    private int index;
    private PageModel page = new PageModel();
    private String share_id = "";
    private int positionNow = 0;//当前位置
    /**
     * Whether onPause paused a playing video, so onResume plays it on.
     */
    private boolean pausedOnPause;

    /**
     * The extra key must match the one initData reads.
     */
    public static void start(Activity oldActivity, String share_id) {
        Intent intent = new Intent(oldActivity, VideoListActivity.class);
        intent.putExtra("share_id", share_id);
        oldActivity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // 去掉Activity上面的状态栏
        Window window = getWindow();
        // requestFeature必须放在最前面，否则会报错
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams
                .FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_list;
    }

    @Override
    public void initView() {
        // The adapter must exist before loadData, because the request's callback writes into it,
        // and initData must run first so the request carries the share_id.
        initRecyclerView();
        frame_main.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        initData();
        loadData();
    }

    private void initData() {
        share_id = getIntent().getStringExtra("share_id");
    }

    private void loadData() {
        // Requests type "2" details for the current page; actModel is the response model held by
        // the callback. A non-empty list replaces the adapter's contents, while null data or an
        // empty list leaves the shown items unchanged.
        CommonInterface.getShareDetail(share_id, "2", page.getPage(), new AppRequestCallback<ShareDetailActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                LogUtil.e("getShareDetail", sdResponse.getResult());
                ShareDetailActModel.ShareDetailData data = actModel.getData();
                if (data != null) {
                    List<ShareDetailActModel.ShareDetailData.ShareDetail> detailList = data.getShare();
                    if (detailList != null && detailList.size() > 0) {
                        adapter.clearDatas();
                        adapter.setDatas(detailList);
                    }
                }
            }
        });
    }

    private void initRecyclerView() {
        MyViewPagerLayoutManager viewPagerLayoutManager = new MyViewPagerLayoutManager(this, OrientationHelper.VERTICAL);

        adapter = new VideoAdapter();
        adapter.setActivity(this);
        viewPagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {

            @Override
            public void onInitComplete() {
                // Autoplay happens only on Wi-Fi; on other networks the first video is not started
                // here.
                if (JCUtils.isWifiConnected(context)) {
                    playVideo(0);
                }
            }


            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Child 0 is released when moving to the next page and child 1 when moving back;
                // the position argument is not used.
                index = 0;
                if (isNext) {
                    //向下滑动  释放第一个视频
                    index = 0;
                } else {
                    //向上滑动  释放第二个视频
                    index = 1;
                }
                releaseVideo(index);
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                frame_main.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
                // positionNow starts at 0, so selecting the current page again, including page 0
                // at startup, skips playback and paging; only a bottom hit there shows the no-more
                // toast. Example: swiping from 4 to 5 sets positionNow to 5, plays child 0 on
                // Wi-Fi, and requests more if 5 is the bottom.
                if (position != positionNow) {

                    positionNow = position;
                    if (JCUtils.isWifiConnected(context)) {
                        playVideo(0);//播放
                    }
                    //滑动到底部了，请求刷新数据
                    if (isBottom) {
                        // The counter is advanced before the request, so the request asks for the
                        // following page; an empty response does not roll it back, so the next
                        // bottom hit advances it again.
                        page.sumPage();
                        CommonInterface.getShareDetail(share_id, "2", page.getPage(), new AppRequestCallback<ShareDetailActModel>() {
                            @Override
                            protected void onSuccess(SDResponse sdResponse) {
                                ShareDetailActModel.ShareDetailData data = actModel.getData();
                                if (data != null) {
                                    List<ShareDetailActModel.ShareDetailData.ShareDetail> detailList = data.getShare();
                                    if (detailList != null && detailList.size() > 0) {
                                        // New items are added after those already loaded instead
                                        // of replacing them.
                                        adapter.addDatas(detailList);
                                    }
                                }
                            }
                        });
                    }
                } else {
                    if (isBottom) {
                        SDToast.showToast("暂无更多");
                    }
                }
            }
        });

        rv.setLayoutManager(viewPagerLayoutManager);
        rv.setAdapter(adapter);


    }

    /**
     * 开始播放
     *
     * @param position 列表位置
     */
    private void playVideo(int position) {
        // position is an index among the currently attached child views, not an adapter position;
        // nothing happens when no child is attached there.
        View itemView = rv.getChildAt(position);
        if (null != itemView) {
            MyVVPlayer vpid = itemView.findViewById(R.id.vpid);
            vpid.startPlayLocic();
        }
    }

    /**
     * 获取VideoPlayer
     */
    private MyVVPlayer getVideoPlayer(int position) {
        // Null when no child is attached at that index, which callers check before use.
        MyVVPlayer mvp = null;
        View itemView = rv.getChildAt(position);
        if (itemView != null) {
            mvp = itemView.findViewById(R.id.vpid);
        }
        return mvp;
    }

    /**
     * 释放播放
     */
    private void releaseVideo(int i) {
        View itemView = rv.getChildAt(i);
        if (null != itemView) {
            MyVVPlayer vpid = itemView.findViewById(R.id.vpid);
            // The player's UI is reset before the player is released.
            vpid.changeUiToCompleteClear();
            vpid.release();
        }
    }

    @Override
    protected void onPause() {
        // Child 0 holds the current video, as in playVideo. Nothing is paused
        // when no child sits there.
        if (getVideoPlayer(0) != null) {
            MyVVPlayer videoPlayer = getVideoPlayer(0);
            pausedOnPause = videoPlayer.currentState == JCVideoPlayer.CURRENT_STATE_PLAYING;
            videoPlayer.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        frame_main.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        // The video paused by onPause plays on, as a tap on its start button would.
        MyVVPlayer videoPlayer = getVideoPlayer(0);
        if (pausedOnPause && videoPlayer != null && videoPlayer.currentState == JCVideoPlayer.CURRENT_STATE_PAUSE) {
            videoPlayer.startButton.performClick();
        }
        // Cleared every time, so a later resume with no pausing onPause does not restart playback.
        pausedOnPause = false;
    }

    @Override
    protected void onDestroy() {
        // Releases the child-0 player before the activity is torn down.
        releaseVideo(0);
        super.onDestroy();
    }

    @OnClick(R.id.rl_finish)
    public void quit(){
        finish();
    }


    /**
     * POSTING runs this on whichever thread posted the event, and the adapter is updated directly
     * from it.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(ThumbEvent event) {
        // A null or empty list, or no item with a matching id, leaves everything unchanged.
        List<ShareDetailActModel.ShareDetailData.ShareDetail> allDatas = adapter.getDatas();
        if (allDatas != null && allDatas.size() > 0) {
            for (int i = 0; i < allDatas.size(); i++) {
                ShareDetailActModel.ShareDetailData.ShareDetail model = allDatas.get(i);
                // Only the first item with a matching id is updated before returning. is_heart
                // becomes "1" for a thumb-up and "2" otherwise, and only that row's like count
                // and icon are redrawn, so its player keeps playing.
                if (model.getId().equals(event.getId())) {
                    // The like count is set to the event's thumb count.
                    model.setHeart(event.getThumb_num());
                    if (event.isIs_thumb_up()) {
                        model.setIs_heart("1");
                    } else {
                        model.setIs_heart("2");
                    }
                    adapter.notifyItemChanged(i, "thumb");
                    return;
                }
            }
        }
    }

}

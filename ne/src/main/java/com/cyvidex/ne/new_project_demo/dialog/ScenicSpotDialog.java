/*
 * Shows details for one of three kinds of place, chosen by the type argument: a scene with an
 * optional audio guide, a restaurant, or a hotel. convertView hides the layout sections that don't
 * apply to that type. It then requests the details by id and, on success, fills the name, address,
 * description, head image and an image banner. The banner reads the shared images list through
 * MyBannerAdapter, so images are added before the adapter is set. For scenes, the audio row
 * toggles a MediaPlayer whose state is tracked by the preparing and completed flags, and onDismiss
 * stops and releases that player.
 */
package com.cyvidex.ne.new_project_demo.dialog;

import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.fragment.SceneBannerFragment;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.ScenicSpotActModel;
import com.cyvidex.ne.new_project_demo.model.SightStoreActModel;
import com.cyvidex.ne.new_project_demo.utils.GlideUtil;
import com.zhuang.zbannerlibrary.ZBanner;
import com.zhuang.zbannerlibrary.ZBannerAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 描述：服务店铺、景点弹窗
 */

public class ScenicSpotDialog extends BaseNiceDialog {
    /**
     * Type codes for newInstance, switched on in convertView; any other value only wires the close
     * button and sends no request.
     */
    public static final int SCENE = 1;
    public static final int RESTAURANT = 2;
    public static final int HOTEL = 3;
    /**
     * Banner image addresses, filled by whichever request callback runs and read by
     * MyBannerAdapter for both its page count and its pages.
     */
    List<String> images = new ArrayList<>();
    /**
     * Created anew in each convertView call and released in onDismiss; for restaurants and hotels
     * it is never given a data source.
     */
    MediaPlayer mediaPlayer;
    /**
     * True from prepareAsync until onPrepared, so a tap during preparation takes no branch in the
     * click handler.
     */
    boolean preparing;
    /**
     * Set by the completion listener so that the next tap replays with start() and does not
     * prepare again.
     */
    boolean completed;

    public static ScenicSpotDialog newInstance(int type, int id) {
        ScenicSpotDialog dialog = new ScenicSpotDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("id", id);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_store_info;
    }

    @Override
    public void convertView(final ViewHolder viewHolder, BaseNiceDialog baseNiceDialog) {
        // Both default to 0 when absent, and 0 matches no case of the switch.
        int type = getArguments().getInt("type");
        int id = getArguments().getInt("id");
        final ZBanner banner = viewHolder.getView(R.id.banner);
        // The flags are reset together with the new player, so they describe its idle state.
        mediaPlayer = new MediaPlayer();
        preparing = false;
        completed = false;
        viewHolder.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        switch (type) {
            case SCENE:
                viewHolder.setText(R.id.tv_title, "景点");
                // Scenes hide the store info block and the main-page link and keep the audio row.
                viewHolder.getView(R.id.ll_store_info).setVisibility(View.GONE);
                viewHolder.getView(R.id.tv_main_page).setVisibility(View.GONE);
                CommonInterface.getSightPointDetail(id, new AppRequestCallback<ScenicSpotActModel>() {
                    @Override
                    protected void onSuccess(SDResponse resp) {
                        if (actModel.isOk()) {
                            ScenicSpotActModel.ScenicSpot scenicSpot = actModel.getData().getRes();
                            viewHolder.setText(R.id.tv_name, scenicSpot.getScenic_name());
                            viewHolder.setText(R.id.tv_address, scenicSpot.getScenic_address());
                            viewHolder.setText(R.id.tv_description, scenicSpot.getScenic_desc());
                            // 加载头像
                            GlideUtil.load(scenicSpot.getScenic_logo()).into((ImageView) viewHolder.getView(R.id.iv_head));
                            // An empty or null audio address hides the audio row and sets no
                            // source.
                            if (!TextUtils.isEmpty(scenicSpot.getScenic_audio())) {
                                try {
                                    // A failure here is logged, and the audio row is hidden.
                                    mediaPlayer.setDataSource(scenicSpot.getScenic_audio());
                                } catch (IOException | IllegalStateException e) {
                                    e.printStackTrace();
                                    viewHolder.getView(R.id.ll_audio).setVisibility(View.GONE);
                                }
                            } else {
                                viewHolder.getView(R.id.ll_audio).setVisibility(View.GONE);
                            }
                            // Images are added before the adapter is created because getCount
                            // reads images.size().
                            if (actModel.getData().getRes().getImageList() != null) {
                                images.addAll(actModel.getData().getRes().getImageList());
                                banner.setAdapter(new MyBannerAdapter(getChildFragmentManager()));
                            }
                        }
                    }
                });
                // The branch follows the player's state: playing stops it, finished replays it,
                // and otherwise, unless a prepare is already running, it prepares asynchronously
                // and plays once ready.
                viewHolder.setOnClickListener(R.id.ll_audio, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mediaPlayer.isPlaying()) {
                            // After stop() the player must be prepared again; both flags are false
                            // here, so the next tap takes the prepareAsync branch.
                            mediaPlayer.stop();
                            viewHolder.setText(R.id.tv_play, "开始播报");
                        } else if (completed) {
                            // From the PlaybackCompleted state start() replays from the beginning.
                            completed = false;
                            viewHolder.setText(R.id.tv_play, "停止播报");
                            mediaPlayer.start();
                        } else if (!preparing) {
                            viewHolder.setText(R.id.tv_play, "停止播报");
                            preparing = true;
                            mediaPlayer.prepareAsync();// prepare之后自动播放
                            // onPrepared clears preparing and starts playback, which is why the
                            // label was already switched to the stop text.
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    preparing = false;
                                    mediaPlayer.start();
                                }
                            });
                            // At the natural end the label reverts and completed lets the next tap
                            // replay without preparing.
                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    completed = true;
                                    viewHolder.setText(R.id.tv_play, "开始播报");
                                }
                            });
                        }
                    }
                });
                break;
            case RESTAURANT:
                viewHolder.setText(R.id.tv_title, "餐饮");
                viewHolder.getView(R.id.ll_audio).setVisibility(View.GONE);
                // Restaurants use the store request with the "restaurant" kind and keep the store
                // info block for type, price and hours.
                CommonInterface.getSightStore(id, "restaurant", new AppRequestCallback<SightStoreActModel>() {
                    @Override
                    protected void onSuccess(SDResponse resp) {
                        if (actModel.isOk()) {
                            SightStoreActModel.SightStore sightStore = actModel.getData().getRes();
                            viewHolder.setText(R.id.tv_name, sightStore.getLocation_name());
                            viewHolder.setText(R.id.tv_address, sightStore.getApi_address());
                            viewHolder.setText(R.id.tv_type, sightStore.getApp_keywords());
                            // The price gets a yuan-sign prefix: a percost of "50" shows as "￥50".
                            viewHolder.setText(R.id.tv_price, "￥" + sightStore.getApp_percost());
                            viewHolder.setText(R.id.tv_open_time, sightStore.getOpen_time());
                            viewHolder.setText(R.id.tv_description, sightStore.getApp_content());
                            // 加载头像
                            GlideUtil.load(sightStore.getApp_logo()).into((ImageView) viewHolder.getView(R.id.iv_head));
                            if (!TextUtils.isEmpty(sightStore.getApp_images())) {
                                // app_images is one ';'-separated string, so "a.jpg;b.jpg;" gives
                                // two banner pages, because split drops trailing empty entries.
                                String[] strings = sightStore.getApp_images().split(";");
                                images.addAll(Arrays.asList(strings));
                                banner.setAdapter(new MyBannerAdapter(getChildFragmentManager()));
                            }
                        }
                    }
                });
                break;
            case HOTEL:
                viewHolder.setText(R.id.tv_title, "酒店");
                viewHolder.getView(R.id.ll_audio).setVisibility(View.GONE);
                // Hotels hide both the audio row and the store info block, so only the name,
                // address, description, logo and images are filled.
                viewHolder.getView(R.id.ll_store_info).setVisibility(View.GONE);
                CommonInterface.getSightStore(id, "hotel", new AppRequestCallback<SightStoreActModel>() {
                    @Override
                    protected void onSuccess(SDResponse resp) {
                        if (!actModel.isOk()) {
                            return;
                        }
                        SightStoreActModel.SightStore sightStore = actModel.getData().getRes();
                        viewHolder.setText(R.id.tv_name, sightStore.getLocation_name());
                        viewHolder.setText(R.id.tv_address, sightStore.getApi_address());
                        viewHolder.setText(R.id.tv_description, sightStore.getApp_content());
                        // 加载头像
                        GlideUtil.load(sightStore.getApp_logo()).into((ImageView) viewHolder.getView(R.id.iv_head));
                        if (!TextUtils.isEmpty(sightStore.getApp_images())) {
                            String[] strings = sightStore.getApp_images().split(";");
                            images.addAll(Arrays.asList(strings));
                            banner.setAdapter(new MyBannerAdapter(getChildFragmentManager()));
                        }
                    }
                });
                break;
        }
    }

    /**
     * One page per entry of images, each a SceneBannerFragment given the image address and its
     * index.
     */
    private class MyBannerAdapter extends ZBannerAdapter {
        public MyBannerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // position runs from 0 to getCount() - 1, so it stays within images.
            return SceneBannerFragment.newInstance(images.get(position), position);
        }

        @Override
        public int getCount() {
            return images.size();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // 如果音频正在播放，则停止播放
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        // The player goes with the dialog. It is released here, not in onDestroyView, which can
        // run before this call (the dialog posts its dismissal).
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }
}

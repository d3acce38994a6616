/*
 * Keeps its own list of ShareDetail items, replaced by setDatas, extended by addDatas and emptied
 * by clearDatas, each sending the matching RecyclerView notification. onBindViewHolder sets up the
 * player, thumbnail, avatar, texts and like state, and wires clicks to the author page, the like
 * request and the detail page; setActivity must be called before any click, since the handlers
 * start screens from that activity. A like goes to CommonInterface.thumbUpInList; on success the
 * model is flipped locally, only the like view is rebound through a "thumb" payload, and a
 * ThumbEvent is posted through SDEventManager.
 */
package com.cyvidex.ne.new_project_demo.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.activity.MineActivity;
import com.cyvidex.ne.new_project_demo.activity.VideoDetailActivity;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.event.ThumbEvent;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.manager.SDEventManager;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.cyvidex.ne.new_project_demo.model.ShareDetailActModel.ShareDetailData.ShareDetail;
import com.cyvidex.ne.new_project_demo.model.ThumbUpActModel;
import com.cyvidex.ne.new_project_demo.utils.GlideUtil;
import com.cyvidex.ne.new_project_demo.utils.MyVVPlayer;
import com.cyvidex.ne.new_project_demo.utils.SDToast;

import de.hdodenhof.circleimageview.CircleImageView;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * One full-screen page per video share for VideoListActivity: the player (id vpid, which the
 * activity starts and releases), the author, the text, a like button and a comment button that
 * opens VideoDetailActivity.
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoHolder> {

    /**
     * Owned by the adapter: setDatas and addDatas copy the entries in, so later changes to the
     * caller's list do not reach it.
     */
    private final List<ShareDetail> datas = new ArrayList<>();
    private Activity activity;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns the live list, not a copy; a caller that changes it must notify the adapter itself.
     */
    public List<ShareDetail> getDatas() {
        return datas;
    }

    public void setDatas(List<ShareDetail> list) {
        datas.clear();
        datas.addAll(list);
        notifyDataSetChanged();
    }

    public void addDatas(List<ShareDetail> list) {
        int start = datas.size();
        datas.addAll(list);
        // Only the appended range is announced, so existing pages keep their state; e.g. 10 items
        // plus 5 new ones inserts at 10 with count 5.
        notifyItemRangeInserted(start, list.size());
    }

    public void clearDatas() {
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false);
        return new VideoHolder(view);
    }

    @Override
    public void onBindViewHolder(final VideoHolder holder, int position) {
        final ShareDetail model = datas.get(position);
        holder.vpid.setUp(model.getVideo_url(), JCVideoPlayer.SCREEN_LAYOUT_LIST, "");
        // The thumbnail is loaded only when the share has a thumbnail URL.
        if (!TextUtils.isEmpty(model.getThumbnail())) {
            GlideUtil.load(model.getThumbnail()).into(holder.vpid.thumbImageView);
        }
        GlideUtil.loadHeadImage(model.getImg()).into(holder.civ_head);
        holder.tv_user_name.setText(model.getUser_name());
        holder.tv_content.setText(model.getContent());
        showThumb(holder.tv_thumb, model);

        // One listener serves both avatar and name, so either opens the author's page.
        View.OnClickListener toUser = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MineActivity.start(activity, model.getUid());
            }
        };
        holder.civ_head.setOnClickListener(toUser);
        holder.tv_user_name.setOnClickListener(toUser);
        holder.tv_thumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The like request is sent only when isLoginWithJump returns true.
                if (LocalUserModel.isLoginWithJump()) {
                    thumb(model);
                }
            }
        });
        holder.tv_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail page goes on from where this page is playing.
                VideoDetailActivity.start(activity, model.getId(), model, holder.vpid.getCurrentPositionWhenPlaying());
            }
        });
    }

    /**
     * A non-empty payload list (the "thumb" sent by thumb) refreshes only the like count and icon
     * and leaves the player and other views as they are; an empty list does the full bind.
     */
    @Override
    public void onBindViewHolder(VideoHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            showThumb(holder.tv_thumb, datas.get(position));
        }
    }

    /**
     * The count shows heart; the icon is the checked one only when is_heart is "1", the unchecked
     * one for any other value.
     */
    private void showThumb(TextView tv_thumb, ShareDetail model) {
        tv_thumb.setText(String.valueOf(model.getHeart()));
        Drawable top = tv_thumb.getResources().getDrawable("1".equals(model.getIs_heart())
                ? R.drawable.ic_thumbs_up_check : R.drawable.ic_thumbs_up_uncheck);
        tv_thumb.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
    }

    /**
     * Likes the share, or takes the like back (is_heart "1" = liked, "2" = not), and tells the
     * other lists through ThumbEvent.
     */
    private void thumb(final ShareDetail model) {
        // One endpoint serves both like and unlike; the direction is taken from the local
        // is_heart, not from the answer.
        CommonInterface.thumbUpInList(LocalUserModel.getUser_Id(), model.getId(), new AppRequestCallback<ThumbUpActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                ThumbUpActModel.ThumbUpModel thumbUpModel = actModel.getData();
                if (thumbUpModel != null && "true".equals(thumbUpModel.getRes())) {
                    // Direction from the state before the call: "1" becomes not liked, anything
                    // else becomes liked. E.g. heart 5 with is_heart "2" ends as is_heart "1" and
                    // heart 6.
                    boolean liked = !"1".equals(model.getIs_heart());
                    model.setIs_heart(liked ? "1" : "2");
                    // Clamped so that taking back a like when the count is already 0 leaves 0.
                    model.setHeart(Math.max(0, model.getHeart() + (liked ? 1 : -1)));
                    SDToast.showToast(liked ? "点赞成功!" : "取消点赞");
                    // Looked up again because the list may have changed while the request was out;
                    // if the item is gone no row is refreshed, but the event is still posted.
                    int index = datas.indexOf(model);
                    if (index >= 0) {
                        notifyItemChanged(index, "thumb");
                    }
                    SDEventManager.post(new ThumbEvent(model.getId(), model.getHeart(), liked));
                } else {
                    SDToast.showToast(actModel.getMsg());
                }
            }
        });
    }

    static class VideoHolder extends RecyclerView.ViewHolder {
        MyVVPlayer vpid;
        CircleImageView civ_head;
        TextView tv_user_name;
        TextView tv_content;
        TextView tv_thumb;
        TextView tv_comment;

        VideoHolder(View itemView) {
            super(itemView);
            vpid = itemView.findViewById(R.id.vpid);
            civ_head = itemView.findViewById(R.id.civ_head);
            tv_user_name = itemView.findViewById(R.id.tv_user_name);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_thumb = itemView.findViewById(R.id.tv_thumb);
            tv_comment = itemView.findViewById(R.id.tv_comment);
        }
    }
}

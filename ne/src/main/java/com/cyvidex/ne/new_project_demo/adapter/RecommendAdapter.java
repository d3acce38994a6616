/*
 * Binds recommendation feed items into cards and wires each card's actions to server calls.
 * convert fills the avatar, name, like count, thumbnail and content. It then picks one of two
 * paths per card: a report dialog when the adapter was built with a RecommendFragment, or an "in
 * review" badge on the logged-in user's own posts. Liking and deleting go through CommonInterface
 * requests whose callbacks update the item model and the views captured at bind time. The static
 * setTextView turns @mentions and the topic name inside the content into tappable spans that open
 * user or topic screens.
 */
package com.cyvidex.ne.new_project_demo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.haozhang.lib.SlantedTextView;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.activity.MineActivity;
import com.cyvidex.ne.new_project_demo.activity.PublishDetailActivity;
import com.cyvidex.ne.new_project_demo.activity.ReportActivity;
import com.cyvidex.ne.new_project_demo.activity.TopicDetailActivity;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.BaseAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.dialog.DialogUtil;
import com.cyvidex.ne.new_project_demo.event.ThumbEvent;
import com.cyvidex.ne.new_project_demo.fragment.RecommendFragment;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.manager.SDEventManager;
import com.cyvidex.ne.new_project_demo.model.BaseActModel;
import com.cyvidex.ne.new_project_demo.model.HomeListActModel;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.cyvidex.ne.new_project_demo.model.ThumbUpActModel;
import com.cyvidex.ne.new_project_demo.utils.GlideUtil;
import com.cyvidex.ne.new_project_demo.utils.SDToast;
import com.cyvidex.ne.new_project_demo.view.ScaleImageView;
import com.wx.goodview.GoodView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 推荐
 */

public class RecommendAdapter extends BaseAdapter<HomeListActModel.HomeListModel.HomeModel> {
    /**
     * Null when the three-argument constructor is used; convert then hides the close button and
     * never reaches the dialog, whose show call needs this fragment's child FragmentManager.
     */
    private Fragment fragment;

    public RecommendAdapter(Context context, List<HomeListActModel.HomeListModel.HomeModel> datas, boolean isOpenLoadMore, Fragment fragment) {
        super(context, datas, isOpenLoadMore);
        this.fragment = fragment;
    }

    /**
     * Leaves fragment null, so every card takes the review-badge branch instead of the report
     * dialog.
     */
    public RecommendAdapter(Context context, List<HomeListActModel.HomeListModel.HomeModel> datas, boolean isOpenLoadMore) {
        super(context, datas, isOpenLoadMore);
    }

    /**
     * Runs on every bind of a recycled view, so each view's visibility is set on every path;
     * listeners capture this item and this holder's views.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(final ViewHolder holder, final HomeListActModel.HomeListModel.HomeModel data) {
        final CircleImageView civ = (CircleImageView) holder.getView(R.id.civ);
        ScaleImageView iv_top = (ScaleImageView) holder.getView(R.id.iv_top);
        final TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        final TextView tv_thumb_num = (TextView) holder.getView(R.id.tv_thumb_num);
        TextView tv_content = (TextView) holder.getView(R.id.tv_content);
        final ImageView iv_thumb_up = (ImageView) holder.getView(R.id.iv_thumb_up);
        ImageView iv_video = (ImageView) holder.getView(R.id.iv_video);
        final RelativeLayout rl_delete = (RelativeLayout) holder.getView(R.id.rl_delete);
        TextView tv_delete = (TextView) holder.getView(R.id.tv_delete);
        final SlantedTextView stv = (SlantedTextView) holder.getView(R.id.stv);
        // The long-click flag lives on the model, so the delete overlay stays shown for that item
        // across rebinds for as long as the flag is set.
        if (data.isLongClicked()) {
            rl_delete.setVisibility(View.VISIBLE);
            tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtil.showProgressDialog(mContext, "正在删除...", false);
                    // On success this card's item is removed from the list when the response
                    // arrives. The server message is toasted whether or not the
                    // delete succeeded.
                    CommonInterface.deleteShare(data.getId(), LocalUserModel.getUser_Id(), new AppRequestCallback<BaseActModel>() {
                        @Override
                        protected void onSuccess(SDResponse sdResponse) {
                            // remove(data) looks the item up by object rather than by position, so
                            // the entry is still found if rows shifted while the request was
                            // running.
                            if (actModel.isOk()) {
                                getAllDatas().remove(data);
                                notifyDataSetChanged();
                            }
                            SDToast.showToast(actModel.getMsg());
                        }

                        @Override
                        protected void onFinish(SDResponse resp) {
                            super.onFinish(resp);
                            // The progress dialog is closed here rather than in onSuccess, so
                            // closing it does not depend on the delete succeeding.
                            DialogUtil.hideProgressDialog();
                        }
                    });
                }
            });
        } else {
            rl_delete.setVisibility(View.GONE);
        }
        // The source image's width and height are handed to ScaleImageView before the thumbnail is
        // loaded further down.
        iv_top.setInitSize(data.getImg_width(), data.getImg_height());
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_delete.getLayoutParams();
        // The delete overlay takes the card's current height so that it covers the card.
        layoutParams.height = holder.getConvertView().getHeight();
        rl_delete.setLayoutParams(layoutParams);

        GlideUtil.load(data.getImg(), civ);
        civ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MineActivity.start(mContext, data.getUid());
            }
        });
        tv_name.setText(data.getUser_name());
        // Appending an empty string turns the int count into text; passing the int alone would be
        // read as a string resource id.
        tv_thumb_num.setText(data.getHeart() + "");
        setTextView(tv_content, data);

        GlideUtil.load(data.getThumbnail(), iv_top);


        // Only "1" marks the item as liked; any other value, including null, shows the unchecked
        // icon.
        if ("1".equals(data.getIs_heart())) {
            iv_thumb_up.setImageResource(R.drawable.ic_thumbs_up_check);
        } else {
            iv_thumb_up.setImageResource(R.drawable.ic_thumbs_up_uncheck);
        }

        final RelativeLayout iv_close = (RelativeLayout) holder.getView(R.id.rl_close);
        // The instanceof test is already false for null. With a RecommendFragment the card offers
        // the report dialog and hides the review badge.
        if (fragment != null && fragment instanceof RecommendFragment) {
            stv.setVisibility(View.GONE);
            iv_close.setVisibility(View.VISIBLE);
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NiceDialog.init()
                            .setLayoutId(R.layout.dialog_recommend)     //设置dialog布局文件
                            .setConvertListener(new ViewConvertListener() {
                                @Override
                                protected void convertView(com.othershe.nicedialog.ViewHolder holder, final BaseNiceDialog baseNiceDialog) {
                                    TextView tv_option1 = holder.getView(R.id.tv_option1);
                                    TextView tv_option2 = holder.getView(R.id.tv_option2);
                                    tv_option1.setText("不感兴趣");
                                    // Only the report option stays visible; the first option gets
                                    // its text but is hidden.
                                    tv_option1.setVisibility(View.GONE);
                                    tv_option2.setText("举报");

                                    tv_option2.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            baseNiceDialog.dismiss();
                                            // The dialog is dismissed before ReportActivity opens
                                            // for this item's id, with an empty second argument.
                                            ReportActivity.start(mContext, data.getId(), "");
                                        }
                                    });
                                }
                            })
                            .setMargin(30)
                            .setHeight(50)     //设置 dialog 的宽高
                            .setDimAmount(0.6f)     //设置dialog 的背景透明度
                            .show(fragment.getChildFragmentManager());
                }
            });
        } else {
            iv_close.setVisibility(View.GONE);
            // The badge is considered only when the post's uid equals the logged-in user's id;
            // other users' posts never show it.
            if (LocalUserModel.getUser_Id().equals(data.getUid())) {
                stv.setText("审核中").setTextColor(Color.WHITE)
                        .setTextSize(12).setSlantedLength(100).setMode(5);
                // "0" is the only value that shows the badge; "1", "2" and any other value hide
                // it, so the three hiding branches behave the same.
                if ("1".equals(data.getIs_checked())) {
                    stv.setVisibility(View.GONE);
                } else if ("0".equals(data.getIs_checked())) {
                    stv.setVisibility(View.VISIBLE);
                } else if ("2".equals(data.getIs_checked())) {
                    stv.setVisibility(View.GONE);
                } else {
                    stv.setVisibility(View.GONE);
                }
            } else {
                stv.setVisibility(View.GONE);
            }
        }


        LinearLayout ll_thumb_up = (LinearLayout) holder.getView(R.id.ll_thumb_up);
        ll_thumb_up.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                // Nothing is sent unless isLoginWithJump returns true.
                if (LocalUserModel.isLoginWithJump()) {
                    CommonInterface.thumbUpInList(LocalUserModel.getUser_Id(), data.getId(), new AppRequestCallback<ThumbUpActModel>() {
                        @Override
                        protected void onSuccess(SDResponse sdResponse) {
                            ThumbUpActModel.ThumbUpModel model = actModel.getData();
                            if (model != null) {
                                String result = model.getRes();
                                // The local state flips only when the server answers "true"; a
                                // null model or any other result leaves the icon and count
                                // unchanged.
                                if ("true".equals(result)) { //点赞成功

                                    // The toggle direction comes from the local is_heart value.
                                    // Example: heart 5 with is_heart "1" becomes 4 with "2"; heart
                                    // 5 with any other is_heart becomes 6 with "1".
                                    if ("1".equals(data.getIs_heart())) { //点过赞
                                        iv_thumb_up.setImageResource(R.drawable.ic_thumbs_up_uncheck);
                                        tv_thumb_num.setText((data.getHeart() - 1) + "");
                                        data.setIs_heart("2");
                                        data.setHeart(data.getHeart() - 1);
                                        // Posted after the model is updated, so the event carries
                                        // the new count and false for liked.
                                        SDEventManager.post(new ThumbEvent(data.getId(), data.getHeart(), false)); //取消点赞
                                    } else {
                                        iv_thumb_up.setImageResource(R.drawable.ic_thumbs_up_check);
                                        tv_thumb_num.setText((data.getHeart() + 1) + "");
                                        data.setIs_heart("1");
                                        data.setHeart(data.getHeart() + 1);
                                        SDEventManager.post(new ThumbEvent(data.getId(), data.getHeart(), true)); //点赞成功

                                        // A floating "+1" in main_yellow at size 10 rises over the
                                        // count view, and only when liking.
                                        GoodView goodView = new GoodView(mContext);
                                        goodView.setText("+1");
                                        goodView.setTextInfo("+1", mContext.getResources().getColor(R.color.main_yellow), 10);
                                        goodView.show(tv_thumb_num);
                                    }
                                }
                            }
                        }
                    });
                }
            }
        });

        // The video marker depends only on whether video_url is non-empty.
        if (!TextUtils.isEmpty(data.getVideo_url())) {
            iv_video.setVisibility(View.VISIBLE);
        } else {
            iv_video.setVisibility(View.GONE);
        }
    }


    public static void setTextView(final TextView tv_content, final HomeListActModel.HomeListModel.HomeModel data) {
        //解析@用户
        SpannableStringBuilder style = new SpannableStringBuilder();
        //设置文字
        style.append(data.getContent());
        if (data.getAt_user_name() != null && !"".equals(data.getAt_user_name())) {
            String[] names = data.getAt_user_name().split(";");
            final String[] ids = data.getAt_user_id().split(";");

            for (int i = 0; i < names.length; i++) {
                //设置部分文字点击事件
                final int finalI = i;
                int start = data.getContent().indexOf("@" + names[i]);
                if (start >= 0) {
                    // The span starts at the '@', hence the +1. Example: content "hi @Tom" and
                    // name "Tom" give start 3 and end 3+3+1=7, covering "@Tom".
                    int end = start + names[i].length() + 1;
                    // finalI is captured so that each span, tapped after the loop has ended, opens
                    // its own id.
                    ClickableSpan clickableSpan = new PublishDetailActivity.NoUnderlineClickSpan() {
                        @Override
                        public void onClick(View widget) {
                            MineActivity.start(tv_content.getContext(), ids[finalI]);
                        }
                    };
                    style.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                }
            }

        }

        if (data.getTopic_name() != null && !"".equals(data.getTopic_name())) {
            // The topic span covers exactly the first occurrence of the topic name, with no prefix
            // added.
            int start = data.getContent().indexOf(data.getTopic_name());
            if (start >= 0) {
                int end = start + data.getTopic_name().length();
                ClickableSpan clickableSpan = new PublishDetailActivity.NoUnderlineClickSpan() {
                    @Override
                    public void onClick(View widget) {
                        // The topic id is joined with an empty string so it is passed as text.
                        TopicDetailActivity.start(tv_content.getContext(), data.getTopic_id() + "");
                    }
                };
                style.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
        }

        // LinkMovementMethod makes the clickable spans respond to taps; without it they are drawn
        // but do nothing.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        tv_content.setText(style);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_recommend;
    }

    /**
     * Clears and refills mDatas in place rather than swapping the list, then redraws every row
     * with notifyDataSetChanged.
     */
    @Override
    public void setNewData(List<HomeListActModel.HomeListModel.HomeModel> datas) {
        mDatas.clear();
        notifyItemRangeRemoved(0, datas.size());
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

}

/*
 * Binds comment rows: each row shows the author's avatar and name, a month-day hour:minute time,
 * the text, a like count, and up to two sub reply previews with a total-replies link. Taps lead to
 * a profile screen, to a reply input on the host detail activity, to the comment thread screen, or
 * to a like request. When the like request succeeds, the comment's like state and count change on
 * the model object itself, and the row is rebound from it. So the list data is both the input and
 * the store the toggle writes to. Sub replies are built as small HTML strings with custom tags and
 * parsed by a tag handler into clickable spans.
 */
package com.cyvidex.ne.new_project_demo.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.activity.CommentsActivity;
import com.cyvidex.ne.new_project_demo.activity.MineActivity;
import com.cyvidex.ne.new_project_demo.activity.ShareDetailsActivity;
import com.cyvidex.ne.new_project_demo.activity.VideoDetailActivity;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.BaseAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.CommentActModel;
import com.cyvidex.ne.new_project_demo.model.FollowActModel;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.cyvidex.ne.new_project_demo.utils.CustomTagHandler;
import com.cyvidex.ne.new_project_demo.utils.GlideUtil;
import com.wx.goodview.GoodView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;
import java.util.List;

/**
 * Each row is one top-level comment. Which host activity receives reply taps depends on the
 * constructor used.
 */
public class CommentAdapter extends BaseAdapter<CommentActModel.CommentData.Comment> {
    /**
     * Set only by the share-detail constructor and null otherwise. It is checked first when reply
     * is tapped.
     */
    private ShareDetailsActivity shareDetailsActivity;
    /**
     * Set only by the video-detail constructor. With the plain constructor both hosts stay null,
     * and reply taps do nothing.
     */
    private VideoDetailActivity video_activity;

    public CommentAdapter(Context context, List<CommentActModel.CommentData.Comment> datas, boolean isOpenLoadMore) {
        super(context, datas, isOpenLoadMore);

    }

    public CommentAdapter(Context context, List<CommentActModel.CommentData.Comment> datas, boolean isOpenLoadMore, ShareDetailsActivity activity) {
        super(context, datas, isOpenLoadMore);
        this.shareDetailsActivity = activity;
    }

    public CommentAdapter(Context context, List<CommentActModel.CommentData.Comment> datas, boolean isOpenLoadMore, VideoDetailActivity activity) {
        super(context, datas, isOpenLoadMore);
        this.video_activity = activity;
    }

    /**
     * Every view and listener is set again from the comment on each bind, because a reused holder
     * may still show the previous comment. The listeners capture this data and holder, so a later
     * tap acts on the model that was bound here.
     */
    @Override
    protected void convert(ViewHolder holder, CommentActModel.CommentData.Comment data) {
        CircleImageView civ = holder.getView(R.id.civ);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_time = holder.getView(R.id.tv_time);
        TextView tv_content = holder.getView(R.id.tv_content);
        LinearLayout ll_thumb = holder.getView(R.id.ll_thumb);
        TextView tv_thumb_num = holder.getView(R.id.tv_thumb_num);
        ImageView iv_thumb = holder.getView(R.id.iv_thumb);
        LinearLayout ll_reply = holder.getView(R.id.ll_reply);
        LinearLayout ll_son_comment = holder.getView(R.id.ll_son_comment);
        TextView tv_son_1 = holder.getView(R.id.tv_son_1);
        TextView tv_son_2 = holder.getView(R.id.tv_son_2);
        TextView tv_all_son = holder.getView(R.id.tv_all_son);

        // Tapping the avatar opens the profile of the comment's author.
        civ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MineActivity.start(mContext,data.getUser_id());
            }
        });

        GlideUtil.load(data.getImg()).into(civ);

        tv_name.setText(data.getUser_name());
        // com_date is read as epoch milliseconds. A non-numeric value makes parseLong throw
        // NumberFormatException. The deprecated Date getters use the device's default time zone.
        Date date = new Date(Long.parseLong(data.getCom_date()));
        // getMonth is zero-based, hence the +1.
        int month = date.getMonth() + 1;
        int day = date.getDate();
        int hour = date.getHours();
        String minutes;
        // Only minutes get a leading zero. For example, March 7 at 09:05 renders as "3-7 9:05".
        if (date.getMinutes()<10){
           minutes = "0"+date.getMinutes();
        }else {
            minutes = ""+date.getMinutes();
        }
        String startTime = month+"-"+day+" "+hour+":"+minutes;
        tv_time.setText(startTime);
        tv_content.setText(data.getComment());
        tv_thumb_num.setText(data.getHeart_num());

        // "1" means the current user has liked this comment. Any other value shows the unliked
        // icon.
        if ("1".equals(data.getIs_heart())) {
            iv_thumb.setImageResource(R.drawable.ic_comment_thumb_check);
        } else {
            iv_thumb.setImageResource(R.drawable.ic_comment_thumb_uncheck);
        }

        ll_thumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One call both likes and unlikes; the direction is taken from is_heart when the
                // answer arrives. The model changes only when the server returns a res of "true",
                // so a failed or refused request leaves the icon and count as they were.
                CommonInterface.commentThumbUp(LocalUserModel.getUser_Id(), data.getId(), data.getShare_id(), new AppRequestCallback<FollowActModel>() {
                    @Override
                    protected void onSuccess(SDResponse sdResponse) {
                        FollowActModel.FollowModel followModel = actModel.getData();
                        if (followModel != null) {
                            String result = followModel.getRes();
                            if ("true".equals(result)) {
                                // Liked to unliked: a count of "5" becomes "4" and is_heart
                                // becomes "2". The count must be an integer string, or parseInt
                                // throws.
                                if ("1".equals(data.getIs_heart())) {
                                    int heartNum = Integer.parseInt(data.getHeart_num());
                                    data.setIs_heart("2");
                                    data.setHeart_num("" + (heartNum - 1));
                                } else if ("2".equals(data.getIs_heart())) {
                                    int heartNum = Integer.parseInt(data.getHeart_num());
                                    data.setHeart_num("" + (heartNum + 1));
                                    data.setIs_heart("1");

                                    GoodView goodView = new GoodView(mContext);
                                    goodView.setText("+1");
                                    goodView.setTextInfo("+1", mContext.getResources().getColor(R.color.main_yellow), 12);
                                    goodView.show(tv_thumb_num);
                                }
                                // The row is rebound through convert, which redraws the icon and
                                // count from the updated model rather than editing the views here.
                                notifyItemChanged(holder.getAdapterPosition());
                            }

                        }
                    }
                });
            }
        });

        // Passes the comment id and author name to whichever host activity was given, so the reply
        // is aimed at this comment.
        ll_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareDetailsActivity != null) {
                    shareDetailsActivity.showReply(data.getId(), data.getUser_name());
                } else if (video_activity != null) {
                    video_activity.showReply(data.getId(),data.getUser_name());
                }

            }
        });

        // Tapping the sub reply block or the total link opens the full thread for this comment
        // under its share.
        ll_son_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommentsActivity.start(mContext, data.getShare_id(), data.getId());

            }
        });
        tv_all_son.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommentsActivity.start(mContext, data.getShare_id(), data.getId());
            }
        });
        // The block shows only when reply_num is non-empty and son_list has at least one entry.
        // reply_num decides how many previews appear, and son_list supplies them. So the list must
        // hold as many entries as are shown: one for a count of 1, and two for any count of 2 or
        // more.
        List<CommentActModel.CommentData.Comment.SonCommentModel> sonCommentModelList = data.getSon_list();
        if (!TextUtils.isEmpty(data.getReply_num()) && sonCommentModelList != null && sonCommentModelList.size() > 0) {
            // A non-numeric reply_num makes parseInt throw NumberFormatException.
            int reply_num = Integer.parseInt(data.getReply_num());
            switch (reply_num) {
                // A count of zero hides the block even if son_list has entries.
                case 0://清空 隐藏
                    ll_son_comment.setVisibility(View.GONE);
                    break;
                case 1://显示1个子回复
                    ll_son_comment.setVisibility(View.VISIBLE);
                    tv_son_1.setVisibility(View.VISIBLE);
                    tv_son_2.setVisibility(View.GONE);
                    tv_all_son.setVisibility(View.GONE);
                    CommentActModel.CommentData.Comment.SonCommentModel comment = sonCommentModelList.get(0);
                    // Name and text are escaped before being wrapped in the commentator and
                    // content tags, so a "<" in user text stays literal: "a<b" becomes "a&lt;b". A
                    // null value is formatted as the text "null".
                    String str_son_1 = String.format("<html><%s>%s</%s>: <%s>%s</%s></html>", "commentator", htmlText(comment.getUser_name()),
                            "commentator",
                            "content", htmlText(comment.getComment()), "content");
                    // The tag handler turns the commentator and content tags into spans. Tapping
                    // the name opens that replier's profile, tapping the text opens the thread,
                    // and receiver taps are ignored.
                    tv_son_1.setText(Html.fromHtml(str_son_1, null, new CustomTagHandler(mContext, new CustomTagHandler.OnCommentClickListener() {
                        @Override
                        public void onCommentatorClick(View widget, CommentActModel.CommentData.Comment.SonCommentModel model) {
                            MineActivity.start(mContext,model.getUser_id());
                        }

                        @Override
                        public void onReceiverClick(View widget, CommentActModel.CommentData.Comment.SonCommentModel model) {

                        }

                        @Override
                        public void onContentClick(View widget, CommentActModel.CommentData.Comment.SonCommentModel commentator, CommentActModel.CommentData.Comment.SonCommentModel receiver) {
                            CommentsActivity.start(mContext, data.getShare_id(), data.getId());
                        }
                    })));

                    tv_son_1.setClickable(true);
                    // Clickable spans react to touches only when the TextView uses
                    // LinkMovementMethod. Without it they would render but not respond.
                    tv_son_1.setMovementMethod(LinkMovementMethod.getInstance());
                    // the sub comment is stored under a fixed tag key
                    tv_son_1.setTag(-2016, comment);

                    break;
                case 2://显示2个子回复
                    ll_son_comment.setVisibility(View.VISIBLE);
                    tv_son_1.setVisibility(View.VISIBLE);
                    tv_son_2.setVisibility(View.VISIBLE);
                    tv_all_son.setVisibility(View.GONE);
                    CommentActModel.CommentData.Comment.SonCommentModel son_model_1 = sonCommentModelList.get(0);
                    String str1 = String.format("<html><%s>%s</%s>: <%s>%s</%s></html>", "commentator", htmlText(son_model_1.getUser_name()),
                            "commentator",
                            "content", htmlText(son_model_1.getComment()), "content");
                    tv_son_1.setText(Html.fromHtml(str1, null, new CustomTagHandler(mContext, new CustomTagHandler.OnCommentClickListener() {
                        @Override
                        public void onCommentatorClick(View widget, CommentActModel.CommentData.Comment.SonCommentModel model) {
                            MineActivity.start(mContext,model.getUser_id());
                        }

                        @Override
                        public void onReceiverClick(View widget, CommentActModel.CommentData.Comment.SonCommentModel model) {

                        }

                        @Override
                        public void onContentClick(View widget, CommentActModel.CommentData.Comment.SonCommentModel commentator, CommentActModel.CommentData.Comment.SonCommentModel receiver) {
                            CommentsActivity.start(mContext, data.getShare_id(), data.getId());
                        }
                    })));
                    tv_son_1.setClickable(true);
                    tv_son_1.setMovementMethod(LinkMovementMethod.getInstance());
                    tv_son_1.setTag(-2016, son_model_1);

                    // The second preview is bound the same way as the first, using the second list
                    // entry.
                    CommentActModel.CommentData.Comment.SonCommentModel son_model_2 = sonCommentModelList.get(1);
                    String str2 = String.format("<html><%s>%s</%s>: <%s>%s</%s></html>", "commentator", htmlText(son_model_2.getUser_name()),
                            "commentator",
                            "content", htmlText(son_model_2.getComment()), "content");
                    tv_son_2.setText(Html.fromHtml(str2, null, new CustomTagHandler(mContext, new CustomTagHandler.OnCommentClickListener() {
                        @Override
                        public void onCommentatorClick(View widget, CommentActModel.CommentData.Comment.SonCommentModel model) {
                            MineActivity.start(mContext,model.getUser_id());
                        }

                        @Override
                        public void onReceiverClick(View widget, CommentActModel.CommentData.Comment.SonCommentModel model) {

                        }

                        @Override
                        public void onContentClick(View widget, CommentActModel.CommentData.Comment.SonCommentModel commentator, CommentActModel.CommentData.Comment.SonCommentModel receiver) {
                            CommentsActivity.start(mContext, data.getShare_id(), data.getId());
                        }
                    })));
                    tv_son_2.setClickable(true);
                    tv_son_2.setMovementMethod(LinkMovementMethod.getInstance());
                    tv_son_2.setTag(-2016, son_model_2);
                    break;
                default://显示2个子回复以及共xx条回复
                    // For example, reply_num 7 shows the first two previews plus "共7条回复 >" (7
                    // replies in total), which opens the thread.
                    if (reply_num > 2) {
                        ll_son_comment.setVisibility(View.VISIBLE);
                        tv_all_son.setVisibility(View.VISIBLE);
                        tv_all_son.setText("共" + reply_num + "条回复 >");
                        tv_son_1.setVisibility(View.VISIBLE);
                        tv_son_2.setVisibility(View.VISIBLE);
                        CommentActModel.CommentData.Comment.SonCommentModel son_1 = sonCommentModelList.get(0);
                        String str =
                                String.format("<html><%s>%s</%s>: <%s>%s</%s></html>", "commentator", htmlText(son_1.getUser_name()), "commentator",
                                        "content", htmlText(son_1.getComment()), "content");
                        tv_son_1.setText(Html.fromHtml(str, null, new CustomTagHandler(mContext, new CustomTagHandler.OnCommentClickListener() {
                            @Override
                            public void onCommentatorClick(View widget, CommentActModel.CommentData.Comment.SonCommentModel model) {
                                MineActivity.start(mContext,model.getUser_id());
                            }

                            @Override
                            public void onReceiverClick(View widget, CommentActModel.CommentData.Comment.SonCommentModel model) {

                            }

                            @Override
                            public void onContentClick(View widget, CommentActModel.CommentData.Comment.SonCommentModel commentator, CommentActModel.CommentData.Comment.SonCommentModel receiver) {
                                CommentsActivity.start(mContext, data.getShare_id(), data.getId());
                            }
                        })));
                        tv_son_1.setClickable(true);
                        tv_son_1.setMovementMethod(LinkMovementMethod.getInstance());
                        tv_son_1.setTag(-2016, son_1);

                        CommentActModel.CommentData.Comment.SonCommentModel son_2 = sonCommentModelList.get(1);
                        str2 =
                                String.format("<html><%s>%s</%s>: <%s>%s</%s></html>", "commentator", htmlText(son_2.getUser_name()),
                                        "commentator",
                                        "content", htmlText(son_2.getComment()), "content");
                        tv_son_2.setText(Html.fromHtml(str2, null, new CustomTagHandler(mContext, new CustomTagHandler.OnCommentClickListener() {
                            @Override
                            public void onCommentatorClick(View widget, CommentActModel.CommentData.Comment.SonCommentModel model) {
                                MineActivity.start(mContext,model.getUser_id());
                            }

                            @Override
                            public void onReceiverClick(View widget, CommentActModel.CommentData.Comment.SonCommentModel model) {

                            }

                            @Override
                            public void onContentClick(View widget, CommentActModel.CommentData.Comment.SonCommentModel commentator, CommentActModel.CommentData.Comment.SonCommentModel receiver) {
                                CommentsActivity.start(mContext, data.getShare_id(), data.getId());
                            }
                        })));
                        tv_son_2.setClickable(true);
                        tv_son_2.setMovementMethod(LinkMovementMethod.getInstance());
                        tv_son_2.setTag(-2016, son_2);
                    } else {
                        tv_all_son.setVisibility(View.GONE);
                    }
                    break;
            }
        } else {
            ll_son_comment.setVisibility(View.GONE);
        }
    }

    /**
     * Null passes through unchanged. Any other text has <, >, &, and quote characters replaced by
     * HTML entities, so the HTML parser shows them as text.
     */
    private static String htmlText(String text) {
        return text == null ? null : TextUtils.htmlEncode(text);
    }

    @Override
    protected int getItemLayoutId() {
        // This layout must contain every id looked up in convert.
        return R.layout.item_comment;
    }
}

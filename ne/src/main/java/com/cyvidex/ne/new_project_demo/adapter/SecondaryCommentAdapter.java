/*
 * Binds one comment per row of a comment list, filling in the avatar, name, formatted time, text
 * and like state from each SubsetComment. Row 0 gets a white background, a visible reply button
 * and extra bottom padding, while every later row gets a grey background and a divider. A like tap
 * sends a request through CommonInterface.commentThumbUp. On a "true" result it flips the row's
 * liked flag and count in the data object, then rebinds the row. A reply tap is forwarded to the
 * CommentsActivity passed to the four-argument constructor.
 */
package com.cyvidex.ne.new_project_demo.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.activity.CommentsActivity;
import com.cyvidex.ne.new_project_demo.activity.MineActivity;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.BaseAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.FollowActModel;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.cyvidex.ne.new_project_demo.model.SubsetCommentActModel;
import com.cyvidex.ne.new_project_demo.utils.GlideUtil;
import com.cyvidex.ne.new_project_demo.utils.ScreenUtil;
import com.wx.goodview.GoodView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;
import java.util.List;

public class SecondaryCommentAdapter extends BaseAdapter<SubsetCommentActModel.SubsetCommentData.SubsetComment> {

    /**
     * Stays null when the three-argument constructor is used, and in that case reply taps do
     * nothing.
     */
    private CommentsActivity commentsActivity;

    public SecondaryCommentAdapter(Context context, List<SubsetCommentActModel.SubsetCommentData.SubsetComment> datas, boolean isOpenLoadMore) {
        super(context, datas, isOpenLoadMore);
    }

    public SecondaryCommentAdapter(Context context, List<SubsetCommentActModel.SubsetCommentData.SubsetComment> datas, boolean isOpenLoadMore, CommentsActivity commentsActivity) {
        super(context, datas, isOpenLoadMore);
        this.commentsActivity = commentsActivity;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_comment;
    }

    @Override
    protected void convert(final ViewHolder holder, final SubsetCommentActModel.SubsetCommentData.SubsetComment data) {
        LinearLayout ll_parent = holder.getView(R.id.ll_parent);
        CircleImageView civ = holder.getView(R.id.civ);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_time = holder.getView(R.id.tv_time);
        TextView tv_content = holder.getView(R.id.tv_content);
        LinearLayout ll_thumb = holder.getView(R.id.ll_thumb);
        TextView tv_thumb_num = holder.getView(R.id.tv_thumb_num);
        ImageView iv_thumb = holder.getView(R.id.iv_thumb);
        LinearLayout ll_reply = holder.getView(R.id.ll_reply);
        View view_divider = holder.getView(R.id.view_divider);

        final LinearLayout ll_son_comment = holder.getView(R.id.ll_son_comment);
        // The nested reply area is hidden on every bind, so no row in this adapter shows child
        // comments.
        ll_son_comment.setVisibility(View.GONE);

        civ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MineActivity.start(mContext,data.getUser_id());
            }
        });

        // The two branches differ only in styling: row 0 uses 30dp bottom padding and a visible
        // reply button, and other rows use 15dp and a visible divider.
        if (holder.getAdapterPosition() == 0) {
            ll_parent.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            ll_reply.setVisibility(View.VISIBLE);
            view_divider.setVisibility(View.GONE);
            tv_content.setPadding(0, ScreenUtil.dp2px(mContext, 15), ScreenUtil.dp2px(mContext, 21), ScreenUtil.dp2px(mContext, 30));
        } else {
            view_divider.setVisibility(View.VISIBLE);
            ll_parent.setBackgroundColor(mContext.getResources().getColor(R.color.three_fa));
            ll_reply.setVisibility(View.GONE);
            tv_content.setPadding(0, ScreenUtil.dp2px(mContext, 15), ScreenUtil.dp2px(mContext, 21), ScreenUtil.dp2px(mContext, 15));
        }

        GlideUtil.load(data.getImg(), civ);
        tv_name.setText(data.getUser_name());
        // com_date is read as epoch milliseconds and shown in the device's default time zone as
        // "M-D H:mm", with only the minutes zero-padded. For example, the 7th of March at 09:05
        // becomes "3-7 9:05". A non-numeric value throws NumberFormatException.
        Date date = new Date(Long.parseLong(data.getCom_date()));
        int month = date.getMonth() + 1;
        int day = date.getDate();
        int hour = date.getHours();
        String minute = date.getMinutes() < 10 ? 0 + "" + date.getMinutes() : "" + date.getMinutes();
        String startTime = month + "-" + day + " " + hour + ":" + minute;
        tv_time.setText(startTime);
        tv_content.setText(data.getComment());
        tv_thumb_num.setText(data.getHeart_num());

        // Only "1" shows the checked icon; any other value, null included, shows the unchecked
        // one.
        if ("1".equals(data.getIs_heart()))
            iv_thumb.setImageResource(R.drawable.ic_comment_thumb_check);
        else {
            iv_thumb.setImageResource(R.drawable.ic_comment_thumb_uncheck);
        }

        ll_thumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request passes the local user's id together with the comment's id and share
                // id; the same call is made whether the comment is currently liked or not.
                CommonInterface.commentThumbUp(LocalUserModel.getUser_Id(), data.getId(), data.getShare_id(), new AppRequestCallback<FollowActModel>() {
                    @Override
                    protected void onSuccess(SDResponse sdResponse) {
                        FollowActModel.FollowModel followModel = actModel.getData();
                        if (followModel != null) {
                            String result = followModel.getRes();
                            // The row changes only when the server answers "true". A null data
                            // object or any other result leaves the row untouched.
                            if ("true".equals(result)) {
                                // "1" goes to "2" with the count lowered by one, and "2" goes to
                                // "1" with the count raised by one and a "+1" animation over the
                                // count. With a count of "7" and state "2", the row becomes "8"
                                // and "1".
                                if ("1".equals(data.getIs_heart())) {
                                    int heartNum = Integer.parseInt(data.getHeart_num());
                                    data.setIs_heart("2");
                                    data.setHeart_num((heartNum - 1) + "");
                                } else if ("2".equals(data.getIs_heart())) {
                                    int heartNum = Integer.parseInt(data.getHeart_num());
                                    data.setHeart_num((heartNum + 1) + "");
                                    data.setIs_heart("1");
                                    GoodView goodView = new GoodView(mContext);
                                    goodView.setText("+1");
                                    goodView.setTextInfo("+1", mContext.getResources().getColor(R.color.main_yellow), 12);
                                    goodView.show(tv_thumb_num);
                                }
                                // The position is read again when the response arrives, so the row
                                // that is redrawn is the one now holding this comment.
                                notifyItemChanged(holder.getAdapterPosition());
                            }
                        }
                    }
                });
            }
        });
        ll_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (commentsActivity != null)
                    commentsActivity.showReply(data.getUser_name());
            }
        });
    }
}

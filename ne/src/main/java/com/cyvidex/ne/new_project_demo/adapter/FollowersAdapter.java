/*
 * Binds user rows for a following list, a fan list, or an @-mention picker. Each row shows the
 * avatar, name, dynamic count, fan count and synopsis. Outside the picker, a row also shows either
 * a mutual-follow badge or a follow button, chosen from is_mutual; both are hidden on the current
 * user's own row. Tapping the badge sends a follow request, and on success the badge is hidden and
 * the follow button is re-initialised. The list kind comes from setType and is read both at bind
 * time and at tap time.
 */
package com.cyvidex.ne.new_project_demo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.BaseAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.FFActModel;
import com.cyvidex.ne.new_project_demo.model.FollowActModel;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.cyvidex.ne.new_project_demo.utils.GlideUtil;
import com.cyvidex.ne.new_project_demo.widget.FollowButton;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FollowersAdapter extends BaseAdapter<FFActModel.FFData.FFModel> {
    /**
     * 0 means the following list and 1 the fan list; the default is 0. Other values leave the
     * follow button unconfigured and make badge taps do nothing.
     */
    private int type;
    /**
     * True only with the two-argument constructor. It selects the at-user layout and skips all
     * follow controls.
     */
    private boolean fromAt = false;

    public FollowersAdapter(Context context, List<FFActModel.FFData.FFModel> datas) {
        // Picker constructor: load-more is on and fromAt is set.
        super(context, datas, true);
        fromAt = true;
    }

    public FollowersAdapter(Context context, List<FFActModel.FFData.FFModel> datas, boolean isOpenLoadMore) {
        super(context, datas, isOpenLoadMore);
    }

    /**
     * Call this before rows bind. Rows already on screen keep the old mode until they are rebound.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(ViewHolder holder, FFActModel.FFData.FFModel data) {
        CircleImageView civ = holder.getView(R.id.civ);
        GlideUtil.load(data.getImg()).into(civ);
        TextView tv_user_name = holder.getView(R.id.tv_user_name);
        tv_user_name.setText(data.getUser_name());
        TextView tv_dynamic_num = holder.getView(R.id.tv_dynamic_num);
        // Empty counts clear the view's text.
        if (!TextUtils.isEmpty(data.getDynamic())){
            tv_dynamic_num.setText(data.getDynamic());
        }else {
            tv_dynamic_num.setText("");
        }
        TextView tv_fans_num = holder.getView(R.id.tv_fans_num);
        if (!TextUtils.isEmpty(data.getFans())){
            tv_fans_num.setText(data.getFans());
        }else {
            tv_fans_num.setText("");
        }

        TextView tv_desc = holder.getView(R.id.tv_desc);
        // An empty synopsis shows "暂无简介" (no introduction yet).
        if (!TextUtils.isEmpty(data.getSynopsis())){
            tv_desc.setText(data.getSynopsis());
        }else {
            tv_desc.setText("暂无简介");
        }

        if (!fromAt) {
            FollowButton fb = holder.getView(R.id.fb);
            ImageView iv_follow_eachother = holder.getView(R.id.iv_follow_eachother);

            // On the user's own row both controls are hidden. getId must not return null here.
            if (data.getId().equals(LocalUserModel.getUser_Id())){
                fb.setVisibility(View.GONE);
                iv_follow_eachother.setVisibility(View.GONE);
            }else if ("1".equals(data.getIs_mutual())) {
                iv_follow_eachother.setVisibility(View.VISIBLE);
                fb.setVisibility(View.GONE);
            } else if ("2".equals(data.getIs_mutual())) {
                iv_follow_eachother.setVisibility(View.GONE);
                fb.setVisibility(View.VISIBLE);
                if (type == 0) {//关注
                    fb.setDatas(data.getId(), true);
                } else if (1 == type) {//粉丝
                    fb.setDatas(data.getId(), false);
                }
            }

            // The listener is attached even when the badge is hidden. The views change only when
            // the server returns "true", and the model is left unchanged, so a later rebind
            // redraws them from is_mutual.
            iv_follow_eachother.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (type == 0) {//关注
                        CommonInterface.follow(LocalUserModel.getUser_Id(), data.getId(), new AppRequestCallback<FollowActModel>() {
                            @Override
                            protected void onSuccess(SDResponse sdResponse) {
                                FollowActModel.FollowModel model = actModel.getData();
                                if (model != null) {
                                    String result = model.getRes();
                                    if ("true".equals(result)) {
                                        iv_follow_eachother.setVisibility(View.GONE);
                                        fb.setDatas(data.getId(), true);
                                    }
                                }
                            }
                        });

                    } else if (1 == type) {//粉丝
                        CommonInterface.follow(LocalUserModel.getUser_Id(), data.getId(), new AppRequestCallback<FollowActModel>() {
                            @Override
                            protected void onSuccess(SDResponse sdResponse) {
                                FollowActModel.FollowModel model = actModel.getData();
                                if (model != null) {
                                    String result = model.getRes();
                                    if ("true".equals(result)) {
                                        iv_follow_eachother.setVisibility(View.GONE);
                                        fb.setDatas(data.getId(), false);
                                    }
                                }
                            }
                        });
                    }
                }
            });
        }
    }

    @Override
    protected int getItemLayoutId() {
        // The layout is chosen by fromAt. Picker rows never look up the follow button or badge.
        return fromAt ? R.layout.item_at_user : R.layout.item_follow;
    }
}

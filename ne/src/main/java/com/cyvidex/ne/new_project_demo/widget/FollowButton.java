package com.cyvidex.ne.new_project_demo.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.FollowActModel;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.raltedex.library.adapter.http.model.SDResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * "关注" / "已关注" button for one user. A tap asks the server to follow or unfollow (a logged-out
 * user is sent to log in); when the server answers "true" the state flips and the listeners
 * hear the new state.
 */
public class FollowButton extends AppCompatTextView implements View.OnClickListener {

    public interface FollowSuccessListener {
        void followSuccess(boolean isFollowed);
    }

    private final List<FollowSuccessListener> listeners = new ArrayList<>();
    private String userId;
    private boolean followed;
    private boolean requesting;

    public FollowButton(Context context) {
        this(context, null);
    }

    public FollowButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setOnClickListener(this);
        refresh();
    }

    /**
     * Binds the button to a user and shows the given state. Listeners of an earlier binding are
     * dropped, so a recycled row only reports to its current item.
     */
    public void setDatas(String userId, boolean followed) {
        this.userId = userId;
        listeners.clear();
        setFollowed(followed);
    }

    public void addFollowStateChangeListener(FollowSuccessListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Shows the state without asking the server. */
    public void setFollowed(boolean followed) {
        this.followed = followed;
        refresh();
    }

    public boolean isFollowed() {
        return followed;
    }

    private void refresh() {
        setText(followed ? "已关注" : "关注");
        setSelected(followed);
        setTextColor(followed ? Color.parseColor("#999999") : Color.parseColor("#FFB400"));
    }

    @Override
    public void onClick(View v) {
        if (requesting || userId == null || !LocalUserModel.isLoginWithJump()) {
            return;
        }
        requesting = true;
        final String requestedFor = userId;
        CommonInterface.follow(LocalUserModel.getUser_Id(), userId, new AppRequestCallback<FollowActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                FollowActModel.FollowModel model = actModel.getData();
                if (model != null && "true".equals(model.getRes()) && requestedFor.equals(userId)) {
                    setFollowed(!followed);
                    for (FollowSuccessListener listener : new ArrayList<>(listeners)) {
                        listener.followSuccess(followed);
                    }
                }
            }

            @Override
            protected void onFinish(SDResponse resp) {
                super.onFinish(resp);
                requesting = false;
            }
        });
    }
}

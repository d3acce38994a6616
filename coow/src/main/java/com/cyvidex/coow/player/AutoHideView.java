/*
 * Translucent overlay that slides up when shown, slides down after ten seconds, and passes taps on
 * its screen-switch button to an optional listener. show() and hide() toggle visibility and attach
 * a 400 ms translate animation. The shared hideRunnable is posted on this view's own queue and
 * calls hide() when the delay ends. Each tap restarts that delay.
 */
package com.cyvidex.coow.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyvidex.mss.R;

/**
 * Auto hide view
 */
public class AutoHideView extends FrameLayout {

    /**
     * Switch listener
     */
    public interface OnFullScreenStateChangeListener {
        void onSwitchScreen();
    }

    /**
     * Runs once from the three-argument constructor; the button lookup only works after the layout
     * has been inflated into this frame.
     */
    private void initViews() {
        this.setBackgroundColor(Color.parseColor("#80000000"));
        inflate(getContext(), R.layout.view_auto_hide, this);
        ImageView switchScreen = findViewById(R.id.switch_screen_view);
        switchScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onSwitchScreen();
                }
                // Restarts the countdown even when no listener is set, so the overlay stays up
                // while the user keeps tapping.
                scheduleAutoHide();
            }
        });
    }

    private OnFullScreenStateChangeListener listener;

    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    public AutoHideView(@NonNull Context context) {
        this(context, null);
    }

    public AutoHideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoHideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Moves the view down by 100% of its own height, so it slides out past its bottom edge while
     * decelerating.
     */
    private TranslateAnimation createHideAnimation() {
        TranslateAnimation hideAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        hideAnimation.setInterpolator(new DecelerateInterpolator());
        hideAnimation.setDuration(400);
        return hideAnimation;
    }

    private TranslateAnimation createShowAnimation() {
        TranslateAnimation showAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        showAnimation.setInterpolator(new DecelerateInterpolator());
        showAnimation.setDuration(400);
        return showAnimation;
    }

    private void scheduleAutoHide() {
        // Removing first leaves at most one pending hide, so repeated taps push the deadline back
        // instead of stacking timers.
        removeCallbacks(hideRunnable);
        postDelayed(hideRunnable, 10 * 1000);
    }

    public void hide() {
        if (!isVisible()) {
            return;
        }
        setVisibility(View.GONE);
        this.setAnimation(createHideAnimation());
        // Cancels any countdown still pending so it cannot fire after a later show().
        removeCallbacks(hideRunnable);
    }

    public boolean isVisible() {
        return getVisibility() == View.VISIBLE;
    }

    /**
     * A new view starts VISIBLE, so this returns early and no countdown exists until hide() has
     * run or the button is tapped.
     */
    public void show() {
        if (isVisible()) {
            return;
        }
        setVisibility(View.VISIBLE);
        this.setAnimation(createShowAnimation());
        postDelayed(hideRunnable, 10 * 1000);
    }

    /**
     * Set listener
     *
     * @param l listener
     */
    public void setOnFullScreenStateChangeListener(OnFullScreenStateChangeListener l) {
        this.listener = l;
    }
}

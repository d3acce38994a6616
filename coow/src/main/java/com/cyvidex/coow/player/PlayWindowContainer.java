/*
 * Frame layout that, once setAllowOpenDigitalZoom(true) is called, passes touches to a pinch
 * detector and scales every child about its own centre. One zoom field is shared by all children,
 * so they always carry the same scale.
 */
package com.cyvidex.coow.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds the preview's TextureView; when digital zoom is allowed, a pinch scales the preview (1x to 4x).
 */
public class PlayWindowContainer extends FrameLayout {
    private static final float MAX_ZOOM = 4f;
    private boolean allowDigitalZoom;
    private float zoom = 1f;
    private final ScaleGestureDetector scaleDetector;

    public PlayWindowContainer(Context context) {
        this(context, null);
    }

    public PlayWindowContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Multiplies by the step's factor, then clamps: at zoom 3.5 a factor of 1.5 gives
                // 5.25, held to 4; from 1.2 a factor of 0.5 gives 0.6, held to 1.
                zoom = Math.max(1f, Math.min(MAX_ZOOM, zoom * detector.getScaleFactor()));
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    child.setScaleX(zoom);
                    child.setScaleY(zoom);
                }
                return true;
            }
        });
    }

    public void setAllowOpenDigitalZoom(boolean allow) {
        allowDigitalZoom = allow;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (allowDigitalZoom) {
            scaleDetector.onTouchEvent(event);
            // Single-finger events still reach FrameLayout's own handling; during a pinch they are
            // held back, and returning true keeps the rest of the gesture coming here.
            if (event.getPointerCount() == 1) {
                super.onTouchEvent(event);
            }
            return true;
        }
        // Turning zoom off leaves the children at their last scale; nothing resets it.
        return super.onTouchEvent(event);
    }
}

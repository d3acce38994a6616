/*
 * Builds a PopupWindow and shows it next to an anchor view. The setters only store settings and
 * return this. apply() inflates the layout, builds the window and calls the OnViewListener so the
 * caller can bind the inflated views, and showAtAnchorView runs apply() itself if it has not run
 * yet. When dimming is on and the context is an Activity, a black drawable goes into the root
 * overlay on show and is removed by the dismiss listener; dimDrawable is the state the two share.
 */
package com.cyvidex.ne.new_project_demo.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.widget.PopupWindow;

/**
 * Small popup window built in a chain (create().setContext(..).setContentView(..)...apply()),
 * shown next to an anchor view with YGravity/XGravity placement; it can dim the screen behind it.
 */
public class EasyPopup implements PopupWindow.OnDismissListener {

    /**
     * Called once per apply(), after the window exists, with the inflated view and this popup, so
     * handlers can find views and dismiss the popup.
     */
    public interface OnViewListener {
        void initViews(View view, EasyPopup basePopup);
    }

    private Context context;
    private int layoutId;
    private int animationStyle;
    private OnViewListener onViewListener;
    private boolean focusAndOutsideEnable = true;
    private boolean backgroundDimEnable;
    /**
     * Used as alpha when dimming, so 0.7 gives 178 out of 255.
     */
    private float dimValue = 0.7f;
    private PopupWindow popupWindow;
    private View contentView;
    /**
     * Non-null only while the dim overlay is shown; showDim skips when it is set, and clearDim
     * resets it.
     */
    private ColorDrawable dimDrawable;

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public EasyPopup setContext(Context context) {
        this.context = context;
        return this;
    }

    public EasyPopup setContentView(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public EasyPopup setAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
        return this;
    }

    public EasyPopup setOnViewListener(OnViewListener onViewListener) {
        this.onViewListener = onViewListener;
        return this;
    }

    /** Whether the popup takes focus and closes on a touch outside it. */
    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        this.focusAndOutsideEnable = enable;
        return this;
    }

    public EasyPopup setBackgroundDimEnable(boolean enable) {
        this.backgroundDimEnable = enable;
        return this;
    }

    /** Darkness of the dim behind the popup, 0 (none) to 1 (black). */
    public EasyPopup setDimValue(float dimValue) {
        // Clamps into 0 to 1, so 1.5 becomes 1 and -0.2 becomes 0.
        this.dimValue = Math.max(0f, Math.min(1f, dimValue));
        return this;
    }

    /** Builds the window from the settings. */
    public EasyPopup apply() {
        // With a null parent the layout root's own layout params are dropped, and the window is
        // sized by WRAP_CONTENT instead.
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, focusAndOutsideEnable);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(focusAndOutsideEnable);
        if (animationStyle != 0) {
            popupWindow.setAnimationStyle(animationStyle);
        }
        // Every dismissal, including a touch outside, passes through onDismiss, so the dim is
        // always cleared.
        popupWindow.setOnDismissListener(this);
        if (onViewListener != null) {
            onViewListener.initViews(contentView, this);
        }
        return this;
    }

    /**
     * Shows the popup by the anchor.
     *
     * @param yGravity a YGravity value
     * @param xGravity an XGravity value
     * @param x        extra horizontal offset in px
     * @param y        extra vertical offset in px
     */
    public void showAtAnchorView(View anchor, int yGravity, int xGravity, int x, int y) {
        if (popupWindow == null) {
            apply();
        }
        // Measures without limits to get the popup's natural size before it is shown; the offsets
        // below need it.
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = contentView.getMeasuredWidth();
        int height = contentView.getMeasuredHeight();
        int anchorWidth = anchor.getWidth();
        int anchorHeight = anchor.getHeight();
        // showAsDropDown places the popup's top-left at the anchor's bottom-left
        int offsetX;
        // Example with an anchor 200 wide and a popup 120 wide: LEFT gives -120, RIGHT 200,
        // ALIGN_LEFT 0, ALIGN_RIGHT 80, and CENTER or any unknown value 40.
        switch (xGravity) {
            case XGravity.LEFT:
                offsetX = -width;
                break;
            case XGravity.RIGHT:
                offsetX = anchorWidth;
                break;
            case XGravity.ALIGN_LEFT:
                offsetX = 0;
                break;
            case XGravity.ALIGN_RIGHT:
                offsetX = anchorWidth - width;
                break;
            case XGravity.CENTER:
            default:
                offsetX = (anchorWidth - width) / 2;
                break;
        }
        int offsetY;
        // Offsets count from the anchor's bottom edge. With an anchor 50 high and a popup 100
        // high: ABOVE gives -150, BELOW 0, ALIGN_TOP -50, ALIGN_BOTTOM -100, and CENTER or any
        // unknown value -75, which puts the popup's middle at the anchor's middle.
        switch (yGravity) {
            case YGravity.ABOVE:
                offsetY = -(anchorHeight + height);
                break;
            case YGravity.BELOW:
                offsetY = 0;
                break;
            case YGravity.ALIGN_TOP:
                offsetY = -anchorHeight;
                break;
            case YGravity.ALIGN_BOTTOM:
                offsetY = -height;
                break;
            case YGravity.CENTER:
            default:
                offsetY = -(anchorHeight + height) / 2;
                break;
        }
        // The dim goes on the activity's own window, so the popup, a separate window, stays above
        // it.
        showDim();
        popupWindow.showAsDropDown(anchor, offsetX + x, offsetY + y);
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onDismiss() {
        clearDim();
    }

    private void showDim() {
        // Returns without effect when dimming is off, the context is not an Activity, or a dim is
        // already shown, so repeated shows never stack overlays.
        if (!backgroundDimEnable || !(context instanceof Activity) || dimDrawable != null) {
            return;
        }
        ViewGroup root = (ViewGroup) ((Activity) context).getWindow().getDecorView().getRootView();
        dimDrawable = new ColorDrawable(Color.BLACK);
        dimDrawable.setBounds(0, 0, root.getWidth(), root.getHeight());
        dimDrawable.setAlpha((int) (255 * dimValue));
        root.getOverlay().add(dimDrawable);
    }

    private void clearDim() {
        // If no dim was added, there is nothing to remove.
        if (dimDrawable == null || !(context instanceof Activity)) {
            return;
        }
        ViewGroup root = (ViewGroup) ((Activity) context).getWindow().getDecorView().getRootView();
        ViewGroupOverlay overlay = root.getOverlay();
        overlay.remove(dimDrawable);
        dimDrawable = null;
    }
}

// Stand-in for NiceDialog (not served): a DialogFragment that inflates a layout, lets the subclass bind its views and sizes its window.
package com.othershe.nicedialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Sizes are in dp: width 0 fills the screen less twice the margin, height 0 wraps the content.
 * The window itself is transparent, so the layout carries its own background.
 */
public abstract class BaseNiceDialog extends DialogFragment {

    /**
     * These settings are plain fields that this stub does not save with the instance state, unlike
     * NiceDialog, which stores them and restores them when the fragment is recreated.
     */
    private int margin;
    private int width;
    private int height;
    private float dimAmount = 0.5f;
    private boolean showBottom;
    private boolean outCancel = true;
    private int animStyle;

    protected abstract int intLayoutId();

    protected abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(intLayoutId(), container, false);
        convertView(ViewHolder.create(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = dimAmount;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        if (showBottom) {
            params.gravity = Gravity.BOTTOM;
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        params.width = width > 0 ? dp(width) : metrics.widthPixels - 2 * dp(margin);
        params.height = height > 0 ? dp(height) : WindowManager.LayoutParams.WRAP_CONTENT;
        // With setShowBottom and no animStyle set, the window keeps the default animation in this
        // stub, where NiceDialog falls back to its own slide-up style.
        if (animStyle != 0) {
            window.setWindowAnimations(animStyle);
        }
        window.setAttributes(params);
        setCancelable(outCancel);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public BaseNiceDialog setMargin(int margin) {
        this.margin = margin;
        return this;
    }

    public BaseNiceDialog setWidth(int width) {
        this.width = width;
        return this;
    }

    public BaseNiceDialog setHeight(int height) {
        this.height = height;
        return this;
    }

    public BaseNiceDialog setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public BaseNiceDialog setShowBottom(boolean showBottom) {
        this.showBottom = showBottom;
        return this;
    }

    public BaseNiceDialog setOutCancel(boolean outCancel) {
        this.outCancel = outCancel;
        return this;
    }

    public BaseNiceDialog setAnimStyle(int animStyle) {
        this.animStyle = animStyle;
        return this;
    }

    /** Adds the dialog to the manager, also after the activity saved its state. */
    public BaseNiceDialog show(FragmentManager manager) {
        if (!isAdded()) {
            manager.beginTransaction().add(this, getClass().getName()).commitAllowingStateLoss();
        }
        return this;
    }
}

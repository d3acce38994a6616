/*
 * Attaches the car-sticker success screen's views to the fields of a GetCarStickerSuccessActivity
 * and routes four taps to its commit, savePic, unbind and changePhone methods. The constructor
 * looks up each required view under the source root and stores it in the activity's field. For
 * each tappable view it also keeps a private reference. unbind() later uses those references to
 * detach the listeners and clears every field. It can run only once per binding.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvidex.ne.new_project_demo.R;

public class GetCarStickerSuccessActivity_ViewBinding implements Unbinder {
    private GetCarStickerSuccessActivity target;

    /**
     * These four references exist only so unbind() can detach listeners. btn_unbind and
     * btn_change_phone have no field on the activity, so this is the only handle kept for them.
     */
    private View btnCommitView;
    private View tvSavePicView;
    private View btnUnbindView;
    private View btnChangePhoneView;

    @UiThread
    public GetCarStickerSuccessActivity_ViewBinding(GetCarStickerSuccessActivity target) {
        // The window's decor view is the lookup root, so the activity's content view must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GetCarStickerSuccessActivity_ViewBinding(final GetCarStickerSuccessActivity target, View source) {
        this.target = target;

        target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
        // One lookup serves both the field and the click handler. The description string names
        // both, so a missing id reports what needed it.
        View view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'commit'");
        target.btn_commit = Utils.castView(view, R.id.btn_commit, "field 'btn_commit'", Button.class);
        btnCommitView = view;
        // A DebouncingOnClickListener ignores rapid repeat taps, so a double tap on commit does
        // not call commit() twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.commit();
            }
        });
        target.ll_operate = Utils.findRequiredViewAsType(source, R.id.ll_operate, "field 'll_operate'", LinearLayout.class);
        target.iv_mention = Utils.findRequiredViewAsType(source, R.id.iv_mention, "field 'iv_mention'", ImageView.class);
        target.tv_mention = Utils.findRequiredViewAsType(source, R.id.tv_mention, "field 'tv_mention'", TextView.class);
        target.iv_my_code = Utils.findRequiredViewAsType(source, R.id.iv_my_code, "field 'iv_my_code'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_save_pic, "field 'tv_save_pic' and method 'savePic'");
        target.tv_save_pic = Utils.castView(view, R.id.tv_save_pic, "field 'tv_save_pic'", TextView.class);
        tvSavePicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.savePic();
            }
        });
        // This view is bound for its click only; the activity keeps no field for it, unlike
        // btn_commit and tv_save_pic.
        view = Utils.findRequiredView(source, R.id.btn_unbind, "method 'unbind'");
        btnUnbindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.unbind();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_change_phone, "method 'changePhone'");
        btnChangePhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changePhone();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GetCarStickerSuccessActivity target = this.target;
        // A second unbind() fails here instead of silently running again on null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_hint = null;
        target.btn_commit = null;
        target.ll_operate = null;
        target.iv_mention = null;
        target.tv_mention = null;
        target.iv_my_code = null;
        target.tv_save_pic = null;

        // Removing the listeners drops the anonymous handlers' hold on the activity, so the views
        // no longer call into a finished screen.
        btnCommitView.setOnClickListener(null);
        btnCommitView = null;
        tvSavePicView.setOnClickListener(null);
        tvSavePicView = null;
        btnUnbindView.setOnClickListener(null);
        btnUnbindView = null;
        btnChangePhoneView.setOnClickListener(null);
        btnChangePhoneView = null;
    }
}

/*
 * Connects FaceCollectionActivity's four view fields by id under a root view and attaches a
 * debouncing click listener on iv_start_collect that calls startCollect. unbind clears the fields
 * and the listener and can succeed only once.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvidex.ne.new_project_demo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FaceCollectionActivity_ViewBinding implements Unbinder {
    private FaceCollectionActivity target;

    private View view2131296656;

    /**
     * Uses the activity's decor view as the root, so the content view must already be set.
     */
    @UiThread
    public FaceCollectionActivity_ViewBinding(FaceCollectionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FaceCollectionActivity_ViewBinding(final FaceCollectionActivity target, View source) {
        this.target = target;

        View view;
        target.rl_face = Utils.findRequiredViewAsType(source, R.id.rl_face, "field 'rl_face'", RelativeLayout.class);
        target.civ = Utils.findRequiredViewAsType(source, R.id.civ, "field 'civ'", CircleImageView.class);
        // Found once and then cast, so the same view fills the field and carries the click
        // listener.
        view = Utils.findRequiredView(source, R.id.iv_start_collect, "field 'iv_start_collect' and method 'startCollect'");
        target.iv_start_collect = Utils.castView(view, R.id.iv_start_collect, "field 'iv_start_collect'", ImageView.class);
        view2131296656 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.startCollect();
            }
        });
        target.tv_collect_hint = Utils.findRequiredViewAsType(source, R.id.tv_collect_hint, "field 'tv_collect_hint'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FaceCollectionActivity target = this.target;
        // A second call throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_face = null;
        target.civ = null;
        target.iv_start_collect = null;
        target.tv_collect_hint = null;

        // Detaching the listener stops the view from calling back into the activity.
        view2131296656.setOnClickListener(null);
        view2131296656 = null;
    }
}

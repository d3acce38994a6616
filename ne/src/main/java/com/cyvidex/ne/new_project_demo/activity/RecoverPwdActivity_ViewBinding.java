/*
 * Connects RecoverPwdActivity's phone field, next image and label to the layout. It routes clicks
 * on the image and the label to next, and clicks on the quit row to quit. Clickable views are kept
 * in private fields so unbind can detach their listeners. unbind also clears the activity's three
 * view fields and throws if it is called a second time.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvidex.ne.new_project_demo.R;

public class RecoverPwdActivity_ViewBinding implements Unbinder {
    private RecoverPwdActivity target;

    private View view2131297245;
    private View view2131296629;
    private View view2131297055;

    @UiThread
    public RecoverPwdActivity_ViewBinding(RecoverPwdActivity target) {
        // Uses the window's decor view, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecoverPwdActivity_ViewBinding(final RecoverPwdActivity target, View source) {
        this.target = target;

        View view;
        // The phone field gets no click listener, so it needs no view field for unbind.
        target.tiet_phone = Utils.findRequiredViewAsType(source, R.id.tiet_phone, "field 'tiet_phone'", TextInputEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_cant_next, "field 'tv_cant_next' and method 'next'");
        target.tv_cant_next = Utils.castView(view, R.id.tv_cant_next, "field 'tv_cant_next'", TextView.class);
        view2131297245 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.next(p0);
            }
        });
        // Both this image and the label route to next, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.iv_next, "field 'iv_next' and method 'next'");
        target.iv_next = Utils.castView(view, R.id.iv_next, "field 'iv_next'", ImageView.class);
        view2131296629 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.next(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_quit, "method 'quit'");
        view2131297055 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.quit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RecoverPwdActivity target = this.target;
        // A null target means unbind already ran, and a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tiet_phone = null;
        target.tv_cant_next = null;
        target.iv_next = null;

        view2131297245.setOnClickListener(null);
        view2131297245 = null;
        view2131296629.setOnClickListener(null);
        view2131296629 = null;
        view2131297055.setOnClickListener(null);
        view2131297055 = null;
    }
}

/*
 * Connects AddDrivingLicenseActivity to its layout. The constructor finds each annotated view by
 * id, stores it in the matching activity field, and routes taps on tv_lstype and btn_save to
 * changeLstype and save. unbind reverses all of it by clearing those fields and removing both
 * listeners, and it may run only once. A required view missing from the layout makes the lookup
 * fail during construction.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvidex.ne.new_project_demo.R;

public class AddDrivingLicenseActivity_ViewBinding implements Unbinder {
    private AddDrivingLicenseActivity target;

    /**
     * These keep the two clickable views so that unbind can remove their listeners.
     */
    private View view2131297364;
    private View view2131296374;

    @UiThread
    public AddDrivingLicenseActivity_ViewBinding(AddDrivingLicenseActivity target) {
        // Binds against the window's decor view, so the layout must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddDrivingLicenseActivity_ViewBinding(final AddDrivingLicenseActivity target, View source) {
        this.target = target;

        View view;
        target.et_car_num = Utils.findRequiredViewAsType(source, R.id.et_car_num, "field 'et_car_num'", EditText.class);
        target.et_engineno = Utils.findRequiredViewAsType(source, R.id.et_engineno, "field 'et_engineno'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_lstype, "field 'tv_lstype' and method 'changeLstype'");
        target.tv_lstype = Utils.castView(view, R.id.tv_lstype, "field 'tv_lstype'", TextView.class);
        view2131297364 = view;
        // The debouncing listener drops a tap that arrives right after another one, so a quick
        // double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeLstype();
            }
        });
        target.et_frame_num = Utils.findRequiredViewAsType(source, R.id.et_frame_num, "field 'et_frame_num'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'save'");
        view2131296374 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.save();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddDrivingLicenseActivity target = this.target;
        // A second unbind throws, because target is nulled just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_car_num = null;
        target.et_engineno = null;
        target.tv_lstype = null;
        target.et_frame_num = null;

        view2131297364.setOnClickListener(null);
        view2131297364 = null;
        view2131296374.setOnClickListener(null);
        view2131296374 = null;
    }
}

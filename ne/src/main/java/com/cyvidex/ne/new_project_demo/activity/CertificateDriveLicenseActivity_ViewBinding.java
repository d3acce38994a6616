/*
 * Connects CertificateDriveLicenseActivity to its layout. The constructor looks up the preview
 * ImageView into the activity's field and wires the save button and the add-license area to save
 * and addDrivingLicense through debouncing click listeners. unbind undoes all of this once. The
 * clickable views are kept in fields so that unbind can remove their listeners.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvidex.ne.new_project_demo.R;

public class CertificateDriveLicenseActivity_ViewBinding implements Unbinder {
  private CertificateDriveLicenseActivity target;

  private View btnSaveView;
  private View rlAddDrivingLicenseView;

  @UiThread
  public CertificateDriveLicenseActivity_ViewBinding(CertificateDriveLicenseActivity target) {
    // Uses the window's decor view as the root to search, so it must run after the activity has
    // set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificateDriveLicenseActivity_ViewBinding(final CertificateDriveLicenseActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has another type,
    // instead of leaving the field null.
    target.iv_driving_license = Utils.findRequiredViewAsType(source, R.id.iv_driving_license, "field 'iv_driving_license'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'save'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_driving_license, "method 'addDrivingLicense'");
    rlAddDrivingLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addDrivingLicense();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificateDriveLicenseActivity target = this.target;
    // A second unbind throws. target is cleared before the views are released, so a repeated call
    // fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_driving_license = null;

    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    rlAddDrivingLicenseView.setOnClickListener(null);
    rlAddDrivingLicenseView = null;
  }
}

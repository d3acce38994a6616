/*
 * Connects CertificateDriverLicenseActivity to its layout. The constructor looks up the preview
 * ImageView into the activity's field and wires the upload area and the save button to
 * uploadDriverLicense and save through debouncing click listeners. unbind removes the listeners
 * and clears the field once. The two clickable views are kept in fields only so that unbind can
 * reach them.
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

public class CertificateDriverLicenseActivity_ViewBinding implements Unbinder {
  private CertificateDriverLicenseActivity target;

  private View rlUploadDriverLicenseView;
  private View btnSaveView;

  @UiThread
  public CertificateDriverLicenseActivity_ViewBinding(CertificateDriverLicenseActivity target) {
    // Searches from the window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificateDriverLicenseActivity_ViewBinding(final CertificateDriverLicenseActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id or it is not an ImageView, so a layout change shows up at
    // bind time.
    target.iv_driver_license = Utils.findRequiredViewAsType(source, R.id.iv_driver_license, "field 'iv_driver_license'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_upload_driver_license, "method 'uploadDriverLicense'");
    rlUploadDriverLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadDriverLicense();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'save'");
    btnSaveView = view;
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
    CertificateDriverLicenseActivity target = this.target;
    // Repeated unbind throws here because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_driver_license = null;

    rlUploadDriverLicenseView.setOnClickListener(null);
    rlUploadDriverLicenseView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}

/*
 * Binds the views of a VehicleCertificationActivity layout to the activity's fields, wires five
 * clickable views to its handler methods, and undoes all of it in unbind. The constructor looks up
 * each view by id under a root view and casts it where a field needs a specific type. It keeps its
 * own references to the clicked views so that unbind can detach their listeners. Binding runs on
 * the UI thread once the layout exists, and unbind may run only once.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvidex.ne.new_project_demo.R;

import www.linwg.org.lib.LCardView;

public class VehicleCertificationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value means the bindings are already released.
   */
  private VehicleCertificationActivity target;

  /**
   * These five view references exist only so unbind can remove their click listeners. The
   * activity's own tv_del_driver_license field is cleared separately.
   */
  private View tvDelDriverLicenseView;

  private View tvAddDrivingLicenseView;

  private View rlAddDrivingLicenseView;

  private View rlAddDriverLicenseView;

  private View llParentView;

  @UiThread
  public VehicleCertificationActivity_ViewBinding(VehicleCertificationActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VehicleCertificationActivity_ViewBinding(final VehicleCertificationActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under source. The quoted text names the
    // field or method in that error.
    target.lcv_no_car = Utils.findRequiredViewAsType(source, R.id.lcv_no_car, "field 'lcv_no_car'", LCardView.class);
    target.lcv_car_list = Utils.findRequiredViewAsType(source, R.id.lcv_car_list, "field 'lcv_car_list'", LCardView.class);
    target.rv_car_list = Utils.findRequiredViewAsType(source, R.id.rv_car_list, "field 'rv_car_list'", RecyclerView.class);
    target.lcv_no_driver_card = Utils.findRequiredViewAsType(source, R.id.lcv_no_driver_card, "field 'lcv_no_driver_card'", LCardView.class);
    target.lcv_driver_card = Utils.findRequiredViewAsType(source, R.id.lcv_driver_card, "field 'lcv_driver_card'", LCardView.class);
    target.tv_driver_name = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tv_driver_name'", TextView.class);
    target.tv_next_certificate_time = Utils.findRequiredViewAsType(source, R.id.tv_next_certificate_time, "field 'tv_next_certificate_time'", TextView.class);
    target.rl_driver_view = Utils.findRequiredViewAsType(source, R.id.rl_driver_view, "field 'rl_driver_view'", RelativeLayout.class);
    // This view is both a field and a click target, so it is found once untyped, cast for the
    // field, and the same reference is kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_del_driver_license, "field 'tv_del_driver_license' and method 'delDriverLicense'");
    target.tv_del_driver_license = Utils.castView(view, R.id.tv_del_driver_license, "field 'tv_del_driver_license'", TextView.class);
    tvDelDriverLicenseView = view;
    // The debouncing listener drops a second click that arrives before its shared reset, so a
    // quick double tap calls delDriverLicense once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delDriverLicense();
      }
    });
    // tv_add_driving_license and rl_add_driving_license both call addDrivingLicense, so either
    // view starts the same action.
    view = Utils.findRequiredView(source, R.id.tv_add_driving_license, "method 'addDrivingLicense'");
    tvAddDrivingLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addDrivingLicense();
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
    view = Utils.findRequiredView(source, R.id.rl_add_driver_license, "method 'addDriverLicense'");
    rlAddDriverLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addDriverLicense();
      }
    });
    // A click anywhere on ll_parent calls checkDriver.
    view = Utils.findRequiredView(source, R.id.ll_parent, "method 'checkDriver'");
    llParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkDriver();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleCertificationActivity target = this.target;
    // Copying target to a local and nulling the field first makes a second unbind fail at once
    // instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lcv_no_car = null;
    target.lcv_car_list = null;
    target.rv_car_list = null;
    target.lcv_no_driver_card = null;
    target.lcv_driver_card = null;
    target.tv_driver_name = null;
    target.tv_next_certificate_time = null;
    target.rl_driver_view = null;
    target.tv_del_driver_license = null;

    // The anonymous listeners capture target, so they are detached here. Otherwise the views would
    // keep the activity reachable.
    tvDelDriverLicenseView.setOnClickListener(null);
    tvDelDriverLicenseView = null;
    tvAddDrivingLicenseView.setOnClickListener(null);
    tvAddDrivingLicenseView = null;
    rlAddDrivingLicenseView.setOnClickListener(null);
    rlAddDrivingLicenseView = null;
    rlAddDriverLicenseView.setOnClickListener(null);
    rlAddDriverLicenseView = null;
    llParentView.setOnClickListener(null);
    llParentView = null;
  }
}

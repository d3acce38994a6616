/*
 * Connects OpencodeActivity's view fields to the views in its layout and forwards taps on seven
 * views to its handler methods. The constructor finds each view by id under the source view and
 * casts it to the field's type. For each clickable view it installs a debouncing listener that
 * calls the matching method on the target, and both barcode views call barCode. unbind undoes this
 * once: it nulls the fields and detaches every listener, and a second call throws.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvidex.ne.new_project_demo.R;

public class OpencodeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null target marks bindings that are already released.
   */
  private OpencodeActivity target;

  /**
   * Held so that unbind can detach the listeners. tv_help and view_ad_join have no field on the
   * activity and are referenced only here.
   */
  private View ivBarCodeView;
  private View tvBarCodeView;
  private View ivQrCodeView;
  private View rlWholeView;
  private View rlWholeQrView;
  private View tvHelpView;
  private View viewAdJoinView;

  @UiThread
  public OpencodeActivity_ViewBinding(OpencodeActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpencodeActivity_ViewBinding(final OpencodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error. castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_bar_code, "field 'iv_bar_code' and method 'barCode'");
    target.iv_bar_code = Utils.castView(view, R.id.iv_bar_code, "field 'iv_bar_code'", ImageView.class);
    ivBarCodeView = view;
    // The debouncing listener ignores rapid repeat taps, so one burst of taps shows the overlay
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.barCode();
      }
    });
    // Routed to the same barCode method, so tapping the masked label also opens the overlay.
    view = Utils.findRequiredView(source, R.id.tv_bar_code, "field 'tv_bar_code' and method 'barCode'");
    target.tv_bar_code = Utils.castView(view, R.id.tv_bar_code, "field 'tv_bar_code'", TextView.class);
    tvBarCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.barCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qr_code, "field 'iv_qr_code' and method 'bigerQrCode'");
    target.iv_qr_code = Utils.castView(view, R.id.iv_qr_code, "field 'iv_qr_code'", ImageView.class);
    ivQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bigerQrCode();
      }
    });
    // Views that are only displayed are bound by type and get no listener.
    target.iv_big_bar_code = Utils.findRequiredViewAsType(source, R.id.iv_big_bar_code, "field 'iv_big_bar_code'", ImageView.class);
    // The overlay itself is clickable; a tap on it calls onBigCarCodeClick, which hides it.
    view = Utils.findRequiredView(source, R.id.rl_whole, "field 'rl_whole' and method 'onBigCarCodeClick'");
    target.rl_whole = Utils.castView(view, R.id.rl_whole, "field 'rl_whole'", RelativeLayout.class);
    rlWholeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBigCarCodeClick();
      }
    });
    target.tv_big_code = Utils.findRequiredViewAsType(source, R.id.tv_big_code, "field 'tv_big_code'", TextView.class);
    target.ll_big_code = Utils.findRequiredViewAsType(source, R.id.ll_big_code, "field 'll_big_code'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_whole_qr, "field 'rl_whole_qr' and method 'hideBigQrCode'");
    target.rl_whole_qr = Utils.castView(view, R.id.rl_whole_qr, "field 'rl_whole_qr'", RelativeLayout.class);
    rlWholeQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideBigQrCode();
      }
    });
    target.iv_big_qr_code = Utils.findRequiredViewAsType(source, R.id.iv_big_qr_code, "field 'iv_big_qr_code'", ImageView.class);
    // Binds a method only: the view is needed for its listener but is not assigned to any activity
    // field.
    view = Utils.findRequiredView(source, R.id.tv_help, "method 'help'");
    tvHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.help();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_ad_join, "method 'adJoin'");
    viewAdJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.adJoin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpencodeActivity target = this.target;
    // Guards against a second unbind, since target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first so the binding no longer holds the activity.
    this.target = null;

    // After this, any code in the activity that uses these fields sees null.
    target.iv_bar_code = null;
    target.tv_bar_code = null;
    target.iv_qr_code = null;
    target.iv_big_bar_code = null;
    target.rl_whole = null;
    target.tv_big_code = null;
    target.ll_big_code = null;
    target.rl_whole_qr = null;
    target.iv_big_qr_code = null;

    // Each listener captures target, so detaching it stops the view from calling back into the
    // activity.
    ivBarCodeView.setOnClickListener(null);
    ivBarCodeView = null;
    tvBarCodeView.setOnClickListener(null);
    tvBarCodeView = null;
    ivQrCodeView.setOnClickListener(null);
    ivQrCodeView = null;
    rlWholeView.setOnClickListener(null);
    rlWholeView = null;
    rlWholeQrView.setOnClickListener(null);
    rlWholeQrView = null;
    tvHelpView.setOnClickListener(null);
    tvHelpView = null;
    viewAdJoinView.setOnClickListener(null);
    viewAdJoinView = null;
  }
}

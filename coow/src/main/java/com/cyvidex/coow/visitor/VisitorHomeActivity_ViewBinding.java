/*
 * Wires VisitorHomeActivity's annotated fields and click handler to the views under a given root.
 * The constructor looks up each required view by id, casts it to the field's type and assigns it.
 * For the three clickable views it also installs a debounced listener that forwards to
 * onViewClicked. Those three views are kept so that unbind can detach their listeners before it
 * clears every field it set. unbind may run only once per binding.
 */
package com.cyvidex.coow.visitor;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvidex.mss.R;

public class VisitorHomeActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  private VisitorHomeActivity target;

  /**
   * Kept only so that unbind can remove the click listener installed on it, and the same holds for
   * the next two fields.
   */
  private View addVisitorView;

  private View moreRecordView;

  private View myVisitorView;

  @UiThread
  public VisitorHomeActivity_ViewBinding(final VisitorHomeActivity target, View source) {
    this.target = target;

    View view;
    target.recycle_list = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'recycle_list'", RecyclerView.class);
    // Each view is looked up once and used for both the field and the listener. The description
    // names both, so an error for a missing view says what needed it.
    view = Utils.findRequiredView(source, R.id.tv_addvisitor, "field 'tvAddVisitor' and method 'onViewClicked'");
    target.tvAddVisitor = Utils.castView(view, R.id.tv_addvisitor, "field 'tvAddVisitor'", Button.class);
    addVisitorView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not start the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_moreRecord, "field 'tvMoreRecord' and method 'onViewClicked'");
    target.tvMoreRecord = Utils.castView(view, R.id.tv_moreRecord, "field 'tvMoreRecord'", TextView.class);
    moreRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_myvisitor, "field 'btnMyvisitor' and method 'onViewClicked'");
    target.btnMyvisitor = Utils.castView(view, R.id.btn_myvisitor, "field 'btnMyvisitor'", Button.class);
    myVisitorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.ivNodata = Utils.findRequiredViewAsType(source, R.id.iv_nodata, "field 'ivNodata'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitorHomeActivity target = this.target;
    // A second call fails fast here instead of reaching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle_list = null;
    target.tvAddVisitor = null;
    target.tvMoreRecord = null;
    target.btnMyvisitor = null;
    target.srl = null;
    target.tvCount = null;
    target.tvNumber = null;
    target.ivNodata = null;

    // Detaching the listeners drops the anonymous listeners, which hold the activity through
    // target.
    addVisitorView.setOnClickListener(null);
    addVisitorView = null;
    moreRecordView.setOnClickListener(null);
    moreRecordView = null;
    myVisitorView.setOnClickListener(null);
    myVisitorView = null;
  }
}

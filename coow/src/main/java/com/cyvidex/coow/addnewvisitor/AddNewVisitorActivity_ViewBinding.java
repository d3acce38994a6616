/*
 * Wires AddNewVisitorActivity to its layout. It looks up each annotated view by id, casts it to
 * the field's type and stores it in the activity. Six of these views also get a click listener
 * that forwards to onViewClicked. The clickable views are kept in private fields so unbind can
 * detach their listeners after nulling the activity's fields. A missing view or a wrong type
 * throws during construction, naming the field and method in the error.
 */
package com.cyvidex.coow.addnewvisitor;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvidex.mss.R;

public class AddNewVisitorActivity_ViewBinding implements Unbinder {
  private AddNewVisitorActivity target;

  /**
   * These fields hold the clickable views so unbind can remove their listeners after the
   * activity's own fields are cleared.
   */
  private View addSxPersonView;

  private View reasonView;

  private View timeView;

  private View timeAreaView;

  private View personView;

  private View saveView;

  @UiThread
  public AddNewVisitorActivity_ViewBinding(AddNewVisitorActivity target, View source) {
    this.target = target;

    // The variable is reused for each clickable view: it is found, cast into the field, saved and
    // given its listener.
    View view;
    target.tvAddPerson = Utils.findRequiredViewAsType(source, R.id.tv_addperson, "field 'tvAddPerson'", TextView.class);
    target.tvTimeArea = Utils.findRequiredViewAsType(source, R.id.tv_timearea, "field 'tvTimeArea'", TextView.class);
    target.tvVisitorReason = Utils.findRequiredViewAsType(source, R.id.tv_visitor_reason, "field 'tvVisitorReason'", TextView.class);
    // For clickable views, the lookup and the cast are split. The error text then names both the
    // field and the onViewClicked binding.
    view = Utils.findRequiredView(source, R.id.tv_addsxperson, "field 'tvAddsxPerson' and method 'onViewClicked'");
    target.tvAddsxPerson = Utils.castView(view, R.id.tv_addsxperson, "field 'tvAddsxPerson'", TextView.class);
    addSxPersonView = view;
    // ButterKnife's debouncing listener ignores a repeat click that arrives in quick succession,
    // so a double tap does not open two screens or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSelectTime = Utils.findRequiredViewAsType(source, R.id.tv_selecttime, "field 'tvSelectTime'", TextView.class);
    target.recycle_list = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'recycle_list'", RecyclerView.class);
    // viewCover is a plain View, so no cast is needed.
    target.viewCover = Utils.findRequiredView(source, R.id.view_cover, "field 'viewCover'");
    view = Utils.findRequiredView(source, R.id.layout_reason, "field 'layoutReason' and method 'onViewClicked'");
    target.layoutReason = Utils.castView(view, R.id.layout_reason, "field 'layoutReason'", RelativeLayout.class);
    reasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_time, "field 'layoutTime' and method 'onViewClicked'");
    target.layoutTime = Utils.castView(view, R.id.layout_time, "field 'layoutTime'", RelativeLayout.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_timearea, "field 'layoutTimeArea' and method 'onViewClicked'");
    target.layoutTimeArea = Utils.castView(view, R.id.layout_timearea, "field 'layoutTimeArea'", RelativeLayout.class);
    timeAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_person, "field 'layoutPerson' and method 'onViewClicked'");
    target.layoutPerson = Utils.castView(view, R.id.layout_person, "field 'layoutPerson'", RelativeLayout.class);
    personView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddNewVisitorActivity target = this.target;
    // A second unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddPerson = null;
    target.tvTimeArea = null;
    target.tvVisitorReason = null;
    target.tvAddsxPerson = null;
    target.tvSelectTime = null;
    target.recycle_list = null;
    target.viewCover = null;
    target.layoutReason = null;
    target.layoutTime = null;
    target.layoutTimeArea = null;
    target.layoutPerson = null;
    target.btnSave = null;

    // Listeners are removed through the saved views, since the activity's fields were already
    // nulled above.
    addSxPersonView.setOnClickListener(null);
    addSxPersonView = null;
    reasonView.setOnClickListener(null);
    reasonView = null;
    timeView.setOnClickListener(null);
    timeView = null;
    timeAreaView.setOnClickListener(null);
    timeAreaView = null;
    personView.setOnClickListener(null);
    personView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}

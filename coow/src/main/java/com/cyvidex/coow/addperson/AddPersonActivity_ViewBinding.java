/*
 * Fills AddPersonActivity's view fields from a root view and clears them again. The constructor
 * looks up each ID under source and assigns the view straight to the matching package-visible
 * field; ButterKnife's lookup throws when a required view is missing or has the wrong type. unbind
 * nulls the same fields and forgets the target, so it may be called only once per binding.
 */
package com.cyvidex.coow.addperson;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvidex.coow.widgets.KeyBoardEditText;
import com.cyvidex.mss.R;

public class AddPersonActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is set to null by unbind, which is how a second unbind is detected.
   */
  private AddPersonActivity target;

  @UiThread
  public AddPersonActivity_ViewBinding(AddPersonActivity target, View source) {
    this.target = target;

    target.etCarNumber = Utils.findRequiredViewAsType(source, R.id.et_car_number, "field 'etCarNumber'", KeyBoardEditText.class);
    target.tvProvinceName = Utils.findRequiredViewAsType(source, R.id.tv_province_name, "field 'tvProvinceName'", KeyBoardEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    target.rbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    target.rbWoman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
    target.tvSavePerson = Utils.findRequiredViewAsType(source, R.id.tv_savePerson, "field 'tvSavePerson'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tv_cardType, "field 'tvCardType'", TextView.class);
    target.etCardNumber = Utils.findRequiredViewAsType(source, R.id.et_cardNumber, "field 'etCardNumber'", EditText.class);
    target.btnChooseperson = Utils.findRequiredViewAsType(source, R.id.btn_chooseperson, "field 'btnChooseperson'", Button.class);
    // viewCover is a plain View field, so it is looked up without a type cast.
    target.viewCover = Utils.findRequiredView(source, R.id.view_cover, "field 'viewCover'");
    target.layoutCard = Utils.findRequiredViewAsType(source, R.id.layout_card, "field 'layoutCard'", RelativeLayout.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", LinearLayout.class);
    target.layoutMain2 = Utils.findRequiredViewAsType(source, R.id.layout_main2, "field 'layoutMain2'", LinearLayout.class);
    target.btnCloseKeyboard = Utils.findRequiredViewAsType(source, R.id.btn_close_keyboard, "field 'btnCloseKeyboard'", Button.class);
    target.btnCloseKeyboard2 = Utils.findRequiredViewAsType(source, R.id.btn_close_keyboard2, "field 'btnCloseKeyboard2'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and cleared before the fields are nulled, so a second call sees null and
    // throws instead of clearing twice.
    AddPersonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view reference is dropped so the activity no longer holds the views, and any later use
    // of these fields sees null.
    target.etCarNumber = null;
    target.tvProvinceName = null;
    target.etPhone = null;
    target.rgSex = null;
    target.rbMan = null;
    target.rbWoman = null;
    target.tvSavePerson = null;
    target.etName = null;
    target.tvCardType = null;
    target.etCardNumber = null;
    target.btnChooseperson = null;
    target.viewCover = null;
    target.layoutCard = null;
    target.layoutMain = null;
    target.layoutMain2 = null;
    target.btnCloseKeyboard = null;
    target.btnCloseKeyboard2 = null;
  }
}

/*
 * Form screen for entering or editing a visitor's name, phone, sex, ID type and number, and car
 * plate, which returns the result to its caller as a VisitorBean. initView reads the "type" extra
 * and, for type 9, fills the fields from the visitor passed in. initData wires the listeners: a
 * custom keyboard each for the plate province and the plate body, a phone watcher that groups
 * digits, an ID-type popup, and the save button. Save checks the fields, strips the phone spaces,
 * joins province and plate, and hands the bean back under "bean" with result code 101 before
 * finishing. cardTypeIndex and visitorId carry state from the prefill and the popup into save.
 */
package com.cyvidex.coow.addperson;

import android.content.Intent;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.cyvidex.coow.addnewvisitor.VisitorBean;
import com.cyvidex.coow.base.BaseTitleActivity;
import com.cyvidex.coow.constant.Constants;
import com.cyvidex.coow.utils.PopupUtil;
import com.cyvidex.coow.widgets.KeyBoardEditText;
import com.cyvidex.mss.R;

public class AddPersonActivity extends BaseTitleActivity<AddPersonPresenter> implements AddPersonView {


    /**
     * ButterKnife view fields, assigned by AddPersonActivity_ViewBinding from the IDs given here
     * and set back to null by its unbind, which is why they are not private.
     */
    @BindView(R.id.et_car_number)
    KeyBoardEditText etCarNumber;
    @BindView(R.id.tv_province_name)
    KeyBoardEditText tvProvinceName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_woman)
    RadioButton rbWoman;
    @BindView(R.id.tv_savePerson)
    TextView tvSavePerson;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_cardType)
    TextView tvCardType;
    @BindView(R.id.et_cardNumber)
    EditText etCardNumber;
    @BindView(R.id.btn_chooseperson)
    Button btnChooseperson;
    @BindView(R.id.view_cover)
    View viewCover;
    @BindView(R.id.layout_card)
    RelativeLayout layoutCard;
    @BindView(R.id.layout_main)
    LinearLayout layoutMain;
    @BindView(R.id.layout_main2)
    LinearLayout layoutMain2;
    @BindView(R.id.btn_close_keyboard)
    Button btnCloseKeyboard;
    @BindView(R.id.btn_close_keyboard2)
    Button btnCloseKeyboard2;


    /**
     * Created in initData with onCardTypeSelectedListener as its click handler; its dismiss
     * listener hides viewCover again.
     */
    private PopupUtil cardTypePopup;
    /**
     * Built fresh on each successful save and sent back in the result intent.
     */
    private VisitorBean visitorBean;


    /**
     * Phone text as last recorded by the watcher. It starts empty, so the first change with
     * digits is regrouped like any other.
     */
    private String lastPhone = "";

    /**
     * Launch mode from the "type" extra: 9 fills the form from a visitor, 1 marks the saved
     * visitor as entourage, and save acts only for 0, 1 or 9.
     */
    private int type = 0;
    /**
     * Id of the visitor being edited, copied into the saved bean; -1 means none was passed, so no
     * id is set.
     */
    private int visitorId = -1;
    /**
     * Index in CARDTYPE of the ID type the label shows: the one confirmed in the popup, or the
     * edited visitor's. It starts at the first type.
     */
    private int cardTypeIndex = 0;

    @Override
    protected void initView() {
        type = getIntent().getIntExtra("type", 0);
        // type 9: fill the form from the visitor passed in "bean"
        if (type == 9) {
            // The "bean" extra is read here without a null check, so callers using type 9 must
            // supply it.
            VisitorBean visitorBean1 = (VisitorBean) getIntent().getSerializableExtra("bean");
            etName.setText(visitorBean1.getName());
            // Groups the stored digits the way the phone watcher does: 11 digits "13812345678"
            // become "138 1234 5678", 8 to 10 digits such as "13812345" become "138 1234 5", 4 to
            // 7 such as "1381" become "138 1", and 3 or fewer are shown as stored.
            if (visitorBean1.getTel() == null || visitorBean1.getTel().equals("")) {
                etPhone.setText("");
            } else if (visitorBean1.getTel().length() == 11) {
                String phoneEt_ = visitorBean1.getTel().substring(0, 3) + " " + visitorBean1.getTel().substring(3, 7) + " " + visitorBean1.getTel().substring(7, 11);
                etPhone.setText(phoneEt_);
            } else if (visitorBean1.getTel().length() < 11 && visitorBean1.getTel().length() > 7) {
                String phoneEt_ = visitorBean1.getTel().substring(0, 3) + " " + visitorBean1.getTel().substring(3, 7) + " " + visitorBean1.getTel().substring(7, visitorBean1.getTel().length());
                etPhone.setText(phoneEt_);

            } else if (visitorBean1.getTel().length() <= 7 && visitorBean1.getTel().length() > 3) {
                String phoneEt_ = visitorBean1.getTel().substring(0, 3) + " " + visitorBean1.getTel().substring(3, visitorBean1.getTel().length());
                etPhone.setText(phoneEt_);
            } else {
                etPhone.setText(visitorBean1.getTel());
            }
            etCardNumber.setText(visitorBean1.getIdCard());
            LogUtils.d("request", visitorBean1.getCarNum());
            // A plate longer than two characters is split into its first character for the
            // province field and the rest for the number field, matching how save joins them;
            // shorter or empty plates leave both fields untouched.
            if (visitorBean1.getCarNum() != null && !visitorBean1.getCarNum().equals("") && visitorBean1.getCarNum().length() > 2) {
                etCarNumber.setText(visitorBean1.getCarNum().substring(1, visitorBean1.getCarNum().length()));
                tvProvinceName.setText(visitorBean1.getCarNum().substring(0, 1));
            }

            // Kept so that save returns the same id for an edited visitor.
            visitorId = visitorBean1.getId();

            // The visitor's ID type; a code not in CARDTYPECODE leaves the first type.
            for (int i = 0; i < Constants.INSTANCE.getCARDTYPECODE().length; i++) {
                if (("" + Constants.INSTANCE.getCARDTYPECODE()[i]).equals(visitorBean1.getIdType())) {
                    cardTypeIndex = i;
                    tvCardType.setText(Constants.INSTANCE.getCARDTYPE()[i]);
                }
            }

            // Sex code "0" checks the man button and any other value checks the woman button, the
            // same codes save writes.
            if (visitorBean1.getSex().equals("0")) {
                rbMan.setChecked(true);
                rbWoman.setChecked(false);
            } else {
                rbMan.setChecked(false);
                rbWoman.setChecked(true);
            }
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Man is the default selection.
        rbMan.setChecked(true);

        cardTypePopup = new PopupUtil(this, onCardTypeSelectedListener);
        // The cover shown when the popup opens is hidden again when the popup is dismissed.
        cardTypePopup.setOnDismissListener(() -> viewCover.setVisibility(View.GONE));

        KeyboardView keyboardView = findViewById(R.id.view_keyboard);
        KeyboardView keyboardView2 = findViewById(R.id.view_keyboard2);

        // Province and plate fields each drive their own keyboard view inside their own layout;
        // showing either keyboard hides the other, so only one is open at a time.
        tvProvinceName.setKeyboardType(layoutMain, keyboardView, true);
        tvProvinceName.setOnKeyBoardStateChangeListener(new KeyBoardEditText.OnKeyboardStateChangeListener() {
            @Override
            public void show() {
                etCarNumber.hide();
            }

            @Override
            public void hide() {

            }
        });
        etCarNumber.setKeyboardType(layoutMain2, keyboardView2, false);
        etCarNumber.setOnKeyBoardStateChangeListener(new KeyBoardEditText.OnKeyboardStateChangeListener() {
            @Override
            public void hide() {
                // The plate field's background shows whether its keyboard is open.
                etCarNumber.setBackground(getResources().getDrawable(R.drawable.bg_captcha_input));
            }

            @Override
            public void show() {
                etCarNumber.setBackground(getResources().getDrawable(R.drawable.bg_car_input));
                tvProvinceName.hide();
            }
        });
        btnCloseKeyboard.setOnClickListener(v -> {
            tvProvinceName.hide();
        });
        btnCloseKeyboard2.setOnClickListener(v -> {
            etCarNumber.hide();
        });
        // groups the typed phone number as "xxx xxxx xxxx"
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Digits are compared with spaces removed against lastPhone, so the setText calls
                // below, which run this method again, find the digits unchanged and fall into the
                // else branch instead of regrouping forever.
                String textAfter = s.toString();
                StringBuffer stringBuffer = new StringBuffer(textAfter.replace(" ", ""));
                LogUtils.d("textafter", stringBuffer.toString() + "==" + etPhone.getText().toString().replace(" ", ""));

                if (!stringBuffer.toString().equals(lastPhone.replace(" ", ""))) {
                    // Eight or more digits get spaces after the third and seventh digit:
                    // "13812345678" becomes "138 12345678" and then "138 1234 5678", since index 8
                    // counts the first space.
                    if (stringBuffer.length() >= 8) {
                        stringBuffer.insert(3, " ");
                        LogUtils.d("textafter", stringBuffer.toString() + "=" + stringBuffer.length());
                        stringBuffer.insert(8, " ");
                        lastPhone = stringBuffer.toString();
                        // Rewrites the field and moves the cursor to the end only when the grouped
                        // text differs from what is shown.
                        if (!stringBuffer.toString().equals(etPhone.getText().toString())) {
                            etPhone.setText(stringBuffer.toString());
                            etPhone.setSelection(etPhone.getText().length());
                        }
                    } else if (stringBuffer.length() >= 4) {
                        stringBuffer.insert(3, " ");
                        lastPhone = stringBuffer.toString();
                        LogUtils.d("textAfterChange", stringBuffer.toString() + "=" + etPhone.getText().toString());
                        etPhone.setText(stringBuffer.toString());
                        etPhone.setSelection(etPhone.getText().length());
                    }
                } else {
                    // Same digits as before, as in the call made by setText: record them and
                    // change nothing.
                    lastPhone = stringBuffer.toString();
                }
            }
        });

        tvSavePerson.setOnClickListener(v -> {
            // Any other type value makes the save button do nothing.
            if (type == 0 || type == 1 || type == 9) {
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    showToast("请输入来访人员姓名");
                } else if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    showToast("请输入手机号码");
                } else if (etPhone.getText().toString().length() < 13) {
                    showTip("请输入正确位数的手机号码");
                } else if (!etPhone.getText().toString().substring(0, 1).equals("1")) {
                    showTip("手机号码首位需要为1");
                } else if (etCarNumber.getText().toString().length() == 0 || etCarNumber.getText().toString().length() == 6 || etCarNumber.getText().toString().length() == 7) {
                    visitorBean = new VisitorBean();
                    visitorBean.setName(etName.getText().toString());
                    // Spaces added by the watcher are removed before storing.
                    visitorBean.setTel(etPhone.getText().toString().replace(" ", ""));
                    visitorBean.setSex(rbMan.isChecked() ? "0" : "1");
                    // The code is picked by the confirmed type's index, so CARDTYPECODE must line
                    // up with CARDTYPE.
                    visitorBean.setIdType("" + Constants.INSTANCE.getCARDTYPECODE()[cardTypeIndex]);
                    visitorBean.setIsEntourage(type == 1 ? "1" : "0");
                    visitorBean.setIdCard(etCardNumber.getText().toString());
                    // An empty plate body stores an empty plate, whatever province is shown.
                    if (etCarNumber.getText().toString().length() == 0) {
                        visitorBean.setCarNum("");
                    } else {
                        visitorBean.setCarNum(tvProvinceName.getText().toString() + etCarNumber.getText().toString());
                    }

                    if (visitorId != -1) {
                        visitorBean.setId(visitorId);
                    }
                    Intent intent = new Intent();
                    intent.putExtra("bean", visitorBean);
                    // The caller receives result code 101 with the bean under "bean".
                    setResult(101, intent);
                    finish();
                } else {
                    showTip("请输入正确位数的车牌号码");
                }
            }
        });
        // Both branches rebuild the list from CARDTYPE and show the popup at the bottom of
        // layout_popup; the null branch only creates the popup first, after the cover is shown.
        layoutCard.setOnClickListener(v -> {
            viewCover.setVisibility(View.VISIBLE);

            if (cardTypePopup == null) {
                cardTypePopup = new PopupUtil(this, onCardTypeSelectedListener);
                cardTypePopup.changeTypeList(Constants.INSTANCE.getCARDTYPE(), "请选择证件类型");
                cardTypePopup.showAtLocation((View) findViewById(R.id.layout_popup), Gravity.BOTTOM, 0, 0);
            } else {
                cardTypePopup.changeTypeList(Constants.INSTANCE.getCARDTYPE(), "请选择证件类型");
                cardTypePopup.showAtLocation((View) findViewById(R.id.layout_popup), Gravity.BOTTOM, 0, 0);
            }
        });
    }

    @Override
    protected AddPersonPresenter createPresenter() {
        return new AddPersonPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_person;
    }

    @Override
    protected String getTitleText() {
        return "添加人员";
    }

    /**
     * Only a click on tv_config confirms: it copies the popup's chosen text and index into the
     * label and cardTypeIndex, then dismisses, which hides the cover; other clicks are ignored.
     */
    private View.OnClickListener onCardTypeSelectedListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_config) {
                LogUtils.d("wheel", cardTypePopup.getMsg());
                tvCardType.setText(cardTypePopup.getMsg());
                cardTypeIndex = cardTypePopup.getIndex();
                cardTypePopup.dismiss();
            }
        }
    };

    /**
     * Returns false without calling the superclass, so the activity's default key-down handling is
     * skipped for every key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

}

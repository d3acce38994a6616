/*
 * An EditText for licence-plate entry that keeps the system soft keyboard hidden and instead
 * drives a KeyboardView held in a host ViewGroup, both passed in through setKeyboardType. It has
 * two modes: the province keyboard, where one key press replaces the whole text with a single
 * Chinese character and then hides the keyboard, and the car-number keyboard, where keys insert
 * digits or capital letters at the cursor and delete removes the character before it. A touch
 * release shows the keyboard, and hide() or the back key hides it. Each show or hide is reported
 * to an optional OnKeyboardStateChangeListener. setKeyboardType must run before any touch, back
 * key, hide() or isShowing(), since those use viewGroup and keyboardView without a null check.
 */
package com.cyvidex.coow.widgets;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import com.cyvidex.coow.utils.MyCustomUtils;
import com.cyvidex.mss.R;

import java.util.ArrayList;
import java.util.List;

public class KeyBoardEditText extends AppCompatEditText implements KeyboardView.OnKeyboardActionListener {
    /**
     * Both layouts are built once in initEditView. Which one is on screen follows
     * isKeyboardProvince.
     */
    private Keyboard keyboardProvince, keyboardCarNum;
    private boolean changeLetter = false;
    private boolean isCapital = false;//大小写切换

    /**
     * Key codes that get no preview balloon when pressed. They are copied into noLists so
     * canShowPreview can use contains().
     */
    private int[] arrays = {-1, -2, -3, -4, -5, -6, 32};
    /**
     * Optional. When set, hideSystemSoftInput hides the IME through MyCustomUtils instead of
     * calling InputMethodManager directly.
     */
    private Activity activity;
    private List<Integer> noLists = new ArrayList<>();

    public KeyBoardEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initEditView();
    }

    public KeyBoardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initEditView();
    }

    public KeyBoardEditText(Context context) {
        super(context);
        initEditView();
    }

    /**
     * Container around keyboardView. It is shown and hidden together with the keyboard, and
     * isShowing needs both to be VISIBLE.
     */
    private ViewGroup viewGroup;//布局
    private KeyboardView keyboardView;//键盘
    /**
     * Selects the mode for onKey and onTouchEvent. It is set by setKeyboardType and reapplied on
     * each touch release.
     */
    private boolean isKeyboardProvince = true;


    private void initEditView() {
        keyboardProvince = new Keyboard(getContext(), R.xml.keyboard_province2);
        keyboardCarNum = new Keyboard(getContext(), R.xml.keyboard_car_num);
        for (int i = 0; i < arrays.length; i++) {
            noLists.add(arrays[i]);
        }
    }


    public void hide() {
        keyboardView.setVisibility(View.GONE);
        viewGroup.setVisibility(GONE);
        if (listener != null) {
            listener.hide();
        }
    }


    /**
     * Called from onPress, before the key is handled. The list is checked in both modes, so code
     * 32 loses its preview even on the car-number keyboard, where it types "C".
     */
    private void canShowPreview(int keyCode) {
        if (noLists.contains(keyCode)) {
            keyboardView.setPreviewEnabled(false);
        } else {
            keyboardView.setPreviewEnabled(true);
        }

    }


    //车辆键盘
    private void changeKeyBoard(boolean isProvinceKeyBoard) {
        changeLetter = isProvinceKeyBoard;
        isKeyboardProvince = isProvinceKeyBoard;
        if (isProvinceKeyBoard) {
            keyboardView.setKeyboard(keyboardProvince);
        } else {
            keyboardView.setKeyboard(keyboardCarNum);
        }
    }

    private void hideSystemSoftInput() {
        if (activity != null) {
            MyCustomUtils.hideSoftInputMethod(activity, this);
        } else {
            // Fallback when no activity was given: hides the IME for this view's window token.
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Hiding on attach and on detach keeps the system keyboard from staying up while this view
        // is the focused input.
        hideSystemSoftInput();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        hideSystemSoftInput();
    }

    /**
     * 使用自定义键盘,屏蔽弹出系统键盘(即只有光标呈闪状态)
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // In province mode the default touch handling is skipped, so a tap does not move the
        // cursor or selection. That is not needed there, because the whole text is replaced
        // anyway.
        if (!isKeyboardProvince) {
            super.onTouchEvent(event);
        }
        // Runs on every touch event, so the system IME is dismissed again if focus made it appear.
        hideSystemSoftInput();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Resets the keyboard on the view and re-registers this class as its listener. This
            // matters when the same KeyboardView is shared with other inputs that may have swapped
            // it.
            changeKeyBoard(isKeyboardProvince);
            keyboardView.setOnKeyboardActionListener(this);
            // 输入框使用自定义的键盘(EditTex默认的是单击弹出系统键盘,不是单击弹出输入框所使用的键盘)
            if (keyboardView.getVisibility() != View.VISIBLE) {
                keyboardView.setVisibility(View.VISIBLE);
                viewGroup.setVisibility(View.VISIBLE);
                if (listener != null) {
                    listener.show();
                }
            }
        }
        // The event is always consumed, so the parent view never sees touches on this field.
        return true;
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        Editable editable = getText();
        String value = "";
        // Province mode: each code maps to one character. Codes with no entry, including delete,
        // leave value empty, so the field is cleared. Example: code 113 gives "京", so any old text
        // such as "粤B" becomes "京" and the keyboard closes.
        if (isKeyboardProvince) {
            switch (primaryCode) {
                case Keyboard.KEYCODE_DELETE://  delete
                    break;
                case 113:
                    value = "京";
                    break;
                case 119:
                    value = "沪";
                    break;
                case 101:
                    value = "浙";
                    break;
                case 114:
                    value = "苏";
                    break;
                case 116:
                    value = "粤";
                    break;
                case 121:
                    value = "鲁";
                    break;
                case 117:
                    value = "晋";
                    break;
                case 105:
                    value = "冀";
                    break;
                case 97:
                    value = "豫";
                    break;
                case 115:
                    value = "川";
                    break;
                case 100:
                    value = "渝";
                    break;
                case 102:
                    value = "辽";
                    break;
                case 103:
                    value = "吉";
                    break;
                case 104:
                    value = "黑";
                    break;
                case 106:
                    value = "皖";
                    break;
                case 107:
                    value = "鄂";
                    break;
                case 108:
                    break;
                case 122:
                    break;
                case 120:
                    value = "赣";
                    break;
                case 999:
                    break;
                case 99:
                    value = "湘";
                    break;
                case 118:
                    break;
                case 98:
                    break;
                case 110:
                    break;
                case 109:
                    break;
                case 32:
                    break;
                case 131:
                    value = "闽";
                    break;
                case 132:
                    value = "陕";
                    break;
                case 133:
                    value = "甘";
                    break;
                case 134:
                    value = "宁";
                    break;
                case 135:
                    value = "蒙";
                    break;
                case 136:
                    value = "津";
                    break;
                case 137:
                    value = "贵";
                    break;
                case 138:
                    value = "云";
                    break;
                case 139:
                    value = "桂";
                    break;
                case 140:
                    value = "琼";
                    break;
                case 141:
                    value = "青";
                    break;
                case 142:
                    value = "新";
                    break;
                case 143:
                    value = "藏";
                    break;
                default:
                    break;
            }
            if (editable != null) {
                editable.clear();
                editable.insert(0, value);
            }
            // Province entry is a single key, so the keyboard closes after every press, even one
            // that only cleared the field.
            hide();
        } else {
            // Car-number mode works at the cursor. Codes 1 to 9 give those digits, 10 gives "0",
            // and 11 to 36 give the capital letters in keyboard row order. For example, with text
            // "AB" and the cursor at 1, code 12 gives "AWB".
            int index = getSelectionStart(); //获取当前光标的位置
            switch (primaryCode) {
                case Keyboard.KEYCODE_DELETE://删除
                    // Delete removes only the character just before the cursor. With the cursor at
                    // 0 nothing changes. The return skips the insert below.
                    if (editable != null && editable.length() > 0) {
                        if (index > 0) {
                            editable.delete(index - 1, index);
                        }
                    }
                    return;
                case 1:
                    value = "1";
                    break;
                case 2:
                    value = "2";
                    break;
                case 3:
                    value = "3";
                    break;
                case 4:
                    value = "4";
                    break;
                case 5:
                    value = "5";
                    break;
                case 6:
                    value = "6";
                    break;
                case 7:
                    value = "7";
                    break;
                case 8:
                    value = "8";
                    break;
                case 9:
                    value = "9";
                    break;
                case 10:
                    value = "0";
                    break;
                case 11:
                    value = "Q";
                    break;
                case 12:
                    value = "W";
                    break;
                case 13:
                    value = "E";
                    break;
                case 14:
                    value = "R";
                    break;
                case 15:
                    value = "T";
                    break;
                case 16:
                    value = "Y";
                    break;
                case 17:
                    value = "U";
                    break;
                case 18:
                    value = "I";
                    break;
                case 19:
                    value = "O";
                    break;
                case 20:
                    value = "P";
                    break;
                case 21:
                    value = "A";
                    break;
                case 22:
                    value = "S";
                    break;
                case 23:
                    value = "D";
                    break;
                case 24:
                    value = "F";
                    break;
                case 25:
                    value = "G";
                    break;
                case 26:
                    value = "H";
                    break;
                case 27:
                    value = "J";
                    break;
                case 28:
                    value = "K";
                    break;
                case 29:
                    value = "L";
                    break;
                case 30:
                    value = "Z";
                    break;
                case 31:
                    value = "X";
                    break;
                case 32:
                    value = "C";
                    break;
                case 33:
                    value = "V";
                    break;
                case 34:
                    value = "B";
                    break;
                case 35:
                    value = "N";
                    break;
                case 36:
                    value = "M";
                    break;
            }
            if (editable != null) {
                // Codes with no entry insert the empty string, so the text is unchanged.
                editable.insert(index, value);
            }

        }

    }


    /**
     * Replaces the entire text programmatically. It does not change the keyboard mode or
     * visibility.
     */
    public void setCurrentText(String text) {
        Editable editable = getText();
        if (editable != null) {
            editable.clear();
            editable.insert(0, text);
        }
    }

    @Override
    public void onPress(int primaryCode) {
        canShowPreview(primaryCode);
    }


    @Override
    public void onRelease(int primaryCode) {

    }


    @Override
    public void onText(CharSequence text) {

    }

    @Override
    public void swipeLeft() {

    }

    @Override
    public void swipeRight() {

    }

    @Override
    public void swipeDown() {

    }

    @Override
    public void swipeUp() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed only while the keyboard or its container is not GONE, so a visible
            // or INVISIBLE keyboard is closed first. Otherwise back goes on to normal handling,
            // for example closing the screen.
            if (viewGroup.getVisibility() != GONE || keyboardView.getVisibility() != GONE) {
                viewGroup.setVisibility(GONE);
                keyboardView.setVisibility(View.GONE);
                if (listener != null) {
                    listener.hide();
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private OnKeyboardStateChangeListener listener;


    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Binds the host's keyboard views and picks the layout. It also turns previews back on and
     * makes this the key listener, which prepares the view for onTouchEvent, onKey and hide.
     */
    public void setKeyboardType(ViewGroup viewGroup, KeyboardView keyboardView, boolean isKeyboardProvince) {
        this.viewGroup = viewGroup;
        this.keyboardView = keyboardView;
        this.isKeyboardProvince = isKeyboardProvince;
        if (isKeyboardProvince) {
            this.keyboardView.setKeyboard(keyboardProvince);
            this.changeLetter = false;
        } else {
            this.keyboardView.setKeyboard(keyboardCarNum);
            this.changeLetter = true;
        }
        this.keyboardView.setPreviewEnabled(true);
        this.keyboardView.setOnKeyboardActionListener(this);
    }

    public void setOnKeyBoardStateChangeListener(OnKeyboardStateChangeListener listener) {
        this.listener = listener;
    }

    public interface OnKeyboardStateChangeListener {
        public void show();

        public void hide();

    }

    public boolean isShowing() {
        // True only when both the keyboard and its container are VISIBLE. The back-key check, by
        // contrast, treats anything not GONE as open.
        return keyboardView.getVisibility() == VISIBLE && viewGroup.getVisibility() == VISIBLE;
    }


}

// Stand-in for the parkingwang plate keyboard (not served): a key pad that pops up at the bottom of the screen when its InputView is tapped.
package com.parkingwang.keyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.parkingwang.keyboard.engine.KeyboardEngine;
import com.parkingwang.keyboard.view.InputView;

import java.util.List;

public class PopupKeyboard {

    private static final int KEYS_PER_ROW = 8;

    private final Context context;
    private final KeyboardEngine engine = new KeyboardEngine();
    private KeyboardInputController controller;
    private InputView inputView;
    private Activity activity;
    private PopupWindow window;
    private LinearLayout keyPad;

    public PopupKeyboard(Context context) {
        this.context = context;
    }

    public void attach(final InputView inputView, Activity activity) {
        this.inputView = inputView;
        this.activity = activity;
        controller = new KeyboardInputController(inputView);
        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                controller.numberChanged();
                if (window != null && window.isShowing()) {
                    fillKeys();
                }
            }
        });
        inputView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show();
            }
        });
    }

    public KeyboardEngine getKeyboardEngine() {
        return engine;
    }

    public KeyboardInputController getController() {
        return controller;
    }

    private void show() {
        if (window == null) {
            keyPad = new LinearLayout(context);
            keyPad.setOrientation(LinearLayout.VERTICAL);
            keyPad.setBackgroundColor(0xFFD1D5DB);
            window = new PopupWindow(keyPad, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(0xFFD1D5DB));
            window.setOutsideTouchable(true);
        }
        fillKeys();
        if (!window.isShowing()) {
            window.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * The keys are a plain grid of Buttons, eight per row, rebuilt after every change to the text;
     * the library draws its own keyboard view instead.
     */
    private void fillKeys() {
        keyPad.removeAllViews();
        List<String> keys = engine.keysFor(inputView.getNumber(), controller.maxLength());
        LinearLayout row = null;
        for (int i = 0; i < keys.size(); i++) {
            if (i % KEYS_PER_ROW == 0) {
                row = new LinearLayout(context);
                keyPad.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            final String key = keys.get(i);
            Button button = new Button(context);
            button.setText(key);
            button.setAllCaps(false);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    press(key);
                }
            });
            row.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, key.length() > 1 ? 2 : 1));
        }
    }

    private void press(String key) {
        String number = inputView.getNumber();
        if (KeyboardEngine.DELETE.equals(key)) {
            if (number.length() > 0) {
                inputView.setText(number.substring(0, number.length() - 1));
            }
        } else if (KeyboardEngine.OK.equals(key)) {
            window.dismiss();
        } else if (number.length() < controller.maxLength()) {
            inputView.setText(number + key);
        }
    }
}

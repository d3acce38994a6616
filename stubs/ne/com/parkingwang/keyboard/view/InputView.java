// Stand-in for the parkingwang plate keyboard (not served): the field that shows the plate number being typed.
package com.parkingwang.keyboard.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/** Its text is the number; the keyboard writes into it, and text set from outside counts as typed. */
public class InputView extends TextView {

    public InputView(Context context) {
        this(context, null);
    }

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        setLetterSpacing(0.3f);
        setTextColor(0xFF333333);
        setHint("请输入车牌号");
        setMinHeight((int) (48 * density));
        GradientDrawable ground = new GradientDrawable();
        ground.setColor(0xFFFFFFFF);
        ground.setStroke((int) Math.max(1, density), 0xFF2196F3);
        ground.setCornerRadius(4 * density);
        setBackground(ground);
        setClickable(true);
    }

    public String getNumber() {
        return getText().toString();
    }
}

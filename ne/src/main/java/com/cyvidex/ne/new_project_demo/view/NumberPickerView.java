/*
 * A quantity stepper widget: it inflates a layout holding minus, value and plus text views, keeps
 * an integer count that starts at 1, changes it when either button is clicked, writes it into the
 * middle view and reports the new value to an optional listener.
 */
package com.cyvidex.ne.new_project_demo.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvidex.ne.new_project_demo.R;

/**
 * 数量选择控件
 */
public class NumberPickerView extends LinearLayout implements View.OnClickListener{
    public NumberPickerView(Context context) {
        super(context);
        init(context);
    }

    public NumberPickerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NumberPickerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The minus button never takes this below 1. init never writes it into tv_number, so until the
     * first click the text shown comes from the layout.
     */
    private int num = 1;
    //减
    private TextView tv_less;
    //加
    private TextView tv_add;
    //数量显示
    private TextView tv_number;

    /**
     * Each constructor calls this. Inflating with this as root attaches the layout's children to
     * this LinearLayout, which is why findViewById on this finds them.
     */
    private void init(Context context) {
        View.inflate(context, R.layout.view_number_picker, this);

        tv_less = findViewById(R.id.tv_less);
        tv_less.setOnClickListener(this);

        tv_number = findViewById(R.id.tv_number);

        tv_add = findViewById(R.id.tv_add);
        tv_add.setOnClickListener(this);
    }

    private OnNumChangedListener onNumChangedListener;
    //设置数量更改事件
    public void setOnNumChangedListener(OnNumChangedListener onNumChangedListener) {
        this.onNumChangedListener = onNumChangedListener;
    }

    @Override
    public void onClick(View view) {

        // Example: with num at 1, minus takes the else branch, so num stays 1 and the text is "1".
        switch (view.getId()) {
            case R.id.tv_add:
                num = num + 1;
                tv_number.setText(num + "");
                break;
            case R.id.tv_less:
                if (num > 1) {
                    num = num - 1;
                } else {
                    num = 1;
                }
                tv_number.setText(num + "");
                break;
        }

        // Runs after every click handled here, even when the value did not change, so the listener
        // can receive the same number twice.
        if (onNumChangedListener != null) {
            onNumChangedListener.onChanged(num);
        }

    }

    // 数量更改事件
    public interface OnNumChangedListener {
        void onChanged(int num);
    }

    public int getNum() {
        return num;
    }

}

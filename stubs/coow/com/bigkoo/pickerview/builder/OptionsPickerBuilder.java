// Stand-in for Android-PickerView (not served): builds an options picker.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private int layoutRes;
    private CustomListener customListener;
    private boolean outSideCancelable = true;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setLayoutRes(int res, CustomListener customListener) {
        this.layoutRes = res;
        this.customListener = customListener;
        return this;
    }

    /** Text size of the wheels (the stand-in's wheels keep Android's). */
    public OptionsPickerBuilder setContentTextSize(int size) {
        return this;
    }

    /**
     * Ignored in this stub, while the real builder applies this line spacing to its wheels.
     */
    public OptionsPickerBuilder setLineSpacingMultiplier(float multiplier) {
        return this;
    }

    /**
     * Ignored here too; the real builder uses this colour for the selected row.
     */
    public OptionsPickerBuilder setTextColorCenter(int color) {
        return this;
    }

    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) {
        this.outSideCancelable = cancelable;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(context, layoutRes, customListener, outSideCancelable, listener);
    }
}

// Stand-in for Android-PickerView (not served): one or two linked option wheels (NumberPickers).
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final NumberPicker first;
    private final NumberPicker second;
    private List<List<T>> secondItems;

    public OptionsPickerView(Context context, int layoutRes, CustomListener customListener, boolean outSideCancelable,
                             OnOptionsSelectListener listener) {
        super(context, layoutRes, customListener, outSideCancelable);
        this.listener = listener;
        first = new NumberPicker(context);
        second = new NumberPicker(context);
        wheels.addView(first, column());
        wheels.addView(second, column());
        first.setOnValueChangedListener((p, oldVal, newVal) -> fillSecond(newVal));
    }

    public void setPicker(List<T> items) {
        setPicker(items, null);
    }

    public void setPicker(List<T> items, List<List<T>> options2Items) {
        fill(first, items);
        secondItems = options2Items;
        fillSecond(0);
    }

    private void fillSecond(int index) {
        boolean linked = secondItems != null && index < secondItems.size();
        second.setVisibility(linked ? android.view.View.VISIBLE : android.view.View.GONE);
        if (linked) fill(second, secondItems.get(index));
    }

    private static <T> void fill(NumberPicker picker, List<T> items) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(0, items.size() - 1));
        if (!items.isEmpty()) {
            String[] names = new String[items.size()];
            // Labels come only from String.valueOf, so items implementing the real library's
            // IPickerViewData do not show their getPickerViewText here.
            for (int i = 0; i < names.length; i++) names[i] = String.valueOf(items.get(i));
            picker.setDisplayedValues(names);
        }
        picker.setValue(0);
    }

    @Override
    public void returnData() {
        // There is no third wheel in this stub, so the third option is always 0.
        if (listener != null) listener.onOptionsSelect(first.getValue(), second.getVisibility() == android.view.View.VISIBLE ? second.getValue() : 0, 0, null);
    }
}

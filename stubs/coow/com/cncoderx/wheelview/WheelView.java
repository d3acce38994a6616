// Stand-in for cncoderx WheelView (not served): a wheel of text entries, over Android's NumberPicker.
package com.cncoderx.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.Collection;

/**
 * Built on NumberPicker, so it has that widget's look and methods rather than the real WheelView's
 * own drawing.
 */
public class WheelView extends NumberPicker {

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEntries(CharSequence... entries) {
        String[] names = new String[entries.length];
        for (int i = 0; i < names.length; i++) names[i] = String.valueOf(entries[i]);
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, names.length - 1));
        if (names.length > 0) setDisplayedValues(names);
        setValue(0);
    }

    public void setEntries(Collection<? extends CharSequence> entries) {
        setEntries(entries.toArray(new CharSequence[0]));
    }

    public void setCurrentIndex(int index) {
        setValue(index);
    }

    public int getCurrentIndex() {
        return getValue();
    }

    public void setSelectedTextColor(int color) {
        setTextColor(color);
    }

    public CharSequence getItem(int index) {
        String[] names = getDisplayedValues();
        return names != null && index >= 0 && index < names.length ? names[index] : "";
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        setOnValueChangedListener((picker, oldVal, newVal) -> listener.onChanged(this, oldVal, newVal));
    }
}

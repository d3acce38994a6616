// Stand-in for the cncoderx WheelView (not served): Android's NumberPicker showing the entries, with the called members only.
package com.cncoderx.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/** A wheel of text entries; turning it tells the listener the old and the new index. */
public class WheelView extends NumberPicker {

    /** Called when the selected entry changes. */
    public interface OnWheelChangedListener {
        void onChanged(WheelView view, int oldIndex, int newIndex);
    }

    private CharSequence[] entries = new CharSequence[0];

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows these entries, the first one selected. */
    public void setEntries(CharSequence... entries) {
        this.entries = entries;
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, entries.length - 1));
        setDisplayedValues(entries.length == 0 ? null : toStrings(entries));
        setValue(0);
        setWrapSelectorWheel(false);
    }

    public CharSequence getItem(int index) {
        return index >= 0 && index < entries.length ? entries[index] : "";
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        setOnValueChangedListener(listener == null ? null : (picker, oldVal, newVal) -> listener.onChanged(this, oldVal, newVal));
    }

    private static String[] toStrings(CharSequence[] entries) {
        String[] s = new String[entries.length];
        for (int i = 0; i < entries.length; i++) s[i] = entries[i].toString();
        return s;
    }
}

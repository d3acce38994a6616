// Stand-in for wx WheelView (not served): a scroll wheel of items (a NumberPicker) with an optional label beside the selection.
package com.wx.wheelview.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.wx.wheelview.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends FrameLayout {

    public enum Skin {
        Common, Holo, None
    }

    /** Colours and sizes (sp) of the texts; a NumberPicker draws all items in the selected style. */
    public static class WheelViewStyle {
        public int textColor;
        public int selectedTextColor;
        public int textSize;
        public int selectedTextSize;
    }

    public interface OnWheelItemSelectedListener {
        void onItemSelected(int position, Object data);
    }

    private final NumberPicker picker;
    private final TextView extraText;
    @SuppressWarnings("rawtypes")
    private ArrayWheelAdapter adapter;
    private List<?> data = new ArrayList<>();
    private OnWheelItemSelectedListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        picker = new NumberPicker(context);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        addView(picker, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        extraText = new TextView(context);
        addView(extraText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker view, int oldVal, int newVal) {
                if (listener != null && newVal < data.size()) {
                    listener.onItemSelected(newVal, data.get(newVal));
                }
            }
        });
    }

    /**
     * This stub applies only the selected colour and size, and only on API 29 and later, where
     * NumberPicker has these setters. Below that the style is ignored, unlike the library, which
     * draws normal and selected items differently.
     */
    public void setStyle(WheelViewStyle style) {
        if (Build.VERSION.SDK_INT >= 29) {
            picker.setTextColor(style.selectedTextColor);
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, style.selectedTextSize, getResources().getDisplayMetrics()));
        }
    }

    /**
     * This stub only shows or hides the divider line, and only on API 29 and later; the library's
     * skins also restyle the wheel's background.
     */
    public void setSkin(Skin skin) {
        if (Build.VERSION.SDK_INT >= 29) {
            picker.setSelectionDividerHeight(skin == Skin.None ? 0 : Math.round(getResources().getDisplayMetrics().density));
        }
    }

    /** A label beside the selected item: its text, colour, size in px, and offset in px from the centre. */
    public void setExtraText(String text, int textColor, int textSize, int margin) {
        extraText.setText(text);
        extraText.setTextColor(textColor);
        extraText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        extraText.setTranslationX(margin);
    }

    @SuppressWarnings("rawtypes")
    public void setWheelAdapter(ArrayWheelAdapter adapter) {
        this.adapter = adapter;
    }

    /** Replaces the items, keeping the selection where it was as far as the new list allows. */
    @SuppressWarnings("unchecked")
    public void setWheelData(List<?> list) {
        data = list == null ? new ArrayList<>() : list;
        int keep = picker.getValue();
        String[] texts = new String[Math.max(1, data.size())];
        texts[0] = "";
        for (int i = 0; i < data.size(); i++) {
            texts[i] = adapter != null ? adapter.getText(data.get(i)) : String.valueOf(data.get(i));
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(texts.length - 1);
        picker.setDisplayedValues(texts);
        picker.setValue(Math.min(keep, texts.length - 1));
    }

    public void setSelection(int position) {
        picker.setValue(Math.max(0, Math.min(position, picker.getMaxValue())));
    }

    public int getCurrentPosition() {
        return picker.getValue();
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener listener) {
        this.listener = listener;
    }
}

/*
 * Number-only EditText, limited to CODE_LENGTH characters, that draws a row of boxes instead of
 * its text. Each box stands for one position and shows that position's digit once it is typed. A
 * TextWatcher set up in the constructor calls the listener after every change: inputComplete when
 * the length equals CODE_LENGTH, and invalidContent otherwise. onDraw reads getEditContent on
 * every frame, so the boxes follow the text with no extra state.
 */
package com.cyvidex.ne.new_project_demo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * Input of the SMS code: a row of boxes, one digit each. The listener hears when all boxes are
 * filled and when the code becomes incomplete again.
 */
public class VerifyCodeView extends AppCompatEditText {

    /** Digits of the code the server sends. */
    private static final int CODE_LENGTH = 4;

    /**
     * Both callbacks fire on every text change, not only on transitions: typing the fourth digit
     * calls inputComplete, while each shorter state, such as after a deletion, calls
     * invalidContent.
     */
    public interface InputCompleteListener {
        void inputComplete();

        void invalidContent();
    }

    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private InputCompleteListener inputCompleteListener;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter keeps the text at most CODE_LENGTH characters long, so onDraw never
        // has more digits than boxes, and longer input is cut short.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        setCursorVisible(false);
        setLongClickable(false);
        setBackground(null);
        // Box outlines are one dp wide.
        float density = getResources().getDisplayMetrics().density;
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // textPaint copies the view's text size and colour only once, here; later calls to
        // setTextSize or setTextColor do not reach it.
        textPaint.setTextSize(getTextSize());
        textPaint.setColor(getCurrentTextColor());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // While no listener is set, changes are ignored; a listener set later hears only
                // the changes made after that.
                if (inputCompleteListener == null) {
                    return;
                }
                if (s.length() == CODE_LENGTH) {
                    inputCompleteListener.inputComplete();
                } else {
                    inputCompleteListener.invalidContent();
                }
            }
        });
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    /** The code typed so far. */
    public String getEditContent() {
        return getText() == null ? "" : getText().toString();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // the boxes and digits replace the plain text
        float density = getResources().getDisplayMetrics().density;
        float gap = 8 * density;
        float left = getPaddingLeft();
        // top and bottom are pulled in by the stroke width, so the outline, which is centred on
        // the rectangle's edge, stays inside the view.
        float top = getPaddingTop() + boxPaint.getStrokeWidth();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom() - boxPaint.getStrokeWidth();
        // Example: a content width of 300 px at density 2 gives a gap of 16 and a box of (300 -
        // 48) / 4 = 63 px, so the boxes start at 0, 79, 158 and 237 past the left padding.
        float box = (width - gap * (CODE_LENGTH - 1)) / CODE_LENGTH;
        String code = getEditContent();
        for (int i = 0; i < CODE_LENGTH; i++) {
            float x = left + i * (box + gap);
            // Positions already typed get the first colour and empty ones the second.
            boxPaint.setColor(i < code.length() ? Color.parseColor("#FFB400") : Color.parseColor("#CCCCCC"));
            canvas.drawRect(new RectF(x, top, x + box, bottom), boxPaint);
            if (i < code.length()) {
                // ascent is negative, so subtracting half of (descent + ascent) shifts the
                // baseline until the middle of the glyph sits at the middle of the box.
                float y = (top + bottom) / 2 - (textPaint.descent() + textPaint.ascent()) / 2;
                canvas.drawText(code.substring(i, i + 1), x + box / 2, y, textPaint);
            }
        }
    }
}

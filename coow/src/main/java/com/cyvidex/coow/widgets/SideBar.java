/*
 * Draws a column of 27 labels, A to Z then "#", each in an equal-height cell inside the vertical
 * padding, and maps a touch's Y position to one of those cells. onTouchEvent and onDraw share the
 * choose index: a touch that enters a new cell stores it, tells the listener and the dialog
 * TextView, and invalidates so onDraw redraws that label highlighted and bold. Lifting or
 * cancelling resets choose to -1 and hides the dialog. The listener and the dialog are both
 * optional and are null-checked on every use.
 */
package com.cyvidex.coow.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Vertical A-Z index beside a sorted list. Touching a letter reports it and shows it large in the
 * TextView given to setTextView.
 */
public class SideBar extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    /**
     * Cell height and the touch index range both come from this array's length, so adding or
     * removing a label changes both.
     */
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;
    private TextView textDialog;
    /**
     * Index of the highlighted label, or -1 while nothing is touched, so that no label matches in
     * onDraw.
     */
    private int choose = -1;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12 is turned into pixels with scaledDensity, so the labels follow the user's font-size
        // setting.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTextView(TextView textDialog) {
        this.textDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Example: a 540 px inner height gives 540 / 27 = 20 px per label.
        float cell = (float) height / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#FFB400") : Color.parseColor("#666666"));
            paint.setFakeBoldText(i == choose);
            // Ascent is negative and descent positive, so subtracting half their sum lowers the
            // baseline until the glyph's middle sits at the cell's center, for example 10 px down
            // in a 20 px cell.
            float y = getPaddingTop() + cell * i + cell / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(LETTERS[i], getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Example: height 540, top padding 0, touch at y = 105 gives 105 / 540 * 27 = 5.25,
        // truncated to 5, which is "F".
        int index = height <= 0 ? -1 : (int) ((event.getY() - getPaddingTop()) / height * LETTERS.length);
        // Clamping maps drags above or below the bar to "A" or "#", and turns the -1 from a zero
        // height into 0.
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                if (textDialog != null) {
                    textDialog.setVisibility(View.INVISIBLE);
                }
                invalidate();
                break;
            default:
                // A new cell is reported only once, so moving within a cell sends no repeat
                // callbacks; after a release choose is -1, so the next press always reports.
                if (index != choose) {
                    choose = index;
                    if (listener != null) {
                        listener.onTouchingLetterChanged(LETTERS[index]);
                    }
                    if (textDialog != null) {
                        textDialog.setText(LETTERS[index]);
                        textDialog.setVisibility(View.VISIBLE);
                    }
                    invalidate();
                }
                break;
        }
        // Returning true for ACTION_DOWN makes the view receive the MOVE and UP events that
        // follow.
        return true;
    }
}

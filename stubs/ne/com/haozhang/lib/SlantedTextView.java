// Stand-in for SlantedTextView (not served): a corner ribbon, a slanted band or triangle with text along it.
package com.haozhang.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Modes: 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right band; 4 to 7 the same corners as
 * a filled triangle. The slanted length is the band's width in px; the text size is in sp.
 */
public class SlantedTextView extends View {

    private final Paint groundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private int slantedLength = 40;
    private int mode;

    public SlantedTextView(Context context) {
        this(context, null);
    }

    public SlantedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        groundPaint.setColor(0xFFFF9800);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        setTextSize(12);
    }

    public SlantedTextView setText(String text) {
        this.text = text == null ? "" : text;
        invalidate();
        return this;
    }

    public SlantedTextView setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
        return this;
    }

    public SlantedTextView setTextSize(int sp) {
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        invalidate();
        return this;
    }

    public SlantedTextView setSlantedLength(int length) {
        slantedLength = length;
        invalidate();
        return this;
    }

    public SlantedTextView setMode(int mode) {
        this.mode = mode;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        if (size <= 0) {
            return;
        }
        boolean triangle = mode >= 4;
        int corner = mode % 4;
        canvas.save();
        // Draw for the top-left corner and mirror the canvas for the others.
        canvas.scale(corner == 1 || corner == 3 ? -1 : 1, corner >= 2 ? -1 : 1, getWidth() / 2f, getHeight() / 2f);
        float band = Math.min(slantedLength, size);
        Path path = new Path();
        if (triangle) {
            path.moveTo(0, 0);
            path.lineTo(size, 0);
            path.lineTo(0, size);
        } else {
            path.moveTo(0, size - band);
            path.lineTo(size - band, 0);
            path.lineTo(size, 0);
            path.lineTo(0, size);
        }
        path.close();
        canvas.drawPath(path, groundPaint);
        canvas.restore();
        // The text runs along the band's middle line, read left to right.
        float mid = triangle ? size / 3f : size - band / 2f;
        float cx = corner == 1 || corner == 3 ? getWidth() - mid / 2f : mid / 2f;
        float cy = corner >= 2 ? getHeight() - mid / 2f : mid / 2f;
        float angle = corner == 0 || corner == 3 ? -45 : 45;
        canvas.save();
        canvas.rotate(angle, cx, cy);
        canvas.drawText(text, cx, cy - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
        canvas.restore();
    }
}

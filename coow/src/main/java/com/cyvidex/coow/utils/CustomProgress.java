/*
 * Fixed 25 by 40 pixel white tile with a half-disc erased from its left edge. A white rectangle is
 * painted first, then a circle is drawn in SRC_OUT mode to clear the overlap.
 */
package com.cyvidex.coow.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class CustomProgress extends View {

    private Paint mBitMapPaint;
    private CustomProgress mBitMapSRC;
    private CustomProgress mBitMapDST;
    private int width;
    private int height;

    public CustomProgress(Context context) {
        this(context, null);
    }

    public CustomProgress(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        //禁止硬件加速
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        //创建画笔
        mBitMapPaint = new Paint();
        //设置画笔颜色
        mBitMapPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The circle at (0, 20) with radius 20 reaches x = 20 at mid-height, leaving a 5-pixel
        // white strip there, while the top and bottom rows stay fully white.
        super.onDraw(canvas);
        //画矩形
        canvas.drawRect(0, 0, 25, 40, mBitMapPaint);
        //挖空重叠部分
        mBitMapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        //画圆形
        canvas.drawCircle(0, 20, 20, mBitMapPaint);
        // The Paint is reused on every draw, so the mode is reset and the next rectangle draws
        // normally.
        mBitMapPaint.setXfermode(null);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's constraints and always reports 25 by 40 raw pixels, the extent of
        // the drawn shapes.
        setMeasuredDimension(25, 40);
    }


}

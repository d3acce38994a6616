/*
 * White mask with a circular window cut near its top and a thick ring drawn just inside the
 * window's edge. Sizes come from WindowManagerUtils once, in the constructor. onDraw fills white,
 * erases the circle with SRC_OUT, and then strokes the ring with a separate paint.
 */
package com.cyvidex.coow.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.cyvidex.mss.R;

public class FaceCamera extends View {

    private Paint mBitMapPaint;
    private FaceCamera mBitMapSRC;
    private FaceCamera mBitMapDST;
    private int screenWidth;
    private int screenHeight;

    private Paint paintInner;

    public FaceCamera(Context context) {
        this(context, null);
    }

    public FaceCamera(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        //禁止硬件加速
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        //创建画笔
        mBitMapPaint = new Paint();
        //设置画笔颜色
        mBitMapPaint.setColor(Color.WHITE);

        // screenWidth drives every coordinate below, while screenHeight only bounds the white
        // rectangle.
        this.screenWidth = WindowManagerUtils.getScreenHigh(context, "x");
        this.screenHeight = WindowManagerUtils.getScreenHigh(context, "y");


        this.paintInner = new Paint();
        paintInner.setAntiAlias(true);
        paintInner.setDither(true);
        paintInner.setStrokeWidth(30);
        paintInner.setColor(getResources().getColor(R.color.c9fdfb));
        paintInner.setStyle(Paint.Style.STROKE);
        paintInner.setStrokeJoin(Paint.Join.ROUND);
        paintInner.setStrokeCap(Paint.Cap.ROUND);



    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With screenWidth 1080, the window is centred at (540, 390) with radius 360 and spans y
        // 30 to 750. The ring bounds 195 to 885 by 45 to 735 give a radius of 345, so the 30-pixel
        // stroke covers 330 to 360.
        super.onDraw(canvas);
        //画矩形
        canvas.drawRect(0, 0, screenWidth, screenHeight, mBitMapPaint);
        //挖空重叠部分
        mBitMapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        //画圆形
        // 圆形半径 = 屏幕宽度 / 3
        canvas.drawCircle(screenWidth / 2, screenWidth / 3 + 30, screenWidth / 3, mBitMapPaint);
        // 画弧线
        canvas.drawArc(new RectF(screenWidth / 6 + 15, 45, screenWidth * 5 / 6 - 15, screenWidth * 2 / 3 + 15), 360, 360, false, paintInner);

        mBitMapPaint.setXfermode(null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
        // The second call wins: height is two thirds of the width plus 60, for example 780 for a
        // width of 1080, leaving 30 pixels below the window to match the 30 above it.
        setMeasuredDimension(screenWidth, screenWidth * 2 / 3 + 60);
    }
}

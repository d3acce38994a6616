/*
 * Renders barcodes and QR codes as Bitmaps with ZXing. creatBarcode encodes CODE_128 through
 * encodeAsBitmap. When asked, it renders the text into a bitmap through creatCodeBitmap and stacks
 * the two with mixtureBitmap. createBarcodeBitmap and createQRBitmap are separate entry points
 * that do not use these helpers. A WriterException is printed, and the method then returns null.
 */
package com.cyvidex.ne.new_project_demo.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.journeyapps.barcodescanner.BarcodeEncoder;

public class ZxingUtils {
    public static Bitmap creatBarcode(Context context, String code, int width, int height, boolean is_show_num) {
        Bitmap bitmap = encodeAsBitmap(code, BarcodeFormat.CODE_128, width, height);
        if (is_show_num) {
            // The text bitmap is asked for 40 pixels wider than the barcode and is placed at y =
            // height, directly under it.
            Bitmap code_bitmap = creatCodeBitmap(code, width + 40, height, context);
            // mixtureBitmap returns null when either input is null, so a failed encode still
            // yields null here.
            bitmap = mixtureBitmap(bitmap, code_bitmap, new PointF(0, height));
        }

        return bitmap;
    }

    protected static Bitmap creatCodeBitmap(String contents, int width, int height, Context context) {
        TextView tv = new TextView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        tv.setLayoutParams(layoutParams);
        tv.setText(contents);
        tv.setHeight(height);
        tv.setGravity(Gravity.CENTER_HORIZONTAL);
        tv.setWidth(width);
        // The text is captured through the drawing cache. measure and layout must run first so the
        // view has a size, and buildDrawingCache must come before getDrawingCache.
        tv.setDrawingCacheEnabled(true);
        tv.setTextColor(Color.BLACK);
        // Unspecified measure specs leave the size to the view, and setWidth and setHeight above
        // fix that size to the requested values.
        tv.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        tv.layout(0, 0, tv.getMeasuredWidth(), tv.getMeasuredHeight());
        tv.buildDrawingCache();
        Bitmap bitmapCode = tv.getDrawingCache();
        return bitmapCode;
    }

    public static Bitmap createBarcodeBitmap(String content, int desiredWidth, int desiredHeight) {
        Bitmap bitmap = null;
        Writer qrCodeWriter = new Code128Writer();
        try {
            // The matrix is always encoded at 350 by 350 whatever size is requested. The requested
            // region is then copied one setPixel call per pixel.
            BitMatrix bitMatrix = qrCodeWriter.encode(content, BarcodeFormat.CODE_128, 350, 350);
            bitmap = Bitmap.createBitmap(desiredWidth, desiredHeight, Bitmap.Config.ARGB_8888);
            for (int x = 0; x < desiredWidth; x++) {
                for (int y = 0; y < desiredHeight; y++) {
                    bitmap.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
        } catch (WriterException e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    public static Bitmap createQRBitmap(String str, int size) {
        Bitmap bitmap = null;
        MultiFormatWriter qrCodeWriter = new MultiFormatWriter();
        try {
            BitMatrix bitMatrix = qrCodeWriter.encode(str, BarcodeFormat.QR_CODE, size, size);
            bitmap = new BarcodeEncoder().createBitmap(bitMatrix);
        } catch (WriterException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException iae) {
            // ZXing's IllegalArgumentException returns null directly, and a WriterException also
            // ends in null because bitmap is still unset.
            return null;
        }

        return bitmap;
    }

    protected static Bitmap encodeAsBitmap(String contents, BarcodeFormat format, int desiredWidth,
                                           int desiredHeight) {
        // 0xFFFFFFFF & -1 equals 0xFFFFFFFF, which is opaque white in ARGB, and BLACK is opaque
        // black.
        final int WHITE = 0xFFFFFFFF & -1;        //TODO 白色一定灰阶为255
        final int BLACK = 0xFF000000;

        Bitmap bitmap = null;
        BitMatrix result = null;
        MultiFormatWriter qrCodeWriter = new MultiFormatWriter();
        try {
            result = qrCodeWriter.encode(contents, format, desiredWidth, desiredHeight, null);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }

        // The bitmap takes its size from the matrix rather than the requested size, because ZXing
        // may return a larger matrix when the code needs more room.
        int width = result.getWidth();
        int height = result.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            // Pixels are stored row by row, so in a matrix 4 wide the point (1,2) lands at index
            // 2*4+1 = 9.
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = result.get(x, y) ? BLACK : WHITE;
            }
        }
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * first is drawn 20 pixels from the left and second at fromPoint. For a first bitmap 300 wide
     * and a second 340 wide, the canvas is 300+340+20 = 660 wide and as tall as both heights added
     * together.
     */
    protected static Bitmap mixtureBitmap(Bitmap first, Bitmap second, PointF fromPoint) {
        if (first == null || second == null || fromPoint == null) {
            return null;
        }
        Bitmap newBitmap = Bitmap.createBitmap(first.getWidth() + second.getWidth() + 20, first.getHeight()
                + second.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas cv = new Canvas(newBitmap);
        cv.drawBitmap(first, 20, 0, null);
        cv.drawBitmap(second, fromPoint.x, fromPoint.y, null);
        cv.save();
        cv.restore();

        return newBitmap;
    }

}

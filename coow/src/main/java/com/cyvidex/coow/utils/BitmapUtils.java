/*
 * Shrinks a bitmap's JPEG encoding by lowering quality until it fits, then decodes those bytes
 * into a new Bitmap.
 */
package com.cyvidex.coow.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class BitmapUtils {

    /**
     * 压缩图片
     *
     * @param image 原图
     * @return 压缩后的图
     */
    public static Bitmap compressImage(Bitmap image) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        image.compress(Bitmap.CompressFormat.JPEG, options, baos);

        // Size is measured in whole KB, so 153,599 bytes counts as 149 and stops the loop; quality
        // goes 100, 90 … 0, then becomes -10 and the loop exits with whatever size remains.
        while (baos.toByteArray().length / 1024 > 150 && options >= 0) {
            baos.reset();
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
        }

        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        return BitmapFactory.decodeStream(isBm, null, null);
    }
}

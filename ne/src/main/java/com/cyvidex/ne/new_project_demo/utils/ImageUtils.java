/*
 * Groups three separate static helpers. doBlur copies or reuses the bitmap, then runs three passes
 * of horizontal-then-vertical box blur through boxBlur over a flat pixel array. savePic loads a
 * URL with Glide, writes it as a JPEG into the public Pictures folder and registers it with
 * MediaStore. seeOriginImages builds the picture list and opens ImagePreviewActivity.
 */
package com.cyvidex.ne.new_project_demo.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.cyvidex.ne.new_project_demo.activity.ImagePreviewActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Picture helpers: blur, saving a picture to the gallery, and the full-screen preview.
 */
public class ImageUtils {

    /**
     * Blurs the bitmap with a box blur of the given radius (three passes, close to a Gaussian).
     * With canReuseInBitmap the given bitmap is changed, else a copy is.
     */
    public static Bitmap doBlur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        Bitmap bitmap;
        // setPixels cannot write to an immutable bitmap, so one is copied even when reuse is
        // allowed.
        if (canReuseInBitmap && sentBitmap.isMutable()) {
            bitmap = sentBitmap;
        } else {
            bitmap = sentBitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        // A radius under 1 returns the copy, or the same bitmap, unblurred.
        if (radius < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        int[] buffer = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // Each of the three passes uses about a third of the radius: radius 9 gives r 3 and a
        // 7-pixel window, and radius 1 or 2 still gives r 1.
        int r = Math.max(1, radius / 3);
        // The horizontal pass writes from pixels into buffer and the vertical pass writes back, so
        // after each pair the result is in pixels again.
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, buffer, w, h, r, true);
            boxBlur(buffer, pixels, w, h, r, false);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /** One box-blur pass along rows (horizontal) or columns, from src into dst. */
    private static void boxBlur(int[] src, int[] dst, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        int window = r * 2 + 1;
        for (int line = 0; line < lines; line++) {
            long a = 0, red = 0, green = 0, blue = 0;
            // Fills the window centred on position 0. Positions off the edge are clamped, so the
            // edge pixel counts more than once; with r 1 the sum is pixels 0, 0 and 1.
            for (int i = -r; i <= r; i++) {
                int c = src[index(line, clamp(i, length), w, horizontal)];
                a += c >>> 24;
                red += (c >> 16) & 0xff;
                green += (c >> 8) & 0xff;
                blue += c & 0xff;
            }
            for (int i = 0; i < length; i++) {
                // Writes the window's average, cut down by integer division, then slides the
                // window one step by dropping the pixel at i - r and adding the one at i + r + 1.
                dst[index(line, i, w, horizontal)] = (int) ((a / window) << 24 | (red / window) << 16
                        | (green / window) << 8 | (blue / window));
                int out = src[index(line, clamp(i - r, length), w, horizontal)];
                int in = src[index(line, clamp(i + r + 1, length), w, horizontal)];
                a += (in >>> 24) - (out >>> 24);
                red += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                green += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                blue += (in & 0xff) - (out & 0xff);
            }
        }
    }

    /**
     * Repeats the edge pixel for any position before 0 or past the end, e.g. -2 becomes 0 and
     * length + 1 becomes length - 1.
     */
    private static int clamp(int i, int length) {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }

    private static int index(int line, int i, int w, boolean horizontal) {
        // Maps a position along a row or column to its index in the flat row-major array.
        return horizontal ? line * w + i : i * w + line;
    }

    /**
     * Fetches the picture at url and saves it to the Pictures folder as name.jpg, then adds it to
     * the gallery.
     */
    public static void savePic(final Activity activity, final String name, String url) {
        if (TextUtils.isEmpty(url)) {
            SDToast.showToast("图片不存在");
            return;
        }
        Glide.with(activity).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                if (!dir.exists() && !dir.mkdirs()) {
                    SDToast.showToast("保存失败");
                    return;
                }
                // A missing name falls back to the current time in milliseconds, and an existing
                // file of the same name is overwritten.
                File file = new File(dir, (TextUtils.isEmpty(name) ? String.valueOf(System.currentTimeMillis()) : name) + ".jpg");
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(file);
                    resource.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                } catch (IOException e) {
                    SDToast.showToast("保存失败");
                    return;
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
                ContentValues values = new ContentValues();
                // Registers the file with MediaStore and asks the media scanner to index it, so it
                // shows up in gallery apps.
                values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                SDToast.showToast("已保存到相册");
            }
        });
    }

    /**
     * Opens the full-screen preview at imageIndex. The original pictures (";"-separated) are shown
     * when the post has them, else urlList.
     */
    public static void seeOriginImages(Context context, String originalImages, List<String> urlList, int itemPosition, int imageIndex) {
        ArrayList<String> images;
        if (!TextUtils.isEmpty(originalImages)) {
            // split drops trailing empty pieces, so a trailing ';' adds no empty entry.
            images = new ArrayList<>(Arrays.asList(originalImages.split(";")));
        } else {
            images = urlList == null ? new ArrayList<String>() : new ArrayList<>(urlList);
        }
        // Nothing opens when neither source gives any pictures.
        if (images.isEmpty()) {
            return;
        }
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putStringArrayListExtra("imageList", images);
        intent.putExtra("start_item_position", itemPosition);
        // Only the upper end is clamped; index 5 with 3 pictures starts at 2.
        intent.putExtra("start_item_image_position", Math.min(imageIndex, images.size() - 1));
        context.startActivity(intent);
    }
}

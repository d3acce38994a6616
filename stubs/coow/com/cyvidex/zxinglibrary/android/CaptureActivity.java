// Stand-in for the maker's QR scanner library (not served; no camera here): decodes the image file named by the setting mss.scan.image.
package com.cyvidex.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.cyvidex.zxinglibrary.bean.ZxingConfig;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

/**
 * The scan screen: instead of a camera it decodes the picture file that the system property mss.scan.image names and
 * returns its text as the "codedContent" extra with RESULT_OK; nothing found gives RESULT_CANCELED.
 */
public class CaptureActivity extends Activity {
    public static final String SETTING = "mss.scan.image";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ZxingConfig config = (ZxingConfig) getIntent().getSerializableExtra("zxingConfig");
        String text = decode(System.getProperty(SETTING, ""), config == null || config.isDecodeBarCode());
        if (text != null) setResult(RESULT_OK, new Intent().putExtra("codedContent", text));
        else setResult(RESULT_CANCELED);
        finish();
    }

    private static String decode(String path, boolean barCodes) {
        Bitmap bitmap = path.isEmpty() ? null : BitmapFactory.decodeFile(path);
        if (bitmap == null) return null;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        if (!barCodes) hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.QR_CODE));
        try {
            return new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))), hints).getText();
        } catch (Exception e) {
            return null;
        }
    }
}

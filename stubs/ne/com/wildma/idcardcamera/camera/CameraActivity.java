// Stand-in for idcardcamera (not served; no camera here): "takes" the ID-card photo by copying the image file named by the system property mss.idcard.image.
package com.wildma.idcardcamera.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Started for request code 17; answers result code 18 with the photo's path, or RESULT_CANCELED
 * when the property names no file. Type 1 is the front of the card, 2 the back; each gets its
 * own copy in the app's cache, under the photo's file name.
 */
public class CameraActivity extends Activity {

    public static final int REQUEST_CODE = 17;
    public static final int RESULT_CODE = 18;
    private static final String TAKE_TYPE = "take_type";
    private static final String IMAGE_PATH = "image_path";

    public static void toCameraActivity(Activity activity, int type) {
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra(TAKE_TYPE, type);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public static String getImagePath(Intent data) {
        return data == null ? "" : data.getStringExtra(IMAGE_PATH);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String source = System.getProperty("mss.idcard.image");
        File dir = new File(getCacheDir(), "idcard_" + getIntent().getIntExtra(TAKE_TYPE, 1));
        File target = source == null ? null : new File(dir, new File(source).getName());
        if (source != null && new File(source).isFile() && (dir.isDirectory() || dir.mkdirs()) && copy(new File(source), target)) {
            setResult(RESULT_CODE, new Intent().putExtra(IMAGE_PATH, target.getAbsolutePath()));
        } else {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private static boolean copy(File from, File to) {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}

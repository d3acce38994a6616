// Stand-in for the phone's camera (this machine has none): the served CameraView, whose pictures come from the image file named by the setting mss.face.image.
package com.otaliastudios.cameraview;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;

import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.size.Size;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * A CameraView that opens no camera device: open() and close() only keep its state (open needs the camera
 * permission, as the real one does), and takePicture() hands the file of mss.face.image to the listeners'
 * onPictureTaken as a JPEG. Without the setting, or while closed, no picture is taken.
 */
public class FileCameraView extends CameraView {
    public static final String SETTING = "mss.face.image";

    private boolean opened;

    public FileCameraView(Context context) {
        super(context);
    }

    public FileCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void open() {
        if (checkPermissions(getAudio())) opened = true;
    }

    @Override
    public boolean isOpened() {
        return opened;
    }

    @Override
    public void close() {
        opened = false;
    }

    @Override
    public void takePicture() {
        String path = System.getProperty(SETTING, "");
        if (!opened || path.isEmpty()) return;
        byte[] data;
        try {
            data = Files.readAllBytes(Paths.get(path));
        } catch (IOException e) {
            mCameraCallbacks.dispatchError(new CameraException(e, CameraException.REASON_PICTURE_FAILED));
            return;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
        PictureResult.Stub stub = new PictureResult.Stub();
        stub.data = data;
        stub.facing = getFacing();
        stub.format = PictureFormat.JPEG;
        stub.size = new Size(Math.max(bounds.outWidth, 0), Math.max(bounds.outHeight, 0));
        mCameraCallbacks.dispatchOnPictureTaken(stub);
    }
}

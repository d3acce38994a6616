/*
 * Captures a face photo with the front camera and passes it through the presenter. A shutter tap
 * calls takePicture. The picture callback submits savePicture to a one-thread executor. The
 * presenter replies through onPhotoSaved, which asks it to upload the file, and navigateToSuccess,
 * which opens the success screen with the image path and closes this one. The camera is opened
 * only while camera and audio permissions are both held; this is checked at setup, on resume and
 * after a permission request, and the camera is closed on pause.
 */
package com.cyvidex.coow.faceinput;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.cyvidex.coow.base.BaseTitleActivity;
import com.cyvidex.coow.facesuccess.FaceSuccessActivity;
import com.cyvidex.coow.utils.FaceCamera;
import com.cyvidex.mss.R;

import java.io.File;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import pub.devrel.easypermissions.EasyPermissions;

public class FaceInputActivity extends BaseTitleActivity<FaceInputPresenter> implements FaceInputView {

    @BindView(R.id.cv)
    CameraView cv;
    @BindView(R.id.faceCamera)
    FaceCamera faceCamera;
    @BindView(R.id.iv_changeCamera)
    ImageView ivChangeCamera;
    @BindView(R.id.iv_showImg)
    ImageView ivShowImg;

    /**
     * Passed with every picture to savePicture. This class only reads it, so it stays false.
     */
    private boolean mirrored = false;

    /***
     *  子线程，用来对原始数据进行处理
     */
    private ThreadPoolExecutor executor;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_face_input;
    }

    @Override
    protected void initView() {

    }

    /**
     * The listener is registered before initData creates the executor. It only reads executor when
     * a picture arrives, and that requires a shutter tap after initData has finished.
     */
    private void setupCameraListener() {

        cv.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                super.onPictureTaken(result);

                // Saving runs off the callback. Under the pool's discard policy, a picture that
                // arrives while a previous save is still running is silently lost.
                executor.submit(new Runnable() {
                    @Override
                    public void run() {
                        presenter.savePicture(result.getData(), mirrored);
                    }
                });
            }
        });

    }

    @Override
    public void navigateToSuccess(String filePath) {
        // The saved path travels under the extra key "img". finish removes the capture screen, so
        // pressing back from the success screen does not return here.
        startActivity(new Intent(FaceInputActivity.this, FaceSuccessActivity.class).putExtra("img", filePath));
        finish();
    }

    @Override
    public void onDestroyHook() {
        super.onDestroyHook();
        // The camera is destroyed first. Then shutdown accepts no new saves but lets one already
        // running complete.
        cv.destroy();
        executor.shutdown();

    }

    @Override
    protected void initData(Bundle bundle) {
        // NOSENSOR ignores the orientation sensor, so rotating the device does not rotate the
        // preview.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        cv.setFacing(Facing.FRONT);
        setupCameraListener();
        boolean microphone = EasyPermissions.hasPermissions(context, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // If either permission is missing, opening waits for onRequestPermissionsResult or a later
        // onResume.
        if (microphone) {
            cv.open();
        } else {
            EasyPermissions.requestPermissions(this, "需要一些权限", 0, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        }

        // 相机回调用的子线程，创建一个单线程的线程池，同时只能有一个线程在执行。
        // 其队列的结构是 SynchronousQueue，不缓存任务。
        // 拒绝策略为 DiscardPolicy，正在处理时新提交的任务直接丢弃。
        executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
                new SynchronousQueue<Runnable>(), new ThreadFactory() {
            @Override
            public Thread newThread(@NonNull Runnable r) {
                Thread t = new Thread(r);
                // A daemon worker does not keep the process alive if a save is still running when
                // the app exits.
                t.setDaemon(true);
                return t;
            }
        }, new ThreadPoolExecutor.DiscardPolicy());

    }

    @Override
    protected String getTitleText() {
        return "人脸采集";
    }

    @Override
    public void setLoading(boolean loading) {

        if (loading) {
            // The dialog is shown with the text "采集中..." and false as its second argument.
            showProgressDialog("采集中...",false);
        } else {
            dismissProgressDialog();
        }
    }

    @Override
    public void onPhotoSaved(String absolutePath) {
        LogUtils.d("onRes", absolutePath);
        // Wraps the reported path in a File and hands it back to the presenter for upload.
        presenter.uploadFaceFile(new File(absolutePath));
    }


    @Override
    protected FaceInputPresenter createPresenter() {
        return new FaceInputPresenter(this);
    }


    @OnClick(R.id.btn_take_photo)
    public void onItemClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_take_photo:
                // The picture is delivered later to the onPictureTaken listener set up in
                // setupCameraListener, not returned here.
                cv.takePicture();
                break;

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closing on pause releases the camera. onResume reopens it if both permissions are still
        // held.
        cv.close();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean granted = true;
        for (int result : grantResults) {
            // granted stays true only while every result is PERMISSION_GRANTED; a single denial
            // keeps the camera closed.
            granted = granted && (result == PackageManager.PERMISSION_GRANTED);
        }

        // The isOpened check avoids a second open when onResume has already opened the camera.
        if (granted && !cv.isOpened()) {
            cv.open();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        boolean microphone = EasyPermissions.hasPermissions(context, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // Also covers returning from system settings after permissions were granted there.
        if (microphone && !cv.isOpened()) {
            cv.open();
        }
    }


}

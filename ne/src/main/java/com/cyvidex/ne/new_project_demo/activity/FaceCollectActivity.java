/*
 * Registers the user's face from one photo, which is copied into the cache from an image file. The
 * upload is a chain of requests, each started from the previous one's success callback.
 * startCollect opens a batch and stores its sno, and collect walks ACTIONS recursively, sending
 * the same photo once per direction. endCollect then closes the batch, and addFace saves the face
 * on the account. faceFile and sno are the state shared along the chain, and any refusal or
 * request error stops it in fail, leaving the user to take the photo again.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltedex.library.adapter.http.model.SDFileBody;
import com.raltedex.library.adapter.http.model.SDMultiFile;
import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.dialog.DialogUtil;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.BaseActModel;
import com.cyvidex.ne.new_project_demo.model.HasFaceActModel;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.cyvidex.ne.new_project_demo.utils.GlideUtil;
import com.cyvidex.ne.new_project_demo.utils.SDToast;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 人脸采集: takes a face photo and sends it as the user's face. The upload runs startCollectFace
 * (which answers the batch number data.sno), collectFace for each direction (up, left, right),
 * endCollectFace, then addFace for the face kept on the account. On success the screen answers
 * RESULT_OK with the photo's local path under "head".
 * <p>
 * This machine has no camera: the photo is the image file named by the system property
 * mss.face.image (copied into the cache); without it the user is told there is no camera.
 */
public class FaceCollectActivity extends BaseTitleActivity {

    /** 方向: 上 0, 左 1, 右 2 */
    private static final int[] ACTIONS = {0, 1, 2};

    @BindView(R.id.iv_face)
    ImageView iv_face;
    @BindView(R.id.tv_face_hint)
    TextView tv_face_hint;
    @BindView(R.id.tv_take_photo)
    TextView tv_take_photo;

    /**
     * Set only after a photo is copied successfully. Every upload step sends this file, and
     * checkHasFace stops updating the view once it is set.
     */
    private File faceFile;
    /**
     * Batch number read in startCollect and passed to each collectFace and to endCollectFace; it
     * stays "" when the answer carries none.
     */
    private String sno = "";

    @Override
    public String setTitleText() {
        return "人脸采集";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_face_collect;
    }

    @Override
    public void initView() {
        checkHasFace();
    }

    /**
     * Shows the face already on the account, if any.
     */
    private void checkHasFace() {
        CommonInterface.checkHasFaceById(LocalUserModel.getUser_Id(), new AppRequestCallback<HasFaceActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                // The faceFile == null test keeps a late answer from replacing a photo the user
                // has just taken with the stored face image. Only the first listed face is shown.
                if (actModel.isOk() && actModel.getData() != null && actModel.getData().getList() != null
                        && actModel.getData().getList().size() > 0 && faceFile == null) {
                    GlideUtil.load(actModel.getData().getList().get(0).getFace_image(), iv_face);
                    tv_face_hint.setText("已采集人脸，可重新采集");
                    tv_take_photo.setText("重新采集");
                }
            }
        });
    }

    /**
     * 拍照: the stand-in camera copies the file named by mss.face.image.
     */
    @OnClick(R.id.tv_take_photo)
    public void takePhoto() {
        String source = System.getProperty("mss.face.image");
        // The file name carries the current time, so each attempt writes its own cache file rather
        // than reusing the previous one.
        File target = new File(getCacheDir(), "face_" + System.currentTimeMillis() + ".jpg");
        // Any of three failures shows the no-camera hint and leaves faceFile and the view as they
        // were: the property is unset, the path is not a regular file, or the copy fails. The copy
        // runs last, only once the source is known to be a file.
        if (source == null || !new File(source).isFile() || !copy(new File(source), target)) {
            tv_face_hint.setText("没有可用的相机");
            SDToast.showToast("没有可用的相机");
            return;
        }
        faceFile = target;
        iv_face.setImageBitmap(BitmapFactory.decodeFile(target.getAbsolutePath()));
        // The upload starts right after the photo is shown; there is no separate confirm step.
        startCollect();
    }

    private void startCollect() {
        // The dialog is not cancelable, and it is hidden only by addFace's success or by fail, so
        // it covers the whole chain of requests.
        DialogUtil.showProgressDialog(context, "正在采集人脸...", false);
        CommonInterface.startCollectFace(new AppRequestCallback<BaseActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                if (actModel.isOk()) {
                    sno = readSno(sdResponse.getResult());
                    // Starts the per-direction uploads at index 0, ACTIONS[0] being up.
                    collect(0);
                } else {
                    fail(actModel.getMsg());
                }
            }

            @Override
            protected void onError(SDResponse resp) {
                fail("采集失败，请稍后再试");
            }
        });
    }

    /**
     * Sends the photo for ACTIONS[index], then the next direction; after the last one ends the
     * batch.
     */
    private void collect(final int index) {
        // With three directions the calls run collect(0), collect(1) and collect(2), sending
        // actions 0, 1 and 2, and collect(3) ends the batch. Each next call is made only from the
        // previous success, so the uploads never overlap.
        if (index >= ACTIONS.length) {
            endCollect();
            return;
        }
        List<SDMultiFile> files = new ArrayList<>();
        // A new part list is built for each direction, carrying the same faceFile under the field
        // name "files".
        files.add(new SDMultiFile("files", new SDFileBody(faceFile, null)));
        CommonInterface.collectFace(files, ACTIONS[index], sno, new AppRequestCallback<BaseActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                if (actModel.isOk()) {
                    collect(index + 1);
                } else {
                    fail(actModel.getMsg());
                }
            }

            @Override
            protected void onError(SDResponse resp) {
                fail("采集失败，请稍后再试");
            }
        });
    }

    private void endCollect() {
        CommonInterface.endCollectFace(sno, new AppRequestCallback<BaseActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                if (actModel.isOk()) {
                    addFace();
                } else {
                    fail(actModel.getMsg());
                }
            }

            @Override
            protected void onError(SDResponse resp) {
                fail("采集失败，请稍后再试");
            }
        });
    }

    private void addFace() {
        CommonInterface.addFace(faceFile, new AppRequestCallback<BaseActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                if (actModel.isOk()) {
                    // This is the last step of the chain, so the dialog opened in startCollect is
                    // closed here before the result is set.
                    DialogUtil.hideProgressDialog();
                    SDToast.showToast("采集成功");
                    Intent data = new Intent();
                    // The caller receives the local cache path of the copied photo, not a server
                    // address.
                    data.putExtra("head", faceFile.getAbsolutePath());
                    setResult(RESULT_OK, data);
                    finish();
                } else {
                    fail(actModel.getMsg());
                }
            }

            @Override
            protected void onError(SDResponse resp) {
                fail("采集失败，请稍后再试");
            }
        });
    }

    /**
     * Common end for every refusal and error in the chain: it hides the dialog, marks the hint and
     * button for a retry, and toasts msg, which is either the server message or a fixed retry
     * text.
     */
    private void fail(String msg) {
        DialogUtil.hideProgressDialog();
        tv_face_hint.setText("采集失败，请重新采集");
        tv_take_photo.setText("重新采集");
        SDToast.showToast(msg);
    }

    /** data.sno of the startCollectFace answer, or "" when it has none. */
    private static String readSno(String result) {
        try {
            // optJSONObject gives null when "data" is missing or not an object, and optString
            // gives "" when "sno" is missing, so only unparsable text reaches the catch.
            JSONObject data = new JSONObject(result).optJSONObject("data");
            return data == null ? "" : data.optString("sno");
        } catch (JSONException e) {
            return "";
        }
    }

    /**
     * Copies in 8 KB chunks and returns true when the source is exhausted. An IOException from
     * opening, reading, writing or closing returns false, and try-with-resources closes both
     * streams in every case.
     */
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

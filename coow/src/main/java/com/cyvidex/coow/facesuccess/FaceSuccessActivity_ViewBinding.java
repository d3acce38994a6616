/*
 * Butterknife binding for FaceSuccessActivity: the constructor looks up the three views in source
 * by id and assigns them to the activity's fields, and unbind clears those fields and drops the
 * activity reference.
 */
package com.cyvidex.coow.facesuccess;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvidex.mss.R;

/**
 *  人脸识别结果页面
 */
public class FaceSuccessActivity_ViewBinding implements Unbinder {
    private FaceSuccessActivity target;

    @UiThread
    public FaceSuccessActivity_ViewBinding(FaceSuccessActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is missing from
        // source or the view is of the wrong type.
        target.ivShowImg = Utils.findRequiredViewAsType(source, R.id.iv_showImg, "field 'ivShowImg'",
                ImageView.class);
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'",
                TextView.class);
        target.btnTakePhoto = Utils.findRequiredViewAsType(source, R.id.btn_take_photo, "field 'btnTakePhoto'",
                Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FaceSuccessActivity target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivShowImg=null;
        target.tvMsg=null;
        target.btnTakePhoto=null;
    }
}

/*
 * Binds FaceInputActivity's annotated fields to views in the inflated layout, and undoes that
 * binding. The constructor looks up each required view by id, casts it to the field's type and
 * assigns it to the activity. It routes clicks on both the camera-switch image and the shutter
 * button to onItemClicked through debouncing listeners. unbind clears every assigned field and
 * listener, and it can run only once, because a second call finds target null and throws.
 */
package com.cyvidex.coow.faceinput;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.otaliastudios.cameraview.CameraView;
import com.cyvidex.coow.utils.FaceCamera;
import com.cyvidex.mss.R;

public class FaceInputActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null and uses that as the already-unbound marker.
   */
  private FaceInputActivity target;

  private View changeCameraView;
  private View takePhotoView;

  @UiThread
  public FaceInputActivity_ViewBinding(final FaceInputActivity target, View source) {
    this.target = target;

    View view;
      // The lookup throws if the id is absent or the view has another type; the quoted text names
      // the field in that error.
      target.cv = Utils.findRequiredViewAsType(source, R.id.cv, "field 'cv'", CameraView.class);
    target.faceCamera = Utils.findRequiredViewAsType(source, R.id.faceCamera, "field 'faceCamera'", FaceCamera.class);
    // One lookup serves both the ivChangeCamera field and the click target, so the same view is
    // stored in the field and in changeCameraView.
    view = Utils.findRequiredView(source, R.id.iv_changeCamera, "field 'ivChangeCamera' and method 'onItemClicked'");
    target.ivChangeCamera = Utils.castView(view, R.id.iv_changeCamera, "field 'ivChangeCamera'", ImageView.class);
    changeCameraView = view;
      // The debouncing listener ignores further clicks posted in the same frame, so a rapid double
      // tap calls onItemClicked only once.
      changeCameraView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked(p0);
      }
    });
    target.ivShowImg = Utils.findRequiredViewAsType(source, R.id.iv_showImg, "field 'ivShowImg'", ImageView.class);
    // The shutter button has no field, so its view is kept only in takePhotoView so that unbind
    // can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_take_photo, "method 'onItemClicked'");
    takePhotoView = view;
      takePhotoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceInputActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are reset, so a repeated unbind fails right away instead
    // of clearing a second time.
    this.target = null;

    target.cv = null;
    target.faceCamera = null;
    target.ivChangeCamera = null;
    target.ivShowImg = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    changeCameraView.setOnClickListener(null);
    changeCameraView = null;
      takePhotoView.setOnClickListener(null);
    takePhotoView = null;
  }
}

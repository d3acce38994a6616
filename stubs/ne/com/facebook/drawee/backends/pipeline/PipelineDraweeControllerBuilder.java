// Stand-in for Fresco (the served one needs its native libraries, which do not load on the JVM): builds a controller that loads an image with the app's Glide.
package com.facebook.drawee.backends.pipeline;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.image.ImageInfo;

public class PipelineDraweeControllerBuilder {

    private String uri;
    private ControllerListener<? super ImageInfo> listener;

    public PipelineDraweeControllerBuilder setUri(String uri) {
        this.uri = uri;
        return this;
    }

    /** Animated images are shown as still bitmaps, so this changes nothing. */
    public PipelineDraweeControllerBuilder setAutoPlayAnimations(boolean autoPlay) {
        return this;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public PipelineDraweeControllerBuilder setControllerListener(ControllerListener listener) {
        this.listener = listener;
        return this;
    }

    public DraweeController build() {
        final String uri = this.uri;
        final ControllerListener<? super ImageInfo> listener = this.listener;
        return new DraweeController() {
            @Override
            public void attach(final ImageView view) {
                Glide.with(view.getContext()).load(uri).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> animation) {
                        view.setImageBitmap(resource);
                        if (listener != null) {
                            // The listener gets the URI as its id, where Fresco passes the
                            // controller's own id; the animatable is always null, even for an
                            // animated image, for which Fresco passes an Animatable.
                            listener.onFinalImageSet(uri, new ImageInfo() {
                                @Override
                                public int getWidth() {
                                    return resource.getWidth();
                                }

                                @Override
                                public int getHeight() {
                                    return resource.getHeight();
                                }
                            }, null);
                        }
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        if (listener != null) {
                            listener.onFailure(uri, e != null ? e : new Exception("cannot load " + uri));
                        }
                    }
                });
            }
        };
    }
}

/*
 * Shows one image full screen, taken from a "url" extra or, failing that, a local "path" extra,
 * with a title bar above it. On API 21+ the enter transition is postponed in onCreate and resumed
 * only from the Glide listener, after the image fails or loads. After a successful load the view
 * is resized to the image's aspect ratio. The shared controlsVisible flag is flipped by taps on
 * the image, and back() reads it.
 */
package com.lornevik.imageselect.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cyvidex.mss.R;
import com.lornevik.imageselect.widget.ZoomImageView;

import image.selector.core.utils.AnimUtils;
import image.selector.core.utils.UrlUtils;

import java.io.File;

public class ImageShowActivity extends RootActivity {
    private ZoomImageView zoomImage;

    /**
     * 显示/隐藏标题栏
     */
    private boolean controlsVisible = true;

    /**
     * Ignored while the title bar is hidden. Otherwise the activity finishes through the
     * shared-element return transition when one is set.
     */
    public void back(View view) {
        if (controlsVisible)
            ActivityCompat.finishAfterTransition(this);
    }


    /**
     * Handles both outcomes so that a postponed enter transition is always resumed on API 21+ once
     * Glide finishes with this request.
     */
    private RequestListener<Drawable> glideListener = new RequestListener<Drawable>() {
        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            // Resumes the transition even on failure; without this call the screen would stay
            // blank, waiting for the postponed transition.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                startPostponedEnterTransition();
            }
            // Returning false lets Glide go on with its default handling of the failure.
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Only a BitmapDrawable gives pixel sizes here. Other drawables skip the resizing
                // but still resume the transition.
                if (resource instanceof BitmapDrawable) {
                    //宽高比
                    Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    //容器宽高
                    View containerView = findViewById(R.id.root_view);
                    int containerHeight = containerView.getMeasuredHeight();
                    int containerWidth = containerView.getMeasuredWidth();
                    // The measured sizes are zero before layout has run, and any zero would divide
                    // by zero below, so resizing is skipped then.
                    if (width != 0 && height != 0 && containerHeight != 0 && containerWidth != 0) {
                        ViewGroup.LayoutParams layoutParams = zoomImage.getLayoutParams();
                        // Fits the image inside the container without changing its shape. For
                        // example, a 2000x1000 bitmap (ratio 2) in a 1080x1920 container (ratio
                        // 0.5625) takes the width branch and becomes 1080x540.
                        if ((float) width / height > (float) containerWidth / containerHeight) {
                            //按容器宽来缩放
                            layoutParams.width = containerWidth;
                            layoutParams.height = (int) (containerWidth * height / (float) width);
                        } else {
                            //按容器高来缩放
                            layoutParams.height = containerHeight;
                            layoutParams.width = (int) (containerHeight * ((float) width / height));
                        }
                        zoomImage.setLayoutParams(layoutParams);
                        // The view now has the image's own ratio, so CENTER_CROP fills it and
                        // crops almost nothing.
                        zoomImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    }
                }
                startPostponedEnterTransition();
            }
            // False lets Glide still set the drawable into the ZoomImageView.
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_selector_activity_image_show);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Postponed so the shared-element animation starts only once the image has loaded, in
            // glideListener.
            postponeEnterTransition();
        }
        zoomImage = findViewById(R.id.image);
        zoomImage.setCanZoom(false);
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        String path = intent.getStringExtra("path");
        String imgTitle = intent.getStringExtra("imgTitle");
        DrawableTransitionOptions requestOptions = DrawableTransitionOptions.withCrossFade();
        TextView textView = findViewById(R.id.title);
        // A non-empty url wins over path. If both are empty, nothing is loaded and the title is
        // not set.
        if (!TextUtils.isEmpty(url)) {
            if (TextUtils.isEmpty(imgTitle)) {
                imgTitle = UrlUtils.getFileName(url);
            }
            textView.setText(imgTitle);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The url doubles as the transition name, so the calling screen must use the same
                // string for the shared element to match.
                zoomImage.setTransitionName(url);
            }
            RequestBuilder<Drawable> transition = Glide.with(this).load(url);
            transition.transition(requestOptions);
            transition.listener(glideListener);
            transition.into(zoomImage);
        } else if (!TextUtils.isEmpty(path)) {
            if (TextUtils.isEmpty(imgTitle)) {
                // The file name is used as the title when no title is passed, for example
                // "/sdcard/a/b.jpg" gives "b.jpg".
                imgTitle = new File(path).getName();
            }
            textView.setText(imgTitle);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                zoomImage.setTransitionName(path);
            }
            RequestBuilder<Drawable> transition = Glide.with(this).load(new File(path));
            transition.transition(requestOptions);
            transition.listener(glideListener);
            transition.into(zoomImage);
        }
        final View topView = findViewById(R.id.rel_top);
        zoomImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controlsVisible) {
                    topView.startAnimation(AnimUtils.getSlideAnimation(true, false));
                } else {
                    topView.startAnimation(AnimUtils.getSlideAnimation(true, true));
                }
                // The flag changes only after the animation for the current state has started, so
                // the next tap plays the opposite slide.
                controlsVisible = !controlsVisible;
            }
        });

    }
}

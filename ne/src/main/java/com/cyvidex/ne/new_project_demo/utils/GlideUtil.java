/*
 * Wraps Glide for image loading, always through the application context held in App.mContext, so
 * requests are not tied to any screen's lifecycle. Most helpers set the shared default picture as
 * placeholder and/or error image, cache the source data on disk and turn off fade animations. The
 * void helpers start loading into an ImageView right away, after first starting a preload of the
 * same source. The helpers that return a request leave it unstarted, so the caller must finish it,
 * for example with into().
 */
package com.cyvidex.ne.new_project_demo.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.app.App;

public class GlideUtil {

    /**
     * The context argument is ignored; this forwards to load(url).
     */
    @Deprecated
    public static <T> DrawableTypeRequest<T> load(Context context, T url) {
        return load(url);
    }

    public static <T> DrawableTypeRequest<T> load(T url) {
        DrawableTypeRequest<T> request;
        // Builds the request with the default picture as both placeholder and error image. With
        // DiskCacheStrategy.SOURCE, the downloaded original is cached rather than resized results.
        request = (DrawableTypeRequest) Glide.with(App.mContext).load(url)
                .placeholder(R.drawable.ic_o2o_default_pic)
                .error(R.drawable.ic_o2o_default_pic)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .dontAnimate();
        return request;
    }

    public static <T> void load(T url, ImageView into) {
        // The preload warms the disk cache with the source data. The second request then loads the
        // same url into the view.
        Glide.with(App.mContext).load(url).diskCacheStrategy(DiskCacheStrategy.SOURCE).preload();
        // Shows the placeholder while loading but sets no error image, so on failure the
        // placeholder stays.
        Glide.with(App.mContext).load(url).placeholder(R.drawable.ic_o2o_default_pic)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE).dontAnimate().into(into);
    }

    public static <T> void loadNoPlaceHolder(T url, ImageView into) {
        // Same as load(url, into) but with no placeholder, so the view keeps its old content until
        // the image arrives.
        Glide.with(App.mContext).load(url).diskCacheStrategy(DiskCacheStrategy.SOURCE).preload();
        Glide.with(App.mContext).load(url)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE).dontAnimate().into(into);
    }

    public static <T> void loadWith7Transform(Context content,T url, ImageView into) {
        Glide.with(App.mContext).load(url).diskCacheStrategy(DiskCacheStrategy.SOURCE).preload();
        // The content context is used only to build the GlideRoundTransform with argument 7. Glide
        // loading itself still uses App.mContext.
        Glide.with(App.mContext).load(url).placeholder(R.drawable.ic_o2o_default_pic)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .dontAnimate()
                .transform(new BitmapTransformation[]{new GlideRoundTransform(content,7)})
                .into(into);
    }

    public static <T> DrawableTypeRequest<T> loadToBitmap(T url) {
        Glide.with(App.mContext).load(url).diskCacheStrategy(DiskCacheStrategy.SOURCE).preload();
        // Despite the name, this returns the same kind of unstarted drawable request as load, with
        // a placeholder but no error image.
        return (DrawableTypeRequest) Glide.with(App.mContext).load(url).placeholder(R.drawable.ic_o2o_default_pic)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE).dontAnimate();
    }

    public static <T> DrawableTypeRequest<T> loadWithoutPlaceHolder(T url) {
        // Sets no disk cache strategy, so Glide's default caching applies here.
        return (DrawableTypeRequest) Glide.with(App.mContext).load(url).error(R.drawable.ic_o2o_default_pic).dontAnimate();
    }

    @Deprecated
    public static <T> DrawableTypeRequest<T> loadHeadImage(Context context, T url) {
        return loadHeadImage(url);
    }

    /**
     * Same placeholder and error as load(url) sets, so the result behaves like load(url).
     */
    public static <T> DrawableTypeRequest<T> loadHeadImage(T url) {
        return (DrawableTypeRequest) load(url).placeholder(R.drawable.ic_o2o_default_pic).
                error(R.drawable.ic_o2o_default_pic).dontAnimate();
    }

    public static void clearCache(Context context) {
        // Glide requires clearDiskCache to run on a background thread.
        Glide.get(context).clearDiskCache();
    }
}

package com.cyvidex.coow.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.cyvidex.mss.R

/**
 * Image loading (Glide 4): a picture from a web address, a file path or a drawable resource id into an ImageView.
 * A missing context or view loads nothing.
 */
object GlideUtils {

    @JvmStatic
    fun load(context: Context?, imageView: ImageView?, source: Any?) {
        if (context == null || imageView == null) return
        Glide.with(context).load(source).placeholder(R.drawable.shape_placeholder).into(imageView)
    }

    /** Centre-cropped, corners rounded by radiusDp. */
    @JvmStatic
    fun loadRoundCorner(context: Context?, imageView: ImageView?, source: Any?, radiusDp: Int) {
        if (context == null || imageView == null) return
        val radiusPx = (radiusDp * context.resources.displayMetrics.density).toInt().coerceAtLeast(1)
        Glide.with(context).load(source)
            .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(radiusPx)))
            .placeholder(R.drawable.shape_placeholder).into(imageView)
    }

    /** A detail picture at its own aspect ratio (no crop). */
    @JvmStatic
    fun loadDetailImgs(context: Context?, imageView: ImageView?, source: Any?) {
        if (context == null || imageView == null) return
        Glide.with(context).load(source).fitCenter().into(imageView)
    }

    /** A round head picture; the app icon while loading or when there is none. */
    @JvmStatic
    fun loadDefaultCircleImg(context: Context?, imageView: ImageView?, source: Any?) {
        if (context == null || imageView == null) return
        Glide.with(context).load(source).apply(RequestOptions.circleCropTransform())
            .placeholder(R.mipmap.app_icon).error(R.mipmap.app_icon).into(imageView)
    }

    /** Called off the main thread (SettingActivity's AsyncTask): empties Glide's disk cache before it returns, and its
     *  memory cache on the main thread. */
    @JvmStatic
    fun clearCache(context: Context?) {
        if (context == null) return
        val glide = Glide.get(context)
        Handler(Looper.getMainLooper()).post { glide.clearMemory() }
        glide.clearDiskCache()
    }
}

package com.cyvidex.coow.utils

import android.content.Context
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption

/** One position fix from AMap's location client. */
object GDLocationUtil {

    /** The callback hears the fix once (on the main thread); a missing context asks nothing. */
    @JvmStatic
    fun getCurrentLocation(context: Context?, callback: (AMapLocation) -> Unit) {
        val ctx = context ?: return
        val client = AMapLocationClient(ctx.applicationContext)
        client.setLocationOption(AMapLocationClientOption().apply {
            isOnceLocation = true
            isNeedAddress = true
        })
        client.setLocationListener { location ->
            client.stopLocation()
            client.onDestroy()
            callback(location)
        }
        client.startLocation()
    }
}

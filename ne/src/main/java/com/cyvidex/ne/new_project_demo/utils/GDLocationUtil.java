package com.cyvidex.ne.new_project_demo.utils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.cyvidex.ne.new_project_demo.app.App;

/**
 * 高德定位工具类: one location fix per call. Each call starts its own client, hands the first
 * good fix to the listener on the main thread and then destroys the client. A failed fix is
 * shown as a toast and the listener is not called, so callers always get a usable location.
 */
public class GDLocationUtil {

    public static void getCurrentLocation(final MyLocationListener listener) {
        final AMapLocationClient client = new AMapLocationClient(App.mContext);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);
        client.setLocationOption(option);
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                client.onDestroy();
                if (location == null) {
                    return;
                }
                if (location.getErrorCode() == 0) {
                    if (listener != null) {
                        listener.result(location);
                    }
                } else {
                    LogUtil.e("GDLocationUtil", "location error " + location.getErrorCode() + ": " + location.getErrorInfo());
                    SDToast.showToast("定位失败");
                }
            }
        });
        client.startLocation();
    }

    public interface MyLocationListener {
        void result(AMapLocation location);
    }
}

/*
 * Builds a route-planning URI for AMap or Baidu Maps from the two points and the destination name
 * passed to newInstance. It opens the URI with an intent bound to that app's package. The points
 * and name are kept as fragment arguments and read back in convertView, where each button builds
 * its own URI. navigate checks that the app can handle the intent before it closes the dialog and
 * starts the app.
 */
package com.cyvidex.ne.new_project_demo.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.utils.SDToast;

/**
 * Bottom sheet that hands a driving route to a navigation app: from (fromLng, fromLat) to
 * (toLng, toLat), named destName. Each point is given longitude first, as the callers hold them.
 * An app that is not installed gets a toast instead.
 */
public class GuideDialog extends BaseNiceDialog {

    /**
     * Each package name pins the intent to one app, so no chooser appears and resolveActivity can
     * detect a missing app.
     */
    private static final String AMAP_PACKAGE = "com.autonavi.minimap";
    private static final String BAIDU_PACKAGE = "com.baidu.BaiduMap";

    public static GuideDialog newInstance(double fromLng, double fromLat, double toLng, double toLat, String destName) {
        GuideDialog dialog = new GuideDialog();
        Bundle bundle = new Bundle();
        bundle.putDouble("fromLng", fromLng);
        bundle.putDouble("fromLat", fromLat);
        bundle.putDouble("toLng", toLng);
        bundle.putDouble("toLat", toLat);
        bundle.putString("destName", destName);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_guide;
    }

    @Override
    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
        Bundle args = getArguments();
        final double fromLng = args.getDouble("fromLng");
        final double fromLat = args.getDouble("fromLat");
        final double toLng = args.getDouble("toLng");
        final double toLat = args.getDouble("toLat");
        String name = args.getString("destName");
        // A missing name becomes empty, so the label and both URIs never contain the text null.
        final String destName = name == null ? "" : name;
        holder.setText(R.id.tv_dest, destName);
        holder.setOnClickListener(R.id.tv_amap, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // AMap takes latitude and longitude as separate parameters, so the stored
                // longitude-first order is swapped here; the names are percent-encoded.
                String uri = "amapuri://route/plan/?sourceApplication=" + v.getContext().getPackageName()
                        + "&slat=" + fromLat + "&slon=" + fromLng + "&sname=" + Uri.encode("我的位置")
                        + "&dlat=" + toLat + "&dlon=" + toLng + "&dname=" + Uri.encode(destName)
                        + "&dev=0&t=0";
                navigate(uri, AMAP_PACKAGE, "高德地图", dialog);
            }
        });
        holder.setOnClickListener(R.id.tv_baidu, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Baidu wants "latlng:lat,lng|name:..." inside one parameter, so the whole value
                // is encoded, separators included. E.g. a fromLat of 39.9 and a fromLng of 116.4
                // give latlng:39.9,116.4 before encoding. coord_type=gcj02 declares the points to
                // be in that coordinate system.
                String uri = "baidumap://map/direction?origin=" + Uri.encode("latlng:" + fromLat + "," + fromLng + "|name:我的位置")
                        + "&destination=" + Uri.encode("latlng:" + toLat + "," + toLng + "|name:" + destName)
                        + "&coord_type=gcj02&mode=driving";
                navigate(uri, BAIDU_PACKAGE, "百度地图", dialog);
            }
        });
        holder.setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void navigate(String uri, String packageName, String appName, BaseNiceDialog dialog) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(packageName);
        // A detached fragment, or an app that cannot handle the intent, gets the install toast and
        // leaves the dialog open.
        if (getActivity() == null || intent.resolveActivity(getActivity().getPackageManager()) == null) {
            SDToast.showToast("请先安装" + appName);
            return;
        }
        dialog.dismiss();
        startActivity(intent);
    }
}

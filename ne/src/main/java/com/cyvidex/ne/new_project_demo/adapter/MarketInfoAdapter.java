package com.cyvidex.ne.new_project_demo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.cyvidex.ne.new_project_demo.R;

/**
 * Info window of the supermarket map: a small bubble holding the marker's title, the market name.
 * A marker without a title (such as the location marker) gets no window.
 */
public class MarketInfoAdapter implements AMap.InfoWindowAdapter {

    private Context context;

    public MarketInfoAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        if (marker.getTitle() == null || marker.getTitle().length() == 0) {
            return null;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.view_infowindow_market, null);
        TextView tvName = view.findViewById(R.id.tv_name);
        tvName.setText(marker.getTitle());
        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}

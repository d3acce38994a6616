/*
 * Builds the custom window AMap shows for a guide map marker. The marker is looked up in
 * markerList, and the facility at the same index in sightFacilityList is shown. Both lists are
 * held by reference, so they have to stay in step as markers change.
 */
package com.cyvidex.coow.madapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.cyvidex.coow.model.GuideMenuActModel;
import com.cyvidex.coow.model.SightFacilityActModel;
import com.cyvidex.mss.R;

import java.util.List;

/**
 * The window of a marker on the guide map: markerList and sightFacilityList are parallel, the marker at index i shows
 * the facility at index i (its name and opening time).
 */
public class SightInfoWindowAdapter implements AMap.InfoWindowAdapter {
    private final Activity context;
    private final List<Marker> markerList;
    private final List<SightFacilityActModel.SightFacility> sightFacilityList;

    public SightInfoWindowAdapter(Activity context, List<Marker> markerList,
                                  List<SightFacilityActModel.SightFacility> sightFacilityList,
                                  GuideMenuActModel.MainMenuModel sightMenu, double lat, double lng) {
        this.context = context;
        this.markerList = markerList;
        this.sightFacilityList = sightFacilityList;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // A marker that is not in the list gives -1.
        int i = markerList.indexOf(marker);
        if (i < 0) {
            // No window is built for a marker this adapter does not know.
            return null;
        }
        // sightFacilityList must be at least as long as markerList; an index past its end throws.
        SightFacilityActModel.SightFacility facility = sightFacilityList.get(i);
        // A new view is inflated for each window shown, with no parent.
        View view = LayoutInflater.from(context).inflate(R.layout.view_infowindow_guide, null);
        ((TextView) view.findViewById(R.id.tv_name)).setText(facility.getName());
        ((TextView) view.findViewById(R.id.tv_address)).setText(facility.getOpen_text());
        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}

/*
 * Builds the custom window AMap shows for a tapped marker that stands for a sight or facility.
 * getInfoWindow finds the marker's index in markerList and uses the facility at the same index in
 * sightFacilityList, so the two lists must stay parallel. initView inflates one of two layouts,
 * chosen by the mark of sightMenu, fills it from the facility, and wires its go view to open a
 * GuideDialog. getInfoContents always returns null, so only getInfoWindow supplies a view.
 */
package com.cyvidex.ne.new_project_demo.adapter;

import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.dialog.GuideDialog;
import com.cyvidex.ne.new_project_demo.model.GuideMenuActModel;
import com.cyvidex.ne.new_project_demo.model.SightFacilityActModel;
import com.cyvidex.ne.new_project_demo.utils.GlideUtil;

import java.util.List;

public class GuidenfoWindowAdapter implements AMap.InfoWindowAdapter {
    AppCompatActivity context;
    List<Marker> markerList;
    /**
     * Facility for each marker, matched to markerList by position.
     */
    List<SightFacilityActModel.SightFacility> sightFacilityList;
    GuideMenuActModel.MainMenuModel sightMenu;
    /**
     * Coordinates passed unchanged as the first two arguments of every GuideDialog this adapter
     * opens.
     */
    private double xPoint;
    private double yPoint;

    public GuidenfoWindowAdapter(AppCompatActivity context, List<Marker> markerList, List<SightFacilityActModel.SightFacility> sightFacilityList, GuideMenuActModel.MainMenuModel sightMenu, double xPoint, double yPoint) {
        this.context = context;
        this.markerList = markerList;
        this.sightFacilityList = sightFacilityList;
        this.sightMenu = sightMenu;
        this.xPoint = xPoint;
        this.yPoint = yPoint;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        View view = null;
        // Linear search using equals. It returns null when the tapped marker is not in markerList,
        // and get(i) throws if sightFacilityList is shorter than markerList.
        for (int i = 0; i < markerList.size(); i++) {
            Marker markerObj = markerList.get(i);
            if (marker.equals(markerObj)) {
                view = initView(sightFacilityList.get(i));
                break;
            }
        }
        return view;
    }

    private View initView(SightFacilityActModel.SightFacility sightFacility) {
        View view = null;
        // Only a mark of exactly "scenic" takes the scenic layout, and every other mark takes the
        // plain one. A null mark throws here because getMark() is dereferenced.
        if (sightMenu.getMark().equals("scenic")) {
            view = LayoutInflater.from(context).inflate(R.layout.view_infowindow_guide_scenic, null);

            LinearLayout llInfo = view.findViewById(R.id.ll_info);
            ImageView imageView = view.findViewById(R.id.iv);
            TextView tvScene = view.findViewById(R.id.tv_name);
            TextView tvGrade = view.findViewById(R.id.tv_grade);
            TextView tvOpenTime = view.findViewById(R.id.tv_address);
            View tvGo = view.findViewById(R.id.view_go);

            tvScene.setText(sightFacility.getName());
            // The grade is shown with a fixed suffix appended. An empty or null grade hides the
            // view so the bare suffix never appears.
            if (!TextUtils.isEmpty(sightFacility.getGrade())) {
                tvGrade.setText(sightFacility.getGrade() + "级");
            } else {
                tvGrade.setVisibility(View.GONE);
            }
            tvOpenTime.setText(sightFacility.getAddress());
            GlideUtil.load(sightFacility.getLogo()).into(imageView);
            llInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });


            tvGo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The facility's longitude and latitude follow xPoint and yPoint, with its
                    // name last. The dialog is shown through the activity's support fragment
                    // manager, which is why context is an AppCompatActivity.
                    GuideDialog.newInstance(xPoint, yPoint, sightFacility.getLongitude(), sightFacility.getLatitude(), sightFacility.getName())
                            .setShowBottom(true)
                            .show(context.getSupportFragmentManager());
                }
            });
        } else {
            // The non-scenic layout has no image or grade. Its second line shows the opening text
            // instead of the address, and its go view is a TextView.
            view = LayoutInflater.from(context).inflate(R.layout.view_infowindow_guide, null);

            LinearLayout llInfo = view.findViewById(R.id.ll_info);
            TextView tvScene = view.findViewById(R.id.tv_name);
            TextView tvOpenTime = view.findViewById(R.id.tv_address);
            TextView tvGo = view.findViewById(R.id.view_go);

            tvScene.setText(sightFacility.getName());
            tvOpenTime.setText(sightFacility.getOpen_text());

            llInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });


            tvGo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GuideDialog.newInstance(xPoint, yPoint, sightFacility.getLongitude(), sightFacility.getLatitude(), sightFacility.getName())
                            .setShowBottom(true)
                            .show(context.getSupportFragmentManager());
                }
            });
        }
        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}

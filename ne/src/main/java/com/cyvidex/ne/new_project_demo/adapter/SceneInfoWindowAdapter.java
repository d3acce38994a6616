/*
 * Builds the custom AMap info window for a tapped marker. It runs in one of two modes, set by
 * which constructor ran: facility mode when sightFacilityList is set, or play-rule mode when
 * playRuleResList is set. getInfoWindow finds the marker's index in markerList and reads the data
 * item at that same index, so the marker list and the data list must stay in the same order. Both
 * constructors start a location request whose callback fills xPoint/yPoint, which later become the
 * route origin given to GuideDialog. A tap on the info body opens a detail dialog, and a tap on
 * the go label opens GuideDialog.
 */
package com.cyvidex.ne.new_project_demo.adapter;

import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.activity.SceneGuideActivity;
import com.cyvidex.ne.new_project_demo.dialog.GuideDialog;
import com.cyvidex.ne.new_project_demo.dialog.PlayRuleDialog;
import com.cyvidex.ne.new_project_demo.dialog.SceneParkingDialog;
import com.cyvidex.ne.new_project_demo.dialog.SceneTicketDialog;
import com.cyvidex.ne.new_project_demo.dialog.ScenicSpotDialog;
import com.cyvidex.ne.new_project_demo.model.PlayRuleActModel;
import com.cyvidex.ne.new_project_demo.model.PlayRuleModel;
import com.cyvidex.ne.new_project_demo.model.SightFacilityActModel;
import com.cyvidex.ne.new_project_demo.model.SightMenuActModel;
import com.cyvidex.ne.new_project_demo.utils.GDLocationUtil;

import java.util.ArrayList;
import java.util.List;

public class SceneInfoWindowAdapter implements AMap.InfoWindowAdapter {
    /**
     * Kept as an AppCompatActivity because every dialog here is shown through its
     * getSupportFragmentManager().
     */
    AppCompatActivity context;
    /**
     * Only the facility-mode constructor sets this; its mark picks which dialog the info body
     * opens.
     */
    SightMenuActModel.SightMenu sightMenu;
    /**
     * Each marker's index here is the index of its data, either in sightFacilityList or in the
     * inner list of the play-rule category chosen by position.
     */
    List<Marker> markerList;
    List<SightFacilityActModel.SightFacility> sightFacilityList;
    /**
     * Longitude of the current location, written by the location callback; it stays 0.0 until the
     * callback runs, and yPoint holds the latitude in the same way.
     */
    private double xPoint;
    private double yPoint;
    /**
     * Passed to SceneTicketDialog when a ticket_office facility is tapped.
     */
    int sight_id;
    /**
     * Chooses which PlayRuleRes supplies the marker data and the title line in play-rule mode.
     */
    private int position;//分类的索引
    List<PlayRuleActModel.PlayRuleRes> playRuleResList;  //玩儿攻略地标


    /**
     * Facility-mode constructor: playRuleResList stays null, so getInfoWindow takes the facility
     * branch, and the GuideDialog origin is 0.0 until the location arrives.
     */
    public SceneInfoWindowAdapter(AppCompatActivity context, List<Marker> markerList, List<SightFacilityActModel.SightFacility> sightFacilityList, int sight_id, SightMenuActModel.SightMenu sightMenu) {
        this.context = context;
        this.markerList = markerList;
        this.sightFacilityList = sightFacilityList;
        this.sightMenu = sightMenu;
        this.sight_id = sight_id;
        GDLocationUtil.getCurrentLocation(new GDLocationUtil.MyLocationListener() {
            @Override
            public void result(AMapLocation location) {
                xPoint = location.getLongitude();
                yPoint = location.getLatitude();
            }
        });
    }




    /**
     * The location request starts here too; until its callback runs, the origin passed to
     * GuideDialog keeps the field default 0.0.
     */
    public SceneInfoWindowAdapter(SceneGuideActivity context, ArrayList<Marker> mPoiMarks, List<PlayRuleActModel.PlayRuleRes> playRulelist, int position) {
        this.context = context;
        this.markerList = mPoiMarks;
        this.playRuleResList = playRulelist;
        this.position = position;
        GDLocationUtil.getCurrentLocation(new GDLocationUtil.MyLocationListener() {
            @Override
            public void result(AMapLocation location) {
                xPoint = location.getLongitude();
                yPoint = location.getLatitude();
            }
        });
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Stays null if no marker in markerList equals the tapped one, or if both data lists are
        // null; in either case no custom view comes from here.
        View view = null;
        if (sightFacilityList != null) {
            for (int i = 0; i < markerList.size(); i++) {
                if (marker.equals(markerList.get(i))) {
                    view = initView(sightFacilityList.get(i));
                    break;
                }
            }
        } else if (playRuleResList != null) {  //玩儿攻略地图条目
            for (int i = 0; i < markerList.size(); i++) {
                if (marker.equals(markerList.get(i))) {
                    // Example: with position 1, the marker at index 3 shows
                    // playRuleResList.get(1).getList().get(3).
                    view = initView(playRuleResList.get(position).getList().get(i));
                    break;
                }
            }
        }
        return view;
    }


    /**
     * Play-rule window: the top line shows the category's intro name, and the open-time field is
     * reused for the spot's scenic name.
     */
    private View initView(final PlayRuleModel playRuleModel) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_infowindow_scene, null);
        LinearLayout llInfo = (LinearLayout) view.findViewById(R.id.ll_info);
        TextView tvScene = (TextView) view.findViewById(R.id.tv_name);
        TextView tvOpenTime = (TextView) view.findViewById(R.id.tv_open_time);
        TextView tvGo = (TextView) view.findViewById(R.id.tv_go);
        tvScene.setText(playRuleResList.get(position).getIntro_name());
        tvOpenTime.setText(playRuleModel.getScenic_name());
        llInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//                公园玩法攻略详情弹出框
                if (onPlayRuleDialogDisimissListener != null) {
                    PlayRuleDialog dialog = PlayRuleDialog.newInstance(playRuleResList);
                    dialog.setOnPlayRuleDialogDisimissListener(onPlayRuleDialogDisimissListener);
                    dialog.setShowBottom(true).show(context.getSupportFragmentManager());
                }

            }
        });
        tvGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // xPoint/yPoint are read when the label is tapped, so the latest location from the
                // callback is used.
                GuideDialog.newInstance(xPoint, yPoint, playRuleModel.getX_point(), playRuleModel.getY_point(), playRuleModel.getScenic_name()).setShowBottom(true).show(context.getSupportFragmentManager());
            }
        });
        return view;
    }


    /**
     * Facility window: shows the facility name and its opening text, and ties the body tap to the
     * dialog for the current menu category.
     */
    private View initView(final SightFacilityActModel.SightFacility sightFacility) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_infowindow_scene, null);
        LinearLayout llInfo = (LinearLayout) view.findViewById(R.id.ll_info);
        TextView tvScene = (TextView) view.findViewById(R.id.tv_name);
        TextView tvOpenTime = (TextView) view.findViewById(R.id.tv_open_time);
        TextView tvGo = (TextView) view.findViewById(R.id.tv_go);
        tvScene.setText(sightFacility.getName());
        tvOpenTime.setText(sightFacility.getOpen_text());
        llInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The menu mark picks the dialog. ticket_entrance, toilet, shopping and recreation
                // open nothing, and neither does any unlisted mark.
                if (sightMenu.getMark().equals("ticket_office")) {
                    // Opens the ticket dialog for the whole sight, by sight_id rather than by the
                    // facility's id.
                    SceneTicketDialog.newInstance(sight_id).setShowBottom(true).show(context.getSupportFragmentManager());
                } else if (sightMenu.getMark().equals("ticket_entrance")) {

                } else if (sightMenu.getMark().equals("parkinglot")) {
                    SceneParkingDialog.newInstance(sightFacility.getId()).setShowBottom(true).show(context.getSupportFragmentManager());
                } else if (sightMenu.getMark().equals("scenic")) {
                    ScenicSpotDialog.newInstance(ScenicSpotDialog.SCENE, sightFacility.getId()).setShowBottom(true).show(context.getSupportFragmentManager());
                } else if (sightMenu.getMark().equals("toilet")) {

                } else if (sightMenu.getMark().equals("shopping")) {

                } else if (sightMenu.getMark().equals("hotel")) {
                    ScenicSpotDialog.newInstance(ScenicSpotDialog.HOTEL, sightFacility.getId()).setShowBottom(true).show(context.getSupportFragmentManager());
                } else if (sightMenu.getMark().equals("restaurant")) {
                    ScenicSpotDialog.newInstance(ScenicSpotDialog.RESTAURANT, sightFacility.getId()).setShowBottom(true).show(context.getSupportFragmentManager());
                } else if (sightMenu.getMark().equals("recreation")) {
                }
            }
        });
        tvGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The origin and the destination are both passed longitude first, matching xPoint
                // = longitude and yPoint = latitude.
                GuideDialog.newInstance(xPoint, yPoint, sightFacility.getLongitude(), sightFacility.getLatitude(), sightFacility.getName()).setShowBottom(true).show(context.getSupportFragmentManager());
            }
        });
        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // All content comes from getInfoWindow, so no contents view is given here.
        return null;
    }

    /**
     * Null by default, which turns off the body tap in play-rule mode.
     */
    PlayRuleDialog.OnPlayRuleDialogDisimissListener onPlayRuleDialogDisimissListener;

    public void setOnPlayRuleDialogDisimissListener(PlayRuleDialog.OnPlayRuleDialogDisimissListener onPlayRuleDialogDisimissListener) {
        this.onPlayRuleDialogDisimissListener = onPlayRuleDialogDisimissListener;
    }
}

/*
 * Shows a scenic-area map centred on coordinates passed through start(), with a horizontal bar of
 * facility categories loaded for the sight. Picking a category, from the bar or from the drop-down
 * grid, requests that category's facilities and puts one labelled marker per facility on the map.
 * The drop-down's rule card instead fetches tour routes and draws the first one as numbered
 * markers joined by a polyline. When the info-window dialog reports another route through
 * onDismiss, that route is redrawn. Both modes share mPoiMarks, and removeFromMap empties markers,
 * facility data and the route line so that each redraw starts from a bare map.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.SceneInfoWindowAdapter;
import com.cyvidex.ne.new_project_demo.adapter.SceneMenuAdapter;
import com.cyvidex.ne.new_project_demo.adapter.ScenePopMenuAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnItemClickListeners;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.dialog.PlayRuleDialog;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.PlayRuleActModel;
import com.cyvidex.ne.new_project_demo.model.PlayRuleModel;
import com.cyvidex.ne.new_project_demo.model.SightFacilityActModel;
import com.cyvidex.ne.new_project_demo.model.SightMenuActModel;
import com.cyvidex.ne.new_project_demo.utils.SDToast;
import com.cyvidex.ne.new_project_demo.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

import www.linwg.org.lib.LCardView;

/**
 * Describe:
 * 1.地图加载
 * 2.获取菜单列表
 * 3.根据菜单请求设施列表
 */

public class SceneGuideActivity extends BaseTitleActivity implements PlayRuleDialog.OnPlayRuleDialogDisimissListener {

    /**
     * Fetched from mapView once in initView and then reused for every marker, camera move and info
     * window adapter in this class.
     */
    private AMap aMap;
    @BindView(R.id.map)
    MapView mapView;
    SceneMenuAdapter menuAdapter;
    @BindView(R.id.rv_menu)
    RecyclerView rv;
    /**
     * Filled only by requestMenuData. Both menu adapters are built from this list, so a position
     * in the drop-down grid is used unchanged as a position in the horizontal bar.
     */
    List<SightMenuActModel.SightMenu> menuList = new ArrayList<>();
    private String city;
    PopupWindow popupWindow;
    RecyclerView rvPopMenu;
    LCardView lcvRule;
    ScenePopMenuAdapter popMenuAdapter;
    /**
     * Markers currently on the map in either mode, added in the same order as the list handed to
     * SceneInfoWindowAdapter. Index 0 is the marker whose info window is opened after each draw.
     */
    private ArrayList<Marker> mPoiMarks = new ArrayList<>();
    private int sight_id;
    /**
     * x is used as longitude and y as latitude, as in new LatLng(yPoint, xPoint). Both are also
     * sent with every facility request.
     */
    private double xPoint, yPoint;
    private List<SightFacilityActModel.SightFacility> sightFacilityList = new ArrayList<>();

    private Marker currentMarker;

    /**
     * Not cleared by removeFromMap, so onDismiss can still look up a route by position after the
     * markers are removed. It is emptied only when a new rule-card response succeeds.
     */
    List<PlayRuleActModel.PlayRuleRes> playRulelist = new ArrayList<>();
    /**
     * Stop coordinates of the route being drawn, in marker order. The polyline is built from them,
     * and removeFromMap clears them together with the line.
     */
    List<LatLng> latLngs = new ArrayList<>();
    Polyline polyline;

    /**
     * Example: start(ctx, 116.4, 39.9, 5) opens the guide for sight 5 with the camera centred at
     * latitude 39.9, longitude 116.4.
     */
    public static void start(Context context, double x, double y, int sight_id) {
        Intent intent = new Intent(context, SceneGuideActivity.class);
        intent.putExtra("xPoint", x);
        intent.putExtra("yPoint", y);
        intent.putExtra("sight_id", sight_id);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scene_guide;
    }

    @Override
    public void initView() {
        hideTitleLine();
        // Missing extras fall back to sight 0 and coordinates 0.0, and these values are then used
        // as-is in the requests and the first camera move.
        sight_id = getIntent().getIntExtra("sight_id", 0);
        xPoint = getIntent().getDoubleExtra("xPoint", 0.0);
        yPoint = getIntent().getDoubleExtra("yPoint", 0.0);

        if (aMap == null) {
            aMap = mapView.getMap();
        }
        // Zoom level 15 is used here and for every later camera move in this class.
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(yPoint, xPoint), 15));
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setLogoPosition(1);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv.setLayoutManager(linearLayoutManager);
        menuAdapter = new SceneMenuAdapter(this, menuList);
        // A bar tap marks the entry as checked and reloads the markers for that category. The grid
        // listener below does the same and also scrolls the bar and closes the popup.
        menuAdapter.setOnItemClickListener(new OnItemClickListeners<SightMenuActModel.SightMenu>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, SightMenuActModel.SightMenu sightMenu, int position) {
                menuAdapter.setCheck(position);
                getSightFacilities(sightMenu);
            }
        });
        rv.setAdapter(menuAdapter);
        // The menu request is asynchronous, so the popup is built before any menu data exists. Its
        // adapter is filled from menuList once the response arrives.
        requestMenuData();
        initPopWindow();
    }

    /**
     * 景区导航气泡窗口
     */
    private void initPopWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.view_menu_pop, null);
        rvPopMenu = view.findViewById(R.id.rv);
        ImageView ivUp = view.findViewById(R.id.iv_up);
        lcvRule = view.findViewById(R.id.lcv_rule);
        popMenuAdapter = new ScenePopMenuAdapter(this, menuList);
        popMenuAdapter.setOnItemClickListener(new OnItemClickListeners<SightMenuActModel.SightMenu>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, SightMenuActModel.SightMenu sightMenu, int position) {
                menuAdapter.setCheck(position);
                rv.smoothScrollToPosition(position);
                popupWindow.dismiss();
                getSightFacilities(sightMenu);
            }
        });
        // The grid has 4 columns, and the rule card below is sized as a square one column wide so
        // that it lines up with the menu cells.
        rvPopMenu.setLayoutManager(new GridLayoutManager(this, 4));
        rvPopMenu.setAdapter(popMenuAdapter);
        ViewGroup.LayoutParams layoutParams = lcvRule.getLayoutParams();
        // For a 1080-pixel-wide screen where dp2px(this, 10) returns 30, each side is (1080 - 30)
        // / 4 = 262 pixels, using integer division.
        int width = (ScreenUtil.getScreenWidth(this) - ScreenUtil.dp2px(this, 10)) / 4;
        layoutParams.width = width;
        layoutParams.height = width;
        lcvRule.setLayoutParams(layoutParams);

        ivUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        lcvRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Markers are cleared when the tap happens and again when the response arrives.
                removeFromMap();
                CommonInterface.getPlayRule(sight_id, new AppRequestCallback<PlayRuleActModel>() {
                    @Override
                    protected void onSuccess(SDResponse sdResponse) {
                        if (actModel.isOk()) {
                            removeFromMap();
                            playRulelist.clear();
                            // If the response has no routes, or the first route has no stops,
                            // nothing is drawn and the popup stays open.
                            if (actModel.getData().getRes() != null && !actModel.getData().getRes().isEmpty() && !actModel.getData().getRes().get(0).getList().isEmpty()) {
                                playRulelist.addAll(actModel.getData().getRes());
                                // Only the first play rule (index 0) is drawn here. The check
                                // above ensures it exists and has at least one stop.
                                for (int j = 0; j < playRulelist.get(0).getList().size(); j++) {
                                    Marker marker = aMap.addMarker(getMarkerOptions(playRulelist.get(0).getList().get(j), j));
                                    latLngs.add(new LatLng(playRulelist.get(0).getList().get(j).getY_point(), playRulelist.get(0).getList().get(j).getX_point()));
                                    mPoiMarks.add(marker);
                                }
                                // Centres on the first stop, which is also the marker whose info
                                // window opens below.
                                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(playRulelist.get(0).getList().get(0).getY_point(), playRulelist.get(0).getList().get(0).getX_point()), 15));
                                // Route index 0 is passed with the shared marker list. The
                                // activity registers as the dismiss listener, so a route chosen in
                                // the dialog comes back through onDismiss.
                                SceneInfoWindowAdapter adapter = new SceneInfoWindowAdapter(SceneGuideActivity.this, mPoiMarks, playRulelist, 0);
                                adapter.setOnPlayRuleDialogDisimissListener(SceneGuideActivity.this);
                                aMap.setInfoWindowAdapter(adapter);
                                mPoiMarks.get(0).showInfoWindow();
                                popupWindow.dismiss();
                                // Joins the stops in list order, so the line follows the numbering
                                // on the markers.
                                polyline = aMap.addPolyline(new PolylineOptions()
                                        .addAll(latLngs)
                                        .width(5)
                                        .color(getResources().getColor(R.color.ff2b2b)));
                            }
                        } else {
                            SDToast.showToast("暂无数据");
                        }
                    }
                });
            }
        });
        // Full screen width and 450 dp tall, anchored under the toolbar by onViewClicked.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dp2px(this, 450));
        // Setting a background, even a fully transparent one, lets a PopupWindow close on outside
        // touches and the back key on older Android releases. With setOutsideTouchable, a tap
        // outside the popup then dismisses it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AMap's MapView needs the activity's lifecycle forwarded to it, here and in onResume,
        // onPause and onDestroy.
        mapView.onCreate(savedInstanceState);
    }

    /**
     * 获取景区设施菜单
     */
    private void requestMenuData() {
        CommonInterface.getSightMenu(sight_id, new AppRequestCallback<SightMenuActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                // When the menu is empty or the call fails, nothing is loaded and the map keeps no
                // facility markers.
                if (actModel.isOk() && actModel.getData().getRes() != null && !actModel.getData().getRes().isEmpty()) {
                    menuList.addAll(actModel.getData().getRes());
                    menuAdapter.notifyDataSetChanged();
                    // The first menu entry is loaded by default.
                    getSightFacilities(menuList.get(0));
                }
            }
        });
    }

    /**
     * 获取景区设施列表
     */
    private void getSightFacilities(final SightMenuActModel.SightMenu sightMenu) {
        // Markers, the facility list and the polyline are cleared before the request is sent and
        // again when its response arrives.
        // Without this, sightFacilityList would keep growing across menu taps, and marker i would
        // stop matching facility i in the info window adapter.
        removeFromMap();
        // The facilities are requested by the menu's mark and the sight id, with the start
        // coordinates sent as the reference point.
        CommonInterface.getSightFacilities(sightMenu.getMark(), sight_id, xPoint, yPoint, new AppRequestCallback<SightFacilityActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                if (actModel.isOk()) {
                    // A successful but empty result leaves the map bare, since the markers were
                    // already removed before the request was sent.
                    if (actModel.getData().getRes() != null && !actModel.getData().getRes().isEmpty()) {
                        removeFromMap();
                        sightFacilityList.addAll(actModel.getData().getRes());
                        for (int i = 0; i < sightFacilityList.size(); i++) {
                            Marker marker = aMap.addMarker(getMarkerOptions(sightFacilityList.get(i), sightMenu));
                            mPoiMarks.add(marker);
                        }
                        // The camera moves to the first facility, whose marker gets the opened
                        // info window.
                        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(sightFacilityList.get(0).getLatitude(), sightFacilityList.get(0).getLongitude()), 15));
                        // Each marker's index in mPoiMarks matches the facility at the same index
                        // in sightFacilityList, and the adapter receives both lists.
                        aMap.setInfoWindowAdapter(new SceneInfoWindowAdapter(SceneGuideActivity.this, mPoiMarks, sightFacilityList, sight_id, sightMenu));
                        mPoiMarks.get(0).showInfoWindow();
                    }
                } else {
                    // On failure the server's message is shown as a toast, and the markers stay
                    // cleared.
                    SDToast.showToast(actModel.getMsg());
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // True is returned for every item, so the menu event is always consumed, but only the home
        // button closes the activity.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }

    /**
     * 根据名字设置marker
     */
    protected View getMyView(String val, SightMenuActModel.SightMenu sightMenu) {

        View view = getLayoutInflater().inflate(R.layout.marker_text_bg, null);
        TextView tv_val = view.findViewById(R.id.tv_text);
        TextView ivMark = view.findViewById(R.id.iv_mark);
        tv_val.setText(val);
        /**
         * Mark: ticket_office 取票口  parkinglot 停车场 scenic 景点 ticket_entrance 检票口  toilet 卫生间
         */
        if (sightMenu.getMark().equals("ticket_office")) {
            ivMark.setBackgroundResource(R.drawable.mark_ticket);
        } else if (sightMenu.getMark().equals("ticket_entrance")) {
            ivMark.setBackgroundResource(R.drawable.mark_ticket_check);
        } else if (sightMenu.getMark().equals("parkinglot")) {
            ivMark.setBackgroundResource(R.drawable.mark_park);
        } else if (sightMenu.getMark().equals("scenic")) {
            ivMark.setBackgroundResource(R.drawable.mark_scenic_spot);
        } else if (sightMenu.getMark().equals("toilet")) {
            ivMark.setBackgroundResource(R.drawable.mark_toilet);
        } else if (sightMenu.getMark().equals("shopping")) {  //购物
            ivMark.setBackgroundResource(R.drawable.mark_shopping);
        } else if (sightMenu.getMark().equals("hotel")) { //酒店
            ivMark.setBackgroundResource(R.drawable.mark_hotel);
        } else if (sightMenu.getMark().equals("restaurant")) { //餐厅
            ivMark.setBackgroundResource(R.drawable.mark_restaurant);
        } else if (sightMenu.getMark().equals("recreation")) {//娱乐
            ivMark.setBackgroundResource(R.drawable.mark_entertainment);
        } else {
            ivMark.setBackgroundResource(R.drawable.iv_mark);
        }
        return view;
    }

    public MarkerOptions getMarkerOptions(SightFacilityActModel.SightFacility sightFacility, SightMenuActModel.SightMenu sightMenu) {
        // Facility markers use getLatitude and getLongitude directly, and they are labelled with
        // the facility name and the category badge.
        return new MarkerOptions().position(new LatLng(sightFacility.getLatitude(), sightFacility.getLongitude()))
                .icon(BitmapDescriptorFactory.fromView(getMyView(sightFacility.getName(), sightMenu)));
    }

    public MarkerOptions getMarkerOptions(PlayRuleModel playRuleModel, int i) {

        View view = getLayoutInflater().inflate(R.layout.marker_text_bg, null);
        TextView tv_val = view.findViewById(R.id.tv_text);
        TextView ivMark = view.findViewById(R.id.iv_mark);
        tv_val.setText(playRuleModel.getScenic_name());
        // Int addition runs before the string concatenation, so stop j = 0 is labelled "1", and j
        // = 2 is labelled "3".
        ivMark.setText(i + 1 + "");


        // Route stops store latitude in y_point and longitude in x_point.
        return new MarkerOptions().position(new LatLng(playRuleModel.getY_point(), playRuleModel.getX_point()))
                .icon(BitmapDescriptorFactory.fromView(view));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public String setTitleText() {
        return "景区导航";
    }

    /**
     * 销毁marker
     */
    public void removeFromMap() {
        // Removes every marker from the map and forgets it, in both facility and route mode.
        for (Marker mark : mPoiMarks) {
            mark.remove();
        }
        mPoiMarks.clear();
        sightFacilityList.clear();
        // latLngs is only filled in the two route-drawing paths, and each of them sets polyline
        // right afterwards. A non-null polyline therefore covers every case in which there are
        // points to clear.
        if (polyline != null) {
            latLngs.clear();
            polyline.remove();
        }
    }

    @OnClick(R.id.image)
    public void onViewClicked() {
        // The popup opens directly below the toolbar from the base title activity.
        popupWindow.showAsDropDown(toolbar);
    }

    @Override
    public void onDismiss(int position) {
        removeFromMap();
        for (int j = 0; j < playRulelist.get(position).getList().size(); j++) {
            Marker marker = aMap.addMarker(getMarkerOptions(playRulelist.get(position).getList().get(j), j));
            latLngs.add(new LatLng(playRulelist.get(position).getList().get(j).getY_point(), playRulelist.get(position).getList().get(j).getX_point()));
            mPoiMarks.add(marker);
        }
        // The camera centres on the first stop of the chosen route.
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(playRulelist.get(position).getList().get(0).getY_point(), playRulelist.get(position).getList().get(0).getX_point()), 15));
        SceneInfoWindowAdapter adapter = new SceneInfoWindowAdapter(SceneGuideActivity.this, mPoiMarks, playRulelist, position);
        // The listener is registered again on the new adapter, so further picks in the dialog keep
        // returning here.
        adapter.setOnPlayRuleDialogDisimissListener(this);
        aMap.setInfoWindowAdapter(adapter);
        mPoiMarks.get(0).showInfoWindow();

        polyline = aMap.addPolyline(new PolylineOptions()
                .addAll(latLngs)
                .width(5)
                .color(getResources().getColor(R.color.ff2b2b)));
    }
}

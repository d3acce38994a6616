/*
 * Shows a map with a horizontal menu of facility categories under it. On setup it gets the device
 * location, strips the last character of the city name, and looks that name up to get a district
 * id. It loads that district's menu and then the first category's facilities. Picking a menu entry
 * clears the markers and requests that category's facilities near the stored coordinates. It draws
 * one marker per facility with a category icon and opens the first marker's info window. The
 * MapView follows the activity lifecycle callbacks.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.GuideMenuAdapter;
import com.cyvidex.ne.new_project_demo.adapter.GuidenfoWindowAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnItemClickListeners;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.base.BaseActivity;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.BaseActModel;
import com.cyvidex.ne.new_project_demo.model.GuideMenuActModel;
import com.cyvidex.ne.new_project_demo.model.SightFacilityActModel;
import com.cyvidex.ne.new_project_demo.utils.GDLocationUtil;
import com.cyvidex.ne.new_project_demo.utils.SDToast;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GuideActivity extends BaseActivity {
	/**
	 * The adapter is built on this same list, so the menu response appends into it and then calls
	 * notifyDataSetChanged instead of handing over a new list.
	 */
	List<GuideMenuActModel.MainMenuModel> menuModelList = new ArrayList<>();
	GuideMenuAdapter guideMenuAdapter;
	@BindView(R.id.map)
	MapView mapView;
	private AMap aMap;
	@BindView(R.id.rv_menu)
	RecyclerView rvMenu;

	/**
	 * Set by the location callback before the menu request starts. Passed with every facility
	 * request and to the info window adapter.
	 */
	private double xPoint;//经度
	private double yPoint;//纬度

	/**
	 * Filled in the same order as sightFacilityList, so index i of each list refers to the same
	 * facility. removeFromMap clears both lists together, which keeps the pairing intact.
	 */
	private ArrayList<Marker> mPoiMarks = new ArrayList<Marker>();
	private List<SightFacilityActModel.SightFacility> sightFacilityList = new ArrayList<>();
	// Only the response to the most recent facility request is applied.
	private int facilityRequestSeq;

	@Override
	public int getLayoutId() {
		return R.layout.activity_guide;
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The map SDK needs the saved state passed on here, just as the other lifecycle callbacks
		// below are passed on.
		mapView.onCreate(savedInstanceState);
	}

	@Override
	public void initView() {
		// The map is fetched only while the field is still null, so a repeat call keeps the same
		// AMap instance.
		if (aMap == null) {
			aMap = mapView.getMap();
		}
		aMap.getUiSettings().setZoomControlsEnabled(false);
		initMenu();
	}

	/**
	 * 初始化导览下面的菜单
	 */
	private void initMenu() {
		guideMenuAdapter = new GuideMenuAdapter(this, menuModelList);
		rvMenu.setAdapter(guideMenuAdapter);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		// The menu is a single horizontal strip under the map.
		linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		rvMenu.setLayoutManager(linearLayoutManager);

		guideMenuAdapter.setOnItemClickListener(new OnItemClickListeners<GuideMenuActModel.MainMenuModel>() {
			@Override
			public void onItemClick(ViewHolder viewHolder, GuideMenuActModel.MainMenuModel data, int position) {
				// The tapped entry is highlighted first, and then getSightFacilities clears the
				// old markers before it sends the new request.
				guideMenuAdapter.setCheck(position);
				getSightFacilities(data);
			}
		});

		GDLocationUtil.getCurrentLocation(new GDLocationUtil.MyLocationListener() {
			@Override
			public void result(AMapLocation location) {
				xPoint = location.getLongitude();
				yPoint = location.getLatitude();
				// The city name is sent without its last character. The reply is parsed as raw
				// JSON to read data.district_id. If parsing fails, the stack trace is printed and
				// no menu is loaded.
				CommonInterface.getIdByCityName(location.getCity().substring(0, location.getCity().length() - 1), new AppRequestCallback<BaseActModel>() {
					@Override
					protected void onSuccess(SDResponse sdResponse) {
						if (actModel.isOk()) {
							try {
								JSONObject jsonObject = new JSONObject(sdResponse.getResult());
								JSONObject data = jsonObject.getJSONObject("data");
								int districtId = data.getInt("district_id");
								CommonInterface.getGuideMenu(districtId, new AppRequestCallback<GuideMenuActModel>() {
									@Override
									protected void onSuccess(SDResponse sdResponse) {
										if (actModel.isOk()) {
											// The new entries are appended, not swapped in, so
											// each location result that reaches this point adds
											// its menu to the list.
											menuModelList.addAll(actModel.getData().getRes());
											guideMenuAdapter.notifyDataSetChanged();
											// The first entry, if there is one, is loaded straight
											// away.
											if (!menuModelList.isEmpty()) {
												getSightFacilities(menuModelList.get(0));
											}
										}
									}
								});
							} catch (JSONException e) {
								e.printStackTrace();
							}
						} else {
							SDToast.showToast(actModel.getMsg());
						}
					}
				});
			}
		});
	}

	private void getSightFacilities(final GuideMenuActModel.MainMenuModel mainMenuModel) {
		// The map is cleared as soon as a category is chosen. It stays empty while the request is
		// pending, and stays empty if the response is dropped as stale.
		removeFromMap();
		final int requestSeq = ++facilityRequestSeq;
		CommonInterface.getSightFacilities(mainMenuModel.getMark(), -1, xPoint, yPoint, new AppRequestCallback<SightFacilityActModel>() {
			@Override
			protected void onSuccess(SDResponse sdResponse) {
				if (requestSeq != facilityRequestSeq) {
					return;
				}
				if (actModel.isOk()) {
					// A null result list leaves the map empty. A non-null list is added to a list
					// that was cleared when this request started, so it holds this response's
					// facilities only.
					if (actModel.getData().getRes() != null) {
						sightFacilityList.addAll(actModel.getData().getRes());
						for (int i = 0; i < sightFacilityList.size(); i++) {
							Marker marker = aMap.addMarker(getMarkerOptions(sightFacilityList.get(i), mainMenuModel));
							mPoiMarks.add(marker);
						}

						if (!sightFacilityList.isEmpty()) {
							// The camera centres on the first facility at zoom 13. The info window
							// adapter is replaced with this response's markers, facilities,
							// category and user position, and then the first marker's window is
							// opened.
							aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(sightFacilityList.get(0).getLatitude(), sightFacilityList.get(0).getLongitude()), 13));
							aMap.setInfoWindowAdapter(new GuidenfoWindowAdapter(GuideActivity.this, mPoiMarks,sightFacilityList,mainMenuModel,xPoint,yPoint));
							mPoiMarks.get(0).showInfoWindow();
						}
					}
				}
			}
		});
	}

	private MarkerOptions getMarkerOptions(SightFacilityActModel.SightFacility sightFacility, GuideMenuActModel.MainMenuModel menuModel) {
		MarkerOptions options = new MarkerOptions()
				.position(new LatLng(sightFacility.getLatitude(), sightFacility.getLongitude()))
				.icon(BitmapDescriptorFactory
						.fromBitmap(getMyView(menuModel)));
		return options;
	}


	/**
	 * Picks the marker icon by the category's mark string. A mark that matches none of the five
	 * branches returns null.
	 */
	protected Bitmap getMyView(GuideMenuActModel.MainMenuModel menuModel) {
		Bitmap bitmap = null;

		if (menuModel.getMark().equals("parkinglot")) {
			bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_guide_parking_mark);
		} else if (menuModel.getMark().equals("ss_supermarket")) {
			bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_guide_market_mark);
		} else if (menuModel.getMark().equals("sight")) {
			bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_guide_scene_mark);
		} else if (menuModel.getMark().equals("public_bicycle")) {
			bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_guide_bike_mark);
		} else if (menuModel.getMark().equals("toilet")) {
			bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_guide_tiolet_mark);
		}

		return bitmap;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The map view is destroyed after the activity's own teardown.
		mapView.onDestroy();
	}

	/**
	 * 必须重写以下方法
	 */
	@Override
	public void onResume() {
		super.onResume();
		mapView.onResume();
	}

	/**
	 * 必须重写以下方法
	 */
	@Override
	public void onPause() {
		super.onPause();
		mapView.onPause();
	}

	@OnClick({R.id.iv_back, R.id.tv_about})
	public void onViewClicked(View view) {
		// Only iv_back has a branch, and it closes the screen.
		switch (view.getId()) {
			case R.id.iv_back:
				finish();
				break;
		}
	}

	/**
	 * Each marker is taken off the map before the lists are emptied. Clearing sightFacilityList
	 * here is what keeps the next response from adding to old entries.
	 */
	public void removeFromMap() {
		for (Marker marker : mPoiMarks) {
			marker.remove();
		}
		this.mPoiMarks.clear();
		this.sightFacilityList.clear();
	}
}

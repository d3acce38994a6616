/*
 * Builds a tabbed pager once the device location is known: three fixed tabs, then an optional tab
 * for the located city, then categories fetched from the server. findViews resets the shared title
 * list, asks for the current location, and on the first non-null fix requests the categories;
 * onFinish then maps each title to one child fragment in order, so mFragments and home_titles line
 * up index for index for MyPagerAdapter. currentFragment follows the selected page, and refresh
 * uses it to reload the recommend tab. The publish button opens the publish screen after a login
 * check.
 */
package com.cyvidex.ne.new_project_demo.fragment;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.activity.PublishActivity;
import com.cyvidex.ne.new_project_demo.base.SBaseFragment;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.listener.OnTabSelectListener;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.cyvidex.ne.new_project_demo.model.ShareClassActModel;
import com.cyvidex.ne.new_project_demo.utils.GDLocationUtil;
import com.cyvidex.ne.new_project_demo.view.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends SBaseFragment implements OnTabSelectListener {
	private static HomeFragment fragment;
	@BindView(R.id.tl)
	SlidingTabLayout tl;
	@BindView(R.id.viewpager)
	ViewPager viewpager;
	@BindView(R.id.app_bar)
	AppBarLayout app_bar;
	private MyPagerAdapter mAdapter;

	private ArrayList<Fragment> mFragments = new ArrayList<>();
	/**
	 * Index of the selected page; starts at 1 to match setCurrentItem(1), the recommend tab.
	 */
	private int currentFragment = 1;

	public HomeFragment() {
		super();
	}

	/**
	 * Lazily builds a shared instance, which onDestroy clears only while it is still this
	 * fragment.
	 */
	public static HomeFragment getInstance() {
		if (fragment == null) {
			fragment = new HomeFragment();
		}
		return fragment;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (fragment == this) {
			fragment = null;
		}
	}

	@Override
	protected int onCreateContentView() {
		return R.layout.fragment_home;
	}

	@Override
	protected void initView() {
		findViews();

	}

	/**
	 * Static, so every HomeFragment instance shares it; findViews clears it before refilling.
	 */
	private static List<ShareClassActModel.ShareClassModel.ShareModel> home_titles = new ArrayList<>();

	private void findViews() {
		home_titles.clear();
		ShareClassActModel.ShareClassModel.ShareModel shareModel = new ShareClassActModel.ShareClassModel.ShareModel();
		shareModel.setClass_name("关注");
		ShareClassActModel.ShareClassModel.ShareModel shareModel2 = new ShareClassActModel.ShareClassModel.ShareModel();
		shareModel2.setClass_name("推荐");
		ShareClassActModel.ShareClassModel.ShareModel shareModel3 = new ShareClassActModel.ShareClassModel.ShareModel();
		shareModel3.setClass_name("附近");
		home_titles.add(shareModel);
		home_titles.add(shareModel2);
		home_titles.add(shareModel3);
		GDLocationUtil.getCurrentLocation(new GDLocationUtil.MyLocationListener() {

			@Override
			public void result(AMapLocation location) {
				// isInit lets only the first non-null location build the tabs; later callbacks are
				// ignored.
				if (location != null && !isInit) {
					String cityName = location.getCity();
					if (!TextUtils.isEmpty(cityName)) {
						// Removes every "市" character from the city name before it is used as tab
						// title and city filter.
						if(cityName.contains("市")){
							cityName = cityName.replace("市","");
						}
						ShareClassActModel.ShareClassModel.ShareModel shareModel4 = new ShareClassActModel.ShareClassModel.ShareModel();
						shareModel4.setId("");
						shareModel4.setClass_name(cityName);
						shareModel4.setCity(cityName);
						// Inserted at index 3, right after the three fixed tabs, with an empty id.
						home_titles.add(3,shareModel4);
					}
					CommonInterface.getShareClass(new AppRequestCallback<ShareClassActModel>() {
						@Override
						protected void onSuccess(SDResponse sdResponse) {
							ShareClassActModel.ShareClassModel model = actModel.getData();
							if (model != null) {
								List<ShareClassActModel.ShareClassModel.ShareModel> modelList = model.getList();
								if (modelList != null) {
									for (int i = 0; i < modelList.size(); i++) {
										ShareClassActModel.ShareClassModel.ShareModel sm = modelList.get(i);
										// contains uses ShareModel's equals, so server entries
										// already in the list are skipped.
										if (!home_titles.contains(sm)) {
											home_titles.add(sm);
										}
									}
								}
							}

						}

						@Override
						protected void onFinish(SDResponse resp) {
							super.onFinish(resp);
							for (ShareClassActModel.ShareClassModel.ShareModel model : home_titles) {
								if ("关注".equals(model.getClass_name())) {
									mFragments.add(FollowFragment.getInstance());
								} else if ("推荐".equals(model.getClass_name())) {
									mFragments.add(RecommendFragment.getInstance());
								} else if ("附近".equals(model.getClass_name())) {
									mFragments.add(NearbyFragment.getInstance("", "附近", ""));
								} else
									mFragments.add(NearbyFragment.getInstance(model.getId(), model.getClass_name(), model.getCity()));

							}
							mAdapter = new MyPagerAdapter(getChildFragmentManager());
							viewpager.setAdapter(mAdapter);

							tl.setViewPager(viewpager);
							viewpager.setCurrentItem(1);
							// Keeps every page alive, so switching tabs does not recreate them.
							viewpager.setOffscreenPageLimit(mFragments.size());

							viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
								@Override
								public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
								}

								@Override
								public void onPageSelected(int position) {
									// Keeps currentFragment in step with swipes as well as tab
									// taps.
									currentFragment = position;
								}

								@Override
								public void onPageScrollStateChanged(int state) {
								}
							});
						}
					});
					isInit = true;
				}
			}
		});
	}

	private class MyPagerAdapter extends FragmentPagerAdapter {

		public MyPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			return mFragments.size();
		}

		@Override
		public CharSequence getPageTitle(int position) {

			// The title at a position comes from home_titles, matching the fragment at the same
			// index in mFragments.
			return home_titles.get(position).getClass_name();
		}

		@Override
		public Fragment getItem(int position) {

			return mFragments.get(position);
		}

	}

	@Override
	public void onTabSelect(int position) {
		currentFragment = position;
	}

	@Override
	public void onTabReselect(int position) {

	}

	public void refresh() {
		// Returns early while mFragments is still shorter than the index, for example before the
		// pager is built.
		if (currentFragment >= mFragments.size()) {
			return;
		}
		// Only index 1, the recommend tab added second, is reloaded; the other tabs ignore
		// refresh.
		switch (currentFragment) {
			case 1:

				RecommendFragment recommendFragment = (RecommendFragment) mFragments.get(currentFragment);
				recommendFragment.refreshWithLoad();

				break;
		}
	}

	/**
	 * Set once the first location fix has started the tab build.
	 */
	private boolean isInit = false;

	@OnClick(R.id.btn_discover_release)
	public void onRelease() {
		// isLoginWithJump must pass before the publish screen opens.
		if (LocalUserModel.isLoginWithJump()) {
			startActivity(new Intent(activity, PublishActivity.class));
		}
	}
}

/*
 * Shows a discovery screen: a four-column grid of menu entries fetched from the server, a
 * scrolling marquee of system messages for the stored user, and buttons that open other screens.
 * initViews wires the grid adapter and then fires the menu request before the message request,
 * because requestMenuData loads userid from the locally stored user and requestData sends that
 * value. onResume asks for the menu again while the list is still empty. Results from the city
 * picker and the QR scanner come back through onActivityResult, where a scanned code is sent to
 * the server and the reply picks which sticker screen opens.
 */
package com.cyvidex.ne.new_project_demo.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.stx.xmarqueeview.XMarqueeView;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.activity.BindStickerCodeActivity;
import com.cyvidex.ne.new_project_demo.activity.CarStickerWelcomeActivity;
import com.cyvidex.ne.new_project_demo.activity.ChooseCityActivity;
import com.cyvidex.ne.new_project_demo.activity.GetCarStickerSuccessActivity;
import com.cyvidex.ne.new_project_demo.activity.GoldCoinMallActivity;
import com.cyvidex.ne.new_project_demo.activity.GuideActivity;
import com.cyvidex.ne.new_project_demo.activity.IDActivity;
import com.cyvidex.ne.new_project_demo.activity.InformOwnerActivity;
import com.cyvidex.ne.new_project_demo.activity.MyNewWalletActivity;
import com.cyvidex.ne.new_project_demo.activity.NobodyMarketActivity;
import com.cyvidex.ne.new_project_demo.activity.ParkingActivity;
import com.cyvidex.ne.new_project_demo.activity.ParkingDiscountActivity;
import com.cyvidex.ne.new_project_demo.activity.PunchActivity;
import com.cyvidex.ne.new_project_demo.activity.SearchActivity;
import com.cyvidex.ne.new_project_demo.activity.TicketActivity;
import com.cyvidex.ne.new_project_demo.activity.ViolationQueryActivity;
import com.cyvidex.ne.new_project_demo.adapter.MainMenuAdapter;
import com.cyvidex.ne.new_project_demo.adapter.MarqueeViewAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnItemClickListeners;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.base.BaseLazyFragment;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.dao.LocalUserModelDao;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.GuideMenuActModel;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.cyvidex.ne.new_project_demo.model.MainMenuActModel;
import com.cyvidex.ne.new_project_demo.model.ScanCodeActModel;
import com.cyvidex.ne.new_project_demo.model.SystemMsgActModel;
import com.cyvidex.ne.new_project_demo.utils.LogUtil;
import com.cyvidex.ne.new_project_demo.utils.SDToast;
import com.cyvidex.ne.new_project_demo.utils.Utils;
import com.cyvidex.zxinglibrary.android.CaptureActivity;
import com.cyvidex.zxinglibrary.bean.ZxingConfig;
import com.zhuang.zbannerlibrary.ZBanner;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现
 */

public class FoundFragment extends BaseLazyFragment {
	/**
	 * Single cached instance; every caller of getInstance shares this fragment until it is
	 * destroyed, so its lists carry over between uses.
	 */
	private static FoundFragment fragment;
	@BindView(R.id.tv_city)
	TextView tvCity;
	@BindView(R.id.rv_menu)
	RecyclerView rvMenu;
	@BindView(R.id.xmv)
	XMarqueeView xmv;
	/**
	 * Id of the locally stored user, set by requestMenuData; it stays 0 on a fresh fragment when
	 * no user is stored, and requestData sends whatever value it holds.
	 */
	private int userid;
	/**
	 * Request code for the city picker, matched in onActivityResult.
	 */
	private static final int CITY = 1;
	MainMenuAdapter mainMenuAdapter;
	MarqueeViewAdapter marqueeViewAdapter;
	/**
	 * Backing list held by marqueeViewAdapter; requestData clears and refills this same object so
	 * the adapter sees the new items.
	 */
	List<SystemMsgActModel.SystemMsgData.SystemMessage> systemMessages = new ArrayList<>();
	/**
	 * Backing list handed to mainMenuAdapter in initViews; it is refilled in place, and while it
	 * is empty onResume retries the menu request.
	 */
	List<GuideMenuActModel.MainMenuModel> mainMenuActModels = new ArrayList<>();
	private int REQUEST_CODE_SCAN = 111;
	/**
	 * Move-car id from the latest scan reply, passed to whichever sticker screen opens next.
	 */
	private  String move_car_id = "";

	public FoundFragment() {
		super();
	}

	/**
	 * Lazily creates the shared instance; after onDestroy clears it, the next call builds a fresh
	 * fragment with empty lists.
	 */
	public static FoundFragment getInstance() {
		if (fragment == null) {
			fragment = new FoundFragment();
		}
		return fragment;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clears the cache only if it still points to this instance, so destroying an older
		// fragment does not drop a newer one.
		if (fragment == this) {
			fragment = null;
		}
	}

	@Override
	public void initViews() {
		rvMenu.setLayoutManager(new GridLayoutManager(getActivity(), 4));
		mainMenuAdapter = new MainMenuAdapter(getActivity(), mainMenuActModels);
		mainMenuAdapter.setOnItemClickListener(new OnItemClickListeners<GuideMenuActModel.MainMenuModel>() {
			@Override
			public void onItemClick(ViewHolder viewHolder, GuideMenuActModel.MainMenuModel data, int position) {
				// Taps that Utils.isFastClick flags are dropped, and isLoginWithJump must pass
				// before any menu entry acts.
				if (!Utils.isFastClick()) {
					if (LocalUserModel.isLoginWithJump()) {
						// Dispatches on the server-supplied mark; marks not listed here do
						// nothing, and "business" and "bicycle" only show a not-yet-open toast.
						switch (data.getMark()) {
							case "parking"://停车
								startActivity(new Intent(getActivity(), ParkingActivity.class));
								break;
							case "supermarket"://无人超市
								startActivity(new Intent(getActivity(), NobodyMarketActivity.class));
								break;
							case "move_car"://挪车
								startActivity(new Intent(getActivity(), CarStickerWelcomeActivity.class));
								break;
							case "business"://生活
								SDToast.showToast("暂未开放");
								break;
							case "ticket"://票务
								startActivity(new Intent(getActivity(), TicketActivity.class));
								break;
							case "peccancy"://违章
								startActivity(new Intent(getActivity(), ViolationQueryActivity.class));
								break;
							case "bicycle"://单车
								SDToast.showToast("暂未开放");
								break;
						}
					}
				}
			}
		});
		rvMenu.setAdapter(mainMenuAdapter);
		// The menu request runs first so userid is filled before requestData sends it.
		requestMenuData();
		requestData();
	}

	private void requestMenuData() {
		LocalUserModel localUserModel = LocalUserModelDao.queryModel();
		// With no stored user, userid keeps its previous value and the label shows the choose
		// prompt; a stored user with no city leaves the label as it was.
		if (localUserModel != null) {
			userid = localUserModel.getUser_id();
			if (localUserModel.getCity() != null) {
				tvCity.setText(localUserModel.getCity());
			}
		} else {
			tvCity.setText("请选择");
		}
		CommonInterface.getMainMenu(206, new AppRequestCallback<MainMenuActModel>() {
			@Override
			protected void onSuccess(SDResponse sdResponse) {
				// Only a reply that reports ok replaces the menu; otherwise the old entries stay,
				// and an empty list lets onResume ask again.
				if (actModel.isOk()) {
					mainMenuActModels.clear();
					mainMenuActModels.addAll(actModel.getData().getRes());
					mainMenuAdapter.notifyDataSetChanged();
				}
			}
		});
	}

	@Override
	protected void initData() {

	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_found_new;
	}

	public void requestData() {
		CommonInterface.getFoundSystemMsg(userid, new AppRequestCallback<SystemMsgActModel>() {
			@Override
			protected void onSuccess(SDResponse sdResponse) {
				// The list is cleared on every reply, so the marquee never mixes old and new
				// messages.
				systemMessages.clear();
				if (actModel.getData().getList() != null) {
					systemMessages.addAll(actModel.getData().getList());
					// The adapter is created on the first reply and afterwards only notified,
					// since it keeps the same list object.
					if (marqueeViewAdapter == null) {
						marqueeViewAdapter = new MarqueeViewAdapter(systemMessages, getActivity());
						xmv.setAdapter(marqueeViewAdapter);
					} else {
						marqueeViewAdapter.notifyDataChanged();
					}
				} else {
					// With no message list, a single placeholder entry is shown and flipping is
					// stopped so that one line stays still.
					SystemMsgActModel.SystemMsgData.SystemMessage systemMessage = new SystemMsgActModel.SystemMsgData.SystemMessage();
					systemMessage.setBj("0");
					systemMessage.setTitle("暂无通知");
					systemMessages.add(systemMessage);
					if (marqueeViewAdapter == null) {
						marqueeViewAdapter = new MarqueeViewAdapter(systemMessages, getActivity());
						xmv.setAdapter(marqueeViewAdapter);
					} else {
						marqueeViewAdapter.notifyDataChanged();
					}
					xmv.stopFlipping();
				}
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Refetches only while the menu is empty, for example after a first request that did not
		// report ok; a loaded menu is not refreshed on resume.
		if (mainMenuActModels.size() == 0) {
			requestMenuData();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@OnClick({2131297264, 2131296649, 2131296653, 2131297456, 2131297348, 2131297523, 2131297343, 2131296546,
			2131296547, 2131296548, 2131296549, 2131296705})
	public void onViewClicked(View view) {
		// Each case opens one screen; the city picker and the scanner use startActivityForResult
		// so their results return to onActivityResult.
		switch (view.getId()) {
			case R.id.iv_ad1:
			case R.id.iv_ad2:
			case R.id.iv_ad3:// 停车优惠
				startActivity(new Intent(getActivity(), ParkingDiscountActivity.class));
				break;
			case R.id.iv_ad_punch:// 开门打卡
				startActivity(new Intent(getActivity(), PunchActivity.class));
				break;
			case R.id.iv_search: // 搜索
				startActivity(new Intent(getContext(), SearchActivity.class));
				break;
			case R.id.ll_ad_coin://金币商城
				startActivity(new Intent(getActivity(), GoldCoinMallActivity.class));
				break;
			case R.id.tv_city:
				Intent intent = new Intent(getContext(), ChooseCityActivity.class);
				startActivityForResult(intent, CITY);
				break;
			case R.id.tv_guide:
				startActivity(new Intent(getContext(), GuideActivity.class));
				break;
			case R.id.tv_id_card:
				startActivity(new Intent(getContext(), IDActivity.class));
				break;
			case R.id.tv_wallet:
				startActivity(new Intent(getContext(), MyNewWalletActivity.class));
				break;
			case R.id.tv_scan:
				// Reuses the intent variable declared in the city case, since all cases share the
				// switch's scope.
				intent = new Intent(getContext(), CaptureActivity.class);
				ZxingConfig config = new ZxingConfig();
				config.setPlayBeep(true);
				config.setShake(true);
				// Configures the scanner for QR codes only, with a framed rather than full-screen
				// scan area; the decoded text comes back as the codedContent extra.
				config.setDecodeBarCode(false);
				config.setReactColor(R.color.main_yellow);
				config.setFrameLineColor(R.color.transparent);
				config.setFullScreenScan(false);
				intent.putExtra("zxingConfig", config);
				startActivityForResult(intent, REQUEST_CODE_SCAN);
				break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The picker returns the chosen city in the name extra; only the label changes here,
		// nothing is stored.
		if (requestCode == CITY && resultCode == Activity.RESULT_OK && data != null) {
			tvCity.setText(data.getStringExtra("name"));
		}
		if (requestCode == REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK) {
			if (data != null) {
				if (data != null) {
					String content = data.getStringExtra("codedContent");
					// Sends the raw scanned text to the server; the type in the reply decides
					// which screen opens.
					CommonInterface.scanCode(content, new AppRequestCallback<ScanCodeActModel>() {
						@Override
						protected void onSuccess(SDResponse sdResponse) {
							LogUtil.e("scanCode", sdResponse.getResult());
							if (actModel.isOk()) {
								ScanCodeActModel.ScanCodeData data = actModel.getData();
								if (data != null) {

									ScanCodeActModel.ScanCodeData.ScanCode scanCode = data.getCode();
									if (scanCode != null) {
										ScanCodeActModel.ScanCodeData.ScanCode.MoveCar moveCar = scanCode.getData();
										// move_car_id is reset between scans, so without
										// move-car data in the response it is empty.
										if (moveCar!=null){
											move_car_id = moveCar.getMovecar_id();
										} else {
											move_car_id = "";
										}
										String type = scanCode.getType();
										// Type "0" always opens binding. Type "1" opens binding
										// when no owner id is attached; otherwise it opens the
										// self-code success screen if the logged-in user is that
										// owner, or the inform-owner screen with the car number,
										// including when nobody is logged in. Other types do
										// nothing.
										if ("0".equals(type)) {
											BindStickerCodeActivity.start(getActivity(), move_car_id);
										} else if ("1".equals(type)) {
											if (TextUtils.isEmpty(scanCode.getUser_id())) {
												BindStickerCodeActivity.start(getActivity(), move_car_id);
											} else {
												if (LocalUserModel.isLogin()) {
													if (LocalUserModel.getUser_Id().equals(scanCode.getUser_id())) {
														//绑定的车主为当前用户
														GetCarStickerSuccessActivity.start(getActivity(), "self_code", move_car_id);
													} else {
														//车主不是本人
														InformOwnerActivity.start(getActivity(), move_car_id, scanCode.getCar_no());
													}
												} else {
													//未登录
													InformOwnerActivity.start(getActivity(), move_car_id, scanCode.getCar_no());
												}
											}
										}
									}
								}
							}
						}
					});
				}
			}
		}
	}

	/**
	 * Banner page transformer that scales each page between 1.0 and 1.2 by its offset from the
	 * centre; pages outside -1..1 keep whatever scale they last had.
	 */
	public static class AccordionTransformer implements ZBanner.ZBannerPageTransformer {
		private static final float MAX_SCALE = 1.2f;

		@Override
		public void transformPage(View page, float position) {

			if (position >= -1 && position <= 0) {

				// Left side: position 0 gives max(1.0, 1.2) = 1.2, -0.1 gives 1.1, and from -0.2
				// outward the floor of 1.0 applies, so the page only grows over its last 0.2 of
				// travel.
				float scaleFactor = Math.max(1.0f, MAX_SCALE - Math.abs(position));

				page.setScaleX(scaleFactor);

				page.setScaleY(scaleFactor);
			} else if (position > 0 && position <= 1) {

				// Right side: 2.0 - |position| is capped at 1.2, so the page stays at 1.2 up to
				// position 0.8, then 0.9 gives 1.1 and 1 gives 1.0.
				float scaleFactor = Math.min(MAX_SCALE, 2.0f - Math.abs(position));

				page.setScaleX(scaleFactor);

				page.setScaleY(scaleFactor);
			}
		}
	}
}

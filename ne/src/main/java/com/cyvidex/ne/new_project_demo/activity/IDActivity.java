/*
 * Shows the local user's identity screen. Each time it resumes, it requests the user's verified
 * info and face-collection status. The verified info fills in the avatar, name, address, sex icon,
 * a QR code of the id code, and the verification label. It also sets isVerified, which decides
 * where the verification row leads. Pull-to-refresh reloads only the verified info. The refresh
 * spinner is turned on during setup and turned off when the info request finishes.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.HasFaceActModel;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.cyvidex.ne.new_project_demo.model.VerifiedInfoActModel;
import com.cyvidex.ne.new_project_demo.utils.GlideUtil;
import com.cyvidex.ne.new_project_demo.utils.ScreenUtil;
import com.cyvidex.ne.new_project_demo.utils.ZxingUtils;
import com.cyvidex.ne.new_project_demo.view.MySwipeRefreshLayout;

public class IDActivity extends BaseTitleActivity {
	@BindView(R.id.msrl)
	MySwipeRefreshLayout msrl;
	@BindView(R.id.iv_user_head)
	ImageView iv_user_head;
	@BindView(R.id.tv_user_name)
	TextView tv_user_name;
	@BindView(R.id.tv_province)
	TextView tv_province;
	@BindView(R.id.tv_city)
	TextView tv_city;
	@BindView(R.id.iv_sex)
	ImageView iv_sex;
	@BindView(R.id.iv_code)
	ImageView iv_code;
	@BindView(R.id.tv_verified_state)
	TextView tv_verified_state;
	@BindView(R.id.tv_face_recog_state)
	TextView tv_face_recog_state;
	/**
	 * Starts false. Changed only when the server sends name_isauthentic as "1" or "0"; any other
	 * value leaves it as it was.
	 */
	private boolean isVerified = false;

	@Override
	public String setTitleText() {
		return "身份证件";
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_id;
	}

	@Override
	public void initView() {
		hideTitleLine();
		initUI();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Both requests run on every resume, so coming back from the verification or face screens
		// shows their new state.
		getInfo();
		checkHasFace();
	}

	private void checkHasFace() {
		CommonInterface.checkHasFaceById(LocalUserModel.getUser_Id(), new AppRequestCallback<HasFaceActModel>() {
			@Override
			protected void onSuccess(SDResponse sdResponse) {
				// Any reply that is not OK shows the collection prompt instead of the collected
				// label.
				if (actModel.isOk()) {
					tv_face_recog_state.setText("已采集");
				} else {
					tv_face_recog_state.setText("人脸识别不一样的体验");
				}
			}
		});
	}

	private void getInfo() {
		CommonInterface.getVerifiedInfoById(LocalUserModel.getUser_Id(), new AppRequestCallback<VerifiedInfoActModel>() {
			@Override
			protected void onSuccess(SDResponse sdResponse) {
				if (actModel.isOk()) {
					VerifiedInfoActModel.VerifiedData data = actModel.getData();
					if (data != null) {
						VerifiedInfoActModel.VerifiedData.VerifiedUser user = data.getUser();
						if (user != null) {
							String id_code = user.getId_code();
							// The QR code encodes the id code at a size taken from 255 dp through
							// ScreenUtil.dp2px, so its pixel size depends on the screen.
							Bitmap bitmap = ZxingUtils.createQRBitmap(id_code, ScreenUtil.dp2px(context, 255));
							iv_code.setImageBitmap(bitmap);
							GlideUtil.load(user.getImg(), iv_user_head);
							// user_name is preferred and name is the fallback. If both are empty,
							// the label keeps its previous text.
							if (!TextUtils.isEmpty(user.getUser_name())) {
								tv_user_name.setText(user.getUser_name());
							} else if (!TextUtils.isEmpty(user.getName())) {
								tv_user_name.setText(user.getName());
							}
							tv_province.setText(user.getAddress());
							// "1" shows the boy icon. Any other value, null included, shows the
							// girl icon.
							if ("1".equals(user.getSex())) {
								iv_sex.setImageResource(R.drawable.ic_id_boy);
							} else {
								iv_sex.setImageResource(R.drawable.ic_id_girl);
							}
							// Only "1" and "0" are handled. Any other value leaves both the label
							// and isVerified unchanged.
							if ("1".equals(user.getName_isauthentic())) {//已认证
								isVerified = true;
								tv_verified_state.setText("已认证");
							} else if ("0".equals(user.getName_isauthentic())) {//未认证
								tv_verified_state.setText("立即认证");
								isVerified = false;
							}
						}
					}
				}
			}

			@Override
			protected void onFinish(SDResponse resp) {
				super.onFinish(resp);
				msrl.post(new Runnable() {
					@Override
					public void run() {
						msrl.setRefreshing(false);
					}
				});
			}
		});

	}

	private void initUI() {
		msrl.setColorSchemeColors(getResources().getColor(R.color.main_yellow));
		msrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				getInfo();
			}
		});
		// Posting the call lets the spinner show for the first load, which onResume starts after
		// this setup.
		msrl.post(new Runnable() {
			@Override
			public void run() {
				msrl.setRefreshing(true);
			}
		});
	}


	@OnClick(R.id.rl_verified)
	public void verified() {
		// The choice relies on the last getInfo result. Before any reply, isVerified is false, so
		// the row leads to the photo upload screen.
		if (isVerified) {
			startActivity(new Intent(context, VerifiedActivity.class));
		} else {
			startActivity(new Intent(context, IDPhotoActivity.class));
		}
	}

	@OnClick(R.id.rl_face_collection)
	public void faceCollection() {
		startActivity(new Intent(context, FaceCollectionActivity.class));
	}

	@OnClick(R.id.rl_car_identify)
	public void carIdentify() {
		startActivity(new Intent(context, VehicleCertificationActivity.class));
	}
}

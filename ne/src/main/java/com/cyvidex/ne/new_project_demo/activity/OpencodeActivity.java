/*
 * Shows a door-opening code as a small QR code, a barcode with a masked label and a full-screen
 * overlay of each, then polls the server for the door's state every 500 ms. initView draws all
 * four bitmaps from the intent's code and prepares the Handler and Runnable. onResume starts the
 * poll chain, and each request's onFinish schedules the next one while the stored state stays "0"
 * and the screen is not paused. The paused and requesting flags are shared between the lifecycle
 * callbacks and the request callback so that only one chain runs. A state of "1" or "2" opens
 * OpenResultActivity and closes this screen, and a non-OK poll fetches a fresh code and redraws
 * every bitmap.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.cyvidex.ne.new_project_demo.model.OpenCodeActModel;
import com.cyvidex.ne.new_project_demo.model.OpenResultActModel;
import com.cyvidex.ne.new_project_demo.utils.ScreenUtil;
import com.cyvidex.ne.new_project_demo.utils.ZxingUtils;

/**
 * 开门码界面，轮询开门状态，有结果后跳转到开门结果界面
 */
public class OpencodeActivity extends BaseTitleActivity {
	@BindView(R.id.iv_bar_code)
	ImageView iv_bar_code;     //条形码

	@BindView(R.id.tv_bar_code)
	TextView tv_bar_code;     //条形码下面的开门码,主要用作隐藏

	@BindView(R.id.iv_qr_code)
	ImageView iv_qr_code;      //二维码

	@BindView(R.id.iv_big_bar_code)
	ImageView iv_big_bar_code;   //大的条形码

	@BindView(R.id.rl_whole)
	RelativeLayout rl_whole;       //全屏的开门码

	@BindView(R.id.tv_big_code)
	TextView tv_big_code;       //大的条形码下面对应的开门码

	@BindView(R.id.ll_big_code)
	LinearLayout ll_big_code;

	@BindView(R.id.rl_whole_qr)
	RelativeLayout rl_whole_qr;   //全屏二维码

	@BindView(R.id.iv_big_qr_code)
	ImageView iv_big_qr_code;    //大的二维码

	/**
	 * Bound to the looper of the thread that runs initView, so getOpenState and the view updates
	 * in its callbacks start on that thread.
	 */
	private Handler handler;
	private Runnable runnable;

	private Bitmap qrBitmap;   //小二维码
	private Bitmap barBitmap;   //条形码
	private Bitmap bigqrBitmap;  //大的二维码
	private Bitmap bigBarCodeBitmap;  //大的条形码

	private String code = "";
	/**
	 * Last door state from the server. It starts at "0" so that the first onFinish keeps polling,
	 * and it is only changed by a successful poll.
	 */
	private String res = "0";

	/**
	 * Side of the large QR bitmap, kept so that a refreshed code is drawn at the same size as the
	 * first one.
	 */
	private int bitqrBitmapWidth;

	/**
	 * Set in onPause and cleared in onResume; onFinish only reposts the poll while this is false.
	 */
	private boolean paused;
	/**
	 * True from the start of a poll until its onFinish, so onResume does not start a second chain
	 * beside one already in flight.
	 */
	private boolean requesting;

	/**
	 * The code travels as the "code" extra, which initView reads back.
	 */
	public static void start(Activity oldActivity, String code) {
		Intent intent = new Intent(oldActivity, OpencodeActivity.class);
		intent.putExtra("code", code);
		oldActivity.startActivity(intent);
	}

	@Override
	public String setTitleText() {
		return "开门码";
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_open_code;
	}

	@Override
	public void initView() {
		code = getIntent().getStringExtra("code");
		// With an empty or missing code no bitmap is drawn, but the sizing, animations and polling
		// below still run.
		if (!TextUtils.isEmpty(code)) {
			qrBitmap = ZxingUtils.createQRBitmap(code, ScreenUtil.dp2px(context, 200));
			iv_qr_code.setImageBitmap(qrBitmap);

			barBitmap = ZxingUtils.creatBarcode(context, code, 600, 400, false);
			iv_bar_code.setImageBitmap(barBitmap);

			// Keeps only the first four characters visible, so "12345678" becomes
			// "1234******查看数字". Codes shorter than four characters leave the label's layout text
			// unchanged.
			if(code.length() >= 4){
				String fourStr = code.substring(0,4) + "******";
				tv_bar_code.setText(fourStr+"查看数字");
			}

			// The big barcode is made wider than the screen; it fits because ll_big_code is turned
			// 90 degrees in enlargeBarcodeAnimation.
			bigBarCodeBitmap = ZxingUtils.creatBarcode(context, code, ScreenUtil.getScreenWidth(context) + ScreenUtil.dp2px(context, 100), ScreenUtil.dp2px(context, 100), false);
			iv_big_bar_code.setImageBitmap(bigBarCodeBitmap);
			tv_big_code.setText(code);

			bitqrBitmapWidth = ScreenUtil.getScreenWidth(context) - ScreenUtil.dp2px(context, 50);
			bigqrBitmap = ZxingUtils.createQRBitmap(code, bitqrBitmapWidth);
			iv_big_qr_code.setImageBitmap(bigqrBitmap);
		}

		handler = new Handler();
		runnable = new Runnable() {
			@Override
			public void run() {
				getOpenState();
			}
		};

		// Gives the big views the same sizes as their bitmaps so the images are not rescaled; this
		// runs even when code is empty.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv_big_bar_code.getLayoutParams();
		params.width = ScreenUtil.getScreenWidth(context) + ScreenUtil.dp2px(context, 100);
		iv_big_bar_code.setLayoutParams(params);

		RelativeLayout.LayoutParams qrCodeParams = (RelativeLayout.LayoutParams) iv_big_qr_code.getLayoutParams();
		qrCodeParams.width = ScreenUtil.getScreenWidth(context) - ScreenUtil.dp2px(context, 50);
		qrCodeParams.height = ScreenUtil.getScreenWidth(context) - ScreenUtil.dp2px(context, 50);
		iv_big_qr_code.setLayoutParams(qrCodeParams);

		// Both animations have duration 0, so their end values apply at once.
		enlargeBarcodeAnimation();
		enlargeQRcodeAnimation();
	}

	private void getOpenState() {
		// Set before the call so that onResume sees a request in flight.
		requesting = true;
		CommonInterface.getOpenState(code, new AppRequestCallback<OpenResultActModel>() {
			@Override
			protected void onSuccess(SDResponse sdResponse) {
				// On success only the state is stored; the choice of what to do next waits for
				// onFinish.
				if (actModel.isOk()) {
					OpenResultActModel.OpenResultData data = actModel.getData();
					if (data != null) {
						res = data.getRes();
					}
				} else {
					// A non-OK answer asks for a new code for the current user. If a non-empty one
					// comes back, it replaces code and all four bitmaps are redrawn the same way
					// initView draws them, so later polls send the new code.
					CommonInterface.getOpenCode(LocalUserModel.getUser_Id(), new AppRequestCallback<OpenCodeActModel>() {
						@Override
						protected void onSuccess(SDResponse sdResponse) {
							if (actModel.isOk()) {
								OpenCodeActModel.OpenCodeData data = actModel.getData();
								if (data != null) {
									// This local res shadows the res field, so the door state is
									// not touched here.
									OpenCodeActModel.OpenCodeData.OpenCodeRes res = data.getRes();
									if (res != null) {
										code = res.getCode();
										if (!TextUtils.isEmpty(code)) {
											qrBitmap = ZxingUtils.createQRBitmap(code, ScreenUtil.dp2px(context, 200));
											iv_qr_code.setImageBitmap(qrBitmap);

											barBitmap = ZxingUtils.creatBarcode(context, code, 600, 400, false);
											iv_bar_code.setImageBitmap(barBitmap);

											if(code.length() >= 4){
												String fourStr = code.substring(0,4) + "******";
												tv_bar_code.setText(fourStr+"查看数字");
											}

											bigBarCodeBitmap = ZxingUtils.creatBarcode(context, code, ScreenUtil.getScreenWidth(context) + ScreenUtil.dp2px(context, 100), ScreenUtil.dp2px(context, 100), false);
											iv_big_bar_code.setImageBitmap(bigBarCodeBitmap);
											tv_big_code.setText(code);

											bigqrBitmap = ZxingUtils.createQRBitmap(code, bitqrBitmapWidth);
											iv_big_qr_code.setImageBitmap(bigqrBitmap);

										}
									}
								}
							}
						}
					});
				}
			}

			@Override
			protected void onFinish(SDResponse resp) {
				super.onFinish(resp);
				// Cleared before the decision below so that, if the screen is paused, a later
				// onResume can restart polling.
				requesting = false;
				// "1" and "2" open the result screen with success or failure and close this one.
				// "0" reposts the poll after 500 ms unless paused. Any other value, such as null
				// from getRes, stops polling without leaving the screen.
				if ("1".equals(res)) {
					OpenResultActivity.start(activity, OpenResultActivity.OPEN_SUCCESS);
					finish();
				} else if ("2".equals(res)) {
					OpenResultActivity.start(activity, OpenResultActivity.OPEN_FAILURE);
					finish();
				} else if("0".equals(res) && !paused){
					handler.postDelayed(runnable,500);
				}
			}
		});
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stops polling while the screen is not in the foreground. onResume restarts it after 500
		// ms, or the request in flight does when it finishes.
		paused = true;
		handler.removeCallbacks(runnable);

	}

	@Override
	protected void onResume() {
		super.onResume();
		paused = false;
		if (!requesting) {
			handler.postDelayed(runnable,500);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops a pending poll so the runnable does not fire after the activity is destroyed.
		handler.removeCallbacks(runnable);
	}

	private void enlargeBarcodeAnimation() {
		// Animates plain "rotation", turning the container that holds the big barcode and its
		// digits to 90 degrees.
		ObjectAnimator rotationX = ObjectAnimator.ofFloat(ll_big_code, "rotation", 0f, 90);
		ObjectAnimator alpha = ObjectAnimator.ofFloat(iv_big_bar_code, "alpha", 0, 1f);
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.play(rotationX).with(alpha);
		animatorSet.setDuration(0);
		animatorSet.start();
	}

	private void enlargeQRcodeAnimation() {
		ObjectAnimator alpha = ObjectAnimator.ofFloat(iv_big_qr_code, "alpha", 0, 1f);
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.play(alpha);
		animatorSet.setDuration(0);
		animatorSet.start();
	}

	/**
	 * Tapping the small barcode or its masked label shows the full-screen overlay with the
	 * unmasked code, and tapping that overlay hides it again.
	 */
	@OnClick({R.id.iv_bar_code, R.id.tv_bar_code})
	public void barCode() {
		rl_whole.setVisibility(View.VISIBLE);
	}

	@OnClick({R.id.rl_whole})
	public void onBigCarCodeClick() {
		rl_whole.setVisibility(View.GONE);
	}

	/**
	 * Same pattern for the QR code: the small image opens the full-screen QR overlay and a tap on
	 * the overlay closes it.
	 */
	@OnClick({R.id.iv_qr_code})
	public void bigerQrCode() {
		rl_whole_qr.setVisibility(View.VISIBLE);
	}

	@OnClick({R.id.rl_whole_qr})
	public void hideBigQrCode() {
		rl_whole_qr.setVisibility(View.GONE);
	}

	@OnClick({R.id.tv_help})
	public void help() {
		Intent intent = new Intent(context, OpenCodeHelpActivity.class);
		startActivity(intent);
	}

	@OnClick({R.id.view_ad_join})
	public void adJoin() {
		Intent intent = new Intent(context, JoinUsActivity.class);
		// Opens JoinUsActivity with the "type" extra set to 2.
		intent.putExtra("type", 2);
		startActivity(intent);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes an open overlay first, the barcode before the QR one, and consumes the key;
		// only when neither is open does the default back handling run.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (rl_whole.getVisibility() == View.VISIBLE) {
				rl_whole.setVisibility(View.GONE);
			} else if(rl_whole_qr.getVisibility() == View.VISIBLE){
				rl_whole_qr.setVisibility(View.GONE);
			}else {
				return super.onKeyDown(keyCode, event);
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onBackPressed() {
		// Applies the same order as onKeyDown to back presses that arrive here.
		if (rl_whole.getVisibility() == View.VISIBLE) {
			rl_whole.setVisibility(View.GONE);
		} else if(rl_whole_qr.getVisibility() == View.VISIBLE){
			rl_whole_qr.setVisibility(View.GONE);
		}else {
			super.onBackPressed();
		}


	}
}

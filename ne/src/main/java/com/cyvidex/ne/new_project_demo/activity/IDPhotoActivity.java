/*
 * Collects photos of the front and back of an ID card and sends them for verification. Each time
 * it resumes, it checks whether the user's face has been collected. That result sets the button
 * text and decides what a tap on the button does. Tapping a card area records which side is wanted
 * and opens the camera. The returned image is stored as that side's file and shown in place of the
 * default picture. Submitting needs both files and shows a progress dialog. On success it opens
 * the verified screen and closes this one.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.dialog.DialogUtil;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.BaseActModel;
import com.cyvidex.ne.new_project_demo.model.HasFaceActModel;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.cyvidex.ne.new_project_demo.utils.SDToast;
import com.wildma.idcardcamera.camera.CameraActivity;

import java.io.File;

public class IDPhotoActivity extends BaseTitleActivity {
	@BindView(R.id.iv_card_front_default)
	ImageView iv_card_front_default;
	@BindView(R.id.iv_card_front)
	ImageView iv_card_front;
	@BindView(R.id.iv_card_back)
	ImageView iv_card_back;
	@BindView(R.id.rl_card_front_chosed)
	RelativeLayout rl_card_front_chosed;
	@BindView(R.id.iv_card_back_default)
	ImageView iv_card_back_default;
	@BindView(R.id.rl_card_back_chosed)
	RelativeLayout rl_card_back_chosed;
	@BindView(R.id.btn_verified)
	Button btn_verified;
	private final static int CARD_FRONT = 0;
	private final static int CARD_BACK = 1;
	/**
	 * Set just before the camera opens and read when the result comes back, so the photo goes to
	 * the side that was tapped. Defaults to the front.
	 */
	private int currentIdType = CARD_FRONT;
	/**
	 * Each file stays null until a photo for that side returns. verified checks them before
	 * sending.
	 */
	private File cardFrontFile;
	private File cardBackFile;
	/**
	 * false until checkHasFace gets a reply, so an early tap on the button leads to face
	 * collection.
	 */
	private boolean isFaceCollect = false;

	@Override
	public String setTitleText() {
		return "证件照片";
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_id_photo;
	}

	@Override
	public void initView() {
		hideTitleLine();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Checked on every resume, so the button switches to submit after the user returns from
		// face collection.
		checkHasFace();
	}

	private void checkHasFace() {
		CommonInterface.checkHasFaceById(LocalUserModel.getUser_Id(), new AppRequestCallback<HasFaceActModel>() {
			@Override
			protected void onSuccess(SDResponse sdResponse) {
				if (actModel.isOk()) {
					isFaceCollect = true;
					btn_verified.setText("提交认证");
				} else {
					isFaceCollect = false;
					btn_verified.setText("人脸采集");
				}
			}
		});
	}

	@OnClick(R.id.rl_card_front)
	public void cardFront() {
		currentIdType = CARD_FRONT;
		CameraActivity.toCameraActivity(activity, 1);
	}

	@OnClick(R.id.rl_card_back)
	public void cardBack() {
		currentIdType = CARD_BACK;
		CameraActivity.toCameraActivity(activity, 2);
	}

	@OnClick(R.id.btn_verified)
	public void verified() {
		// Without collected face data, the button opens face collection whether or not any photos
		// were taken.
		if (isFaceCollect) {
			// The front is checked before the back, so with both missing only the front prompt
			// appears.
			if (cardFrontFile == null) {
				SDToast.showToast("请上传身份证正面照");
			} else if (cardBackFile == null) {
				SDToast.showToast("请上传身份证反面照");
			} else {
				DialogUtil.showProgressDialog(context, "正在上传证件照...", false);
				CommonInterface.verified(cardFrontFile, cardBackFile, LocalUserModel.getUser_Id(), new AppRequestCallback<BaseActModel>() {


					@Override
					protected void onSuccess(SDResponse sdResponse) {
						if (actModel.isOk()) {
							startActivity(new Intent(context,VerifiedActivity.class));
							finish();
						}
						// The server's message is shown whether or not the upload succeeded.
						SDToast.showToast(actModel.getMsg());
					}

					@Override
					protected void onFinish(SDResponse resp) {
						super.onFinish(resp);
						// The progress dialog is hidden whatever the outcome of the upload.
						DialogUtil.hideProgressDialog();
					}
				});
			}
		} else {
			Intent intent = new Intent(context, FaceCollectActivity.class);
			startActivity(intent);
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		//获取图片路径，显示图片（相机页面的请求码 17、结果码 18）
		if (requestCode == 17 && resultCode == 18) {
			String path = CameraActivity.getImagePath(data);
			File imageFile = new File(path);

			// An empty path leaves both sides and their pictures as they were.
			if (!TextUtils.isEmpty(path)) {
				// The side comes from currentIdType. The file is decoded from its path into the
				// preview, the default picture is hidden, and the chosen-photo layout is shown.
				if (currentIdType == CARD_FRONT) {
					cardFrontFile = imageFile;
					iv_card_front.setImageBitmap(BitmapFactory.decodeFile(path));
					rl_card_front_chosed.setVisibility(View.VISIBLE);
					iv_card_front_default.setVisibility(View.GONE);
				} else if (currentIdType == CARD_BACK) {
					cardBackFile = imageFile;
					iv_card_back.setImageBitmap(BitmapFactory.decodeFile(path));
					rl_card_back_chosed.setVisibility(View.VISIBLE);
					iv_card_back_default.setVisibility(View.GONE);
				}
			}
		}
	}
}

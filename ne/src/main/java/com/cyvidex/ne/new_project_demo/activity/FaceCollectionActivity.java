/*
 * Shows whether the current user already has a face on record and lets them collect one. Each
 * onResume asks the server by user id: an ok reply reveals the face panel, switches the button to
 * the re-acquire image and loads the first stored face image, while any other reply hides the
 * panel and shows the start image. Tapping the button opens FaceCollectActivity for a result, and
 * an accepted result loads the returned file path at once and marks the collection as done.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.HasFaceActModel;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.cyvidex.ne.new_project_demo.utils.GlideUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FaceCollectionActivity extends BaseTitleActivity {
    @BindView(R.id.rl_face) RelativeLayout rl_face;
    @BindView(R.id.civ) CircleImageView civ;
    @BindView(R.id.iv_start_collect) ImageView iv_start_collect;
    @BindView(R.id.tv_collect_hint) TextView tv_collect_hint;
    /**
     * Request code that onActivityResult matches against.
     */
    private static final int FACECOLLECT = 1;

    @Override
    public String setTitleText() {
        return "人脸采集";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_face_collection;
    }

    @Override
    public void initView() {
        hideTitleLine();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checking here rather than in initView refreshes the state each time the screen comes
        // back into view, including on return from collection.
        checkHasFace();
    }

    /**
     * 查询是否有人脸
     */
    private void checkHasFace() {
        CommonInterface.checkHasFaceById(LocalUserModel.getUser_Id(), new AppRequestCallback<HasFaceActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                if (actModel.isOk()) {
                    rl_face.setVisibility(View.VISIBLE);
                    iv_start_collect.setImageResource(R.drawable.ic_re_acquisition);
                    HasFaceActModel.HasFaceData data = actModel.getData();
                    if (data != null) {
                        List<HasFaceActModel.HasFaceData.FacesModel> models = data.getList();
                        // Only the first face is shown; an empty or missing list leaves the image
                        // as it was while the panel is still shown.
                        if (models != null && models.size() > 0) {
                            HasFaceActModel.HasFaceData.FacesModel model = models.get(0);
                            String faceImage = model.getFace_image();
                            GlideUtil.load(faceImage, civ);
                        }
                    }
                } else {
                    rl_face.setVisibility(View.GONE);
                    iv_start_collect.setImageResource(R.drawable.ic_start_collecting);
                }
            }
        });
    }

    @OnClick(R.id.iv_start_collect)
    public void startCollect() {
        startActivityForResult(new Intent(context, FaceCollectActivity.class), FACECOLLECT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on this request code with RESULT_OK and a non-null intent, so a cancelled
        // collection changes nothing; the "head" extra holds the image path.
        if (requestCode == FACECOLLECT && resultCode == RESULT_OK && data != null) {
            String filePath = data.getStringExtra("head");
            rl_face.setVisibility(View.VISIBLE);
            GlideUtil.load(filePath).centerCrop().into(civ);
            iv_start_collect.setImageResource(R.drawable.ic_re_acquisition);
            tv_collect_hint.setText("采集成功");
        }
    }
}

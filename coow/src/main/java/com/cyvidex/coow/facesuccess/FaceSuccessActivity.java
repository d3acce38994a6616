/*
 * Shows the face-collection result image: initView reads the image location from the launching
 * intent's "img" string extra, logs it and loads it into ivShowImg with Glide, while getTitleText
 * fixes the title and getLayoutId fixes the layout.
 */
package com.cyvidex.coow.facesuccess;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cyvidex.coow.base.BaseTitleActivity;
import com.cyvidex.coow.base.BasePresenter;
import com.cyvidex.mss.R;

public class FaceSuccessActivity extends BaseTitleActivity {


    @BindView(R.id.iv_showImg)
    ImageView ivShowImg;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.btn_take_photo)
    Button btnTakePhoto;


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_face_success;
    }

    @Override
    protected void initView() {
        String imgUrl = getIntent().getStringExtra("img");
        getIntent().getIntExtra("type", 0);
        LogUtils.d("imgUrl", imgUrl);
        // Disk caching is off, so each load fetches the image again instead of reusing a stored
        // copy; center-crop fills the view and trims whatever overflows.
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(false)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(this).load(imgUrl).apply(options).into(ivShowImg);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected String getTitleText() {
        return "人脸采集";
    }
}

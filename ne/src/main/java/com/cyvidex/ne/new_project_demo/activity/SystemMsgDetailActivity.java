/*
 * Displays one system message passed in through an Intent extra and, for some messages, offers a
 * link to the content it refers to. start stores the message under "systemMessage", and initView
 * reads it back, then fills in the title, date and content and shows or hides the thumbnail. The
 * click handler either closes the screen or opens the referenced share or video by its share id.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.base.BaseActivity;
import com.cyvidex.ne.new_project_demo.model.SystemMsgActModel;
import com.cyvidex.ne.new_project_demo.utils.GlideUtil;
import com.cyvidex.ne.new_project_demo.utils.ScreenUtil;
import com.cyvidex.ne.new_project_demo.view.ScaleImageView;

public class SystemMsgDetailActivity extends BaseActivity {
    SystemMsgActModel.SystemMsgData.SystemMessage systemMessage;

    @BindView(R.id.tv_title)
    TextView tvTitle;//标题
    @BindView(R.id.tv_date)
    TextView tvDate;//日期
    @BindView(R.id.tv_content)
    TextView tvContent;//内容
    @BindView(R.id.siv_img)
    ScaleImageView sivImg;//缩略图
    @BindView(R.id.tv_origin_content)
    TextView tvOriginContent;//原内容

    /**
     * The message goes in as a Serializable extra, and initView reads it back under the same key,
     * so the two key strings must match.
     */
    public static void start(Context context,SystemMsgActModel.SystemMsgData.SystemMessage systemMessage) {
        Intent intent = new Intent(context, SystemMsgDetailActivity.class);
        intent.putExtra("systemMessage",systemMessage);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return (R.layout.activity_system_msg_detail);
    }

    @Override
    public void initView() {
        systemMessage = (SystemMsgActModel.SystemMsgData.SystemMessage) getIntent().getSerializableExtra("systemMessage");
        tvTitle.setText(systemMessage.getTitle());
        tvDate.setText(systemMessage.getPublish_date());
        tvContent.setText(systemMessage.getContent());

        if (systemMessage.getThumbnail() != null) {
            // The image is the screen width minus 40dp, with height set to half the width. For
            // example, a 1080px screen at density 3 gives 1080 − 120 = 960 by 480.
            int img_width = ScreenUtil.getScreenWidth(this) - ScreenUtil.dp2px(this, 40);
            sivImg.setInitSize(img_width, img_width / 2);
            GlideUtil.load(systemMessage.getThumbnail()).into(sivImg);
        }else {
            sivImg.setVisibility(View.GONE);
        }

        // The link to the original content is shown only when bj is "31"; otherwise it keeps the
        // layout's own visibility.
        if (systemMessage.getBj().equals("31")) {
            tvOriginContent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.iv_close, R.id.tv_origin_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_origin_content:
                // is_vod "1" opens the share details with false as the third argument, "2" opens
                // the video list, and any other value does nothing.
                if ("1".equals(systemMessage.getIs_vod())) {
                    ShareDetailsActivity.start(this,systemMessage.getShare_id(),false);
                }else if ("2".equals(systemMessage.getIs_vod())) {
                    VideoListActivity.start(this,systemMessage.getShare_id());
                }
                break;
        }
    }
}

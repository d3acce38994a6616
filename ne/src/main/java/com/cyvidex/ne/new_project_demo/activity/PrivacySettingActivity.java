/*
 * Shows two privacy choices, who may comment on the user and who may send private messages, each
 * as three rows where only the tapped row's indicator image stays visible. A row click is mapped
 * to a type from 1 to 3, and that type picks which indicator in its group is shown. Nothing in
 * this class saves or sends the choice, and initView is empty. The selection exists only as view
 * visibility, so the screen opens in whatever state the layout defines.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvidex.ne.new_project_demo.R;

public class PrivacySettingActivity extends BaseTitleActivity {

    @BindView(R.id.iv_all_1)
    ImageView iv_all_1;
    @BindView(R.id.iv_follow_1)
    ImageView iv_follow_1;
    @BindView(R.id.iv_fans_1)
    ImageView iv_fans_1;

    @BindView(R.id.iv_all_2)
    ImageView iv_all_2;
    @BindView(R.id.iv_follow_2)
    ImageView iv_follow_2;
    @BindView(R.id.iv_fans_2)
    ImageView iv_fans_2;

    @Override
    public String setTitleText() {
        return "隐私设置";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy_setting;
    }

    @Override
    public void initView() {

    }


    @OnClick({R.id.rl_all_1, R.id.rl_follow_1, R.id.rl_fans_1})
    public void canCommentMe(View view) {
        // type stays 0 if the id matches none of the three rows; changeCanCommentMe then matches
        // no case and leaves every image as it is.
        int type = 0;
        switch (view.getId()) {
            case R.id.rl_all_1:
                //谁可以评论我:所有人
                type = 1;
                break;
            case R.id.rl_follow_1:
                //谁可以评论我:我关注的人
                type = 2;
                break;
            case R.id.rl_fans_1:
                //谁可以评论我:关注我的人
                type = 3;
                break;
        }
        changeCanCommentMe(type);
    }

    /**
     * Each case shows exactly one first-group image and hides the other two with GONE so they take
     * no space; for example, type 2 shows only iv_follow_1.
     */
    private void changeCanCommentMe(int type) {
        switch (type) {
            case 1:
                iv_all_1.setVisibility(View.VISIBLE);
                iv_follow_1.setVisibility(View.GONE);
                iv_fans_1.setVisibility(View.GONE);
                break;
            case 2:
                iv_all_1.setVisibility(View.GONE);
                iv_follow_1.setVisibility(View.VISIBLE);
                iv_fans_1.setVisibility(View.GONE);
                break;
            case 3:
                iv_all_1.setVisibility(View.GONE);
                iv_follow_1.setVisibility(View.GONE);
                iv_fans_1.setVisibility(View.VISIBLE);
                break;
        }
    }

    @OnClick({R.id.rl_all_2, R.id.rl_follow_2, R.id.rl_fans_2})
    public void canPrivateInfoMe(View view) {
        // As in the first group, an unmatched id leaves type at 0 and changes nothing.
        int type = 0;
        switch (view.getId()) {
            case R.id.rl_all_2:
                //谁可以私信我:所有人
                type = 1;
                break;
            case R.id.rl_follow_2:
                //谁可以私信我:我关注的人
                type = 2;
                break;
            case R.id.rl_fans_2:
                //谁可以私信我:关注我的人
                type = 3;
                break;
        }
        changeCanPrivateInfo(type);
    }

    /**
     * Mirrors changeCanCommentMe but works on the second-group images; for example, type 3 leaves
     * only iv_fans_2 visible.
     */
    private void changeCanPrivateInfo(int type) {
        switch (type) {
            case 1:
                iv_all_2.setVisibility(View.VISIBLE);
                iv_follow_2.setVisibility(View.GONE);
                iv_fans_2.setVisibility(View.GONE);
                break;
            case 2:
                iv_all_2.setVisibility(View.GONE);
                iv_follow_2.setVisibility(View.VISIBLE);
                iv_fans_2.setVisibility(View.GONE);
                break;
            case 3:
                iv_all_2.setVisibility(View.GONE);
                iv_follow_2.setVisibility(View.GONE);
                iv_fans_2.setVisibility(View.VISIBLE);
                break;
        }
    }


}

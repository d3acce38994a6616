/*
 * Shows the current user's real-name verification details. On setup it hides the title line and
 * requests the verified info for the stored user id. When the reply carries an ID card, it writes
 * the card's name and number into the two text views.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.cyvidex.ne.new_project_demo.model.VerifiedUserInfoActModel;

public class VerifiedActivity extends BaseTitleActivity {


    @BindView(R.id.tv_card_name)
    TextView tv_card_name;
    @BindView(R.id.tv_card_num)
    TextView tv_card_num;

    @Override
    public String setTitleText() {
        return "实名认证";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_verified;
    }

    @Override
    public void initView() {
        hideTitleLine();
        getVerifiedInfo();
    }

    /**
     * 实名认证信息
     */
    private void getVerifiedInfo() {
        CommonInterface.getVerifiedInfo(LocalUserModel.getUser_Id(), new AppRequestCallback<VerifiedUserInfoActModel>() {
            // actModel is not declared here. It comes from AppRequestCallback and holds the parsed
            // VerifiedUserInfoActModel.
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                // A failed status, missing data or missing card leaves both text views unchanged,
                // and no error is shown.
                if (actModel.isOk()) {

                    VerifiedUserInfoActModel.VerifiedUserInfoData data = actModel.getData();
                    if (null != data) {

                        VerifiedUserInfoActModel.VerifiedUserInfoData.UserIdCard userIdCard = data.getUseridcard();

                        if (null != userIdCard) {

                            String name = userIdCard.getName();
                            String cardNum = userIdCard.getCard_num();

                            // If name or cardNum is null, TextView shows empty text rather than
                            // failing.
                            tv_card_name.setText(name);
                            tv_card_num.setText(cardNum);
                        }
                    }
                }
            }
        });
    }
}

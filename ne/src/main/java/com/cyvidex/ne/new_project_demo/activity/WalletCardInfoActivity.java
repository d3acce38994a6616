/*
 * Shows the wallet card info layout under a fixed title with the title divider hidden. No data is
 * loaded or bound.
 */
package com.cyvidex.ne.new_project_demo.activity;

import com.cyvidex.ne.new_project_demo.R;

public class WalletCardInfoActivity extends BaseTitleActivity {


    @Override
    public String setTitleText() {
        return "卡";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_card_info;
    }

    @Override
    public void initView() {
        hideTitleLine();

    }
}

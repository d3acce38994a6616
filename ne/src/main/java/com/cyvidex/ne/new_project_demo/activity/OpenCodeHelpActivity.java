/*
 * Help screen titled 使用帮助 ("Usage help") that shows a fixed layout and has nothing to set up in
 * initView.
 */
package com.cyvidex.ne.new_project_demo.activity;

import com.cyvidex.ne.new_project_demo.R;

public class OpenCodeHelpActivity extends BaseTitleActivity {
    @Override
    public String setTitleText() {
        return "使用帮助";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_open_code_help;
    }

    @Override
    public void initView() {

    }
}

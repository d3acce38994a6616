package com.cyvidex.coow.base;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvidex.mss.R;

/**
 * A screen with the title bar (back arrow, title from getTitleText()) above its layout.
 */
public abstract class BaseTitleActivity<P> extends BaseActivity<P> {

    protected abstract String getTitleText();

    @Override
    protected void setContentLayout() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(this);
        inflater.inflate(R.layout.layout_base_title, root, true);
        View content = inflater.inflate(getLayoutId(), root, false);
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        ((TextView) findViewById(R.id.tv_base_title)).setText(getTitleText());
        findViewById(R.id.iv_base_back).setOnClickListener(v -> onBackPressed());
    }

    /** The thin line under the title bar (hidden by default). */
    public void showTitleLine() {
        findViewById(R.id.view_base_title_line).setVisibility(View.VISIBLE);
    }

    /** Replaces the title text. */
    public void setTitle2(String title) {
        ((TextView) findViewById(R.id.tv_base_title)).setText(title);
    }

    /** Shows the records entry at the right of the title bar (id tv_goList; the screen handles its click). */
    public void showRecordEntry() {
        findViewById(R.id.tv_goList).setVisibility(View.VISIBLE);
    }
}

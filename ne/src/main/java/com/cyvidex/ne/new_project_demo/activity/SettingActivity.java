/*
 * Shows the setting entries together with the size of Glide's photo cache directory. The size is
 * summed on a background thread by walking the directory recursively and then posted to the UI
 * thread; clearing the cache runs on another thread and then re-measures through the same path.
 * Each navigation row opens its screen unless Utils.isFastClick reports a rapid repeat tap.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.content.Intent;
import android.text.format.Formatter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.utils.GlideUtil;
import com.cyvidex.ne.new_project_demo.utils.SDToast;
import com.cyvidex.ne.new_project_demo.utils.Utils;

import java.io.File;

/**
 * 设置, opened from the drawer: account and security, privacy, blocked users, image cache and
 * the about page.
 */
public class SettingActivity extends BaseTitleActivity {

    @BindView(R.id.tv_cache_size)
    TextView tv_cache_size;

    @Override
    public String setTitleText() {
        return "设置";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        showCacheSize();
    }

    /**
     * Shows the size of Glide's disk cache; it is measured off the main thread.
     */
    private void showCacheSize() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final long size = sizeOf(Glide.getPhotoCacheDir(getApplicationContext()));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Measuring may end after the screen was closed; the check skips writing
                        // to a view of a finishing activity.
                        if (!isFinishing()) {
                            tv_cache_size.setText(Formatter.formatFileSize(context, size));
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Recursive total of file lengths: null or missing counts 0, a file its length, a directory
     * the sum of its children. E.g. a directory with files of 100 and 250 bytes and a subdirectory
     * holding 50 bytes gives 400.
     */
    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // listFiles returns null for a directory that cannot be listed, so such a directory adds
        // 0.
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    @OnClick(R.id.rl_account_safe)
    public void accountAndSafe() {
        // Rapid repeat taps are dropped so the screen is opened only once.
        if (!Utils.isFastClick()) {
            startActivity(new Intent(context, AccountAndSafeActivity.class));
        }
    }

    @OnClick(R.id.rl_privacy)
    public void privacy() {
        if (!Utils.isFastClick()) {
            startActivity(new Intent(context, PrivacySettingActivity.class));
        }
    }

    @OnClick(R.id.rl_shield)
    public void shield() {
        if (!Utils.isFastClick()) {
            startActivity(new Intent(context, ShieldSettingActivity.class));
        }
    }

    /**
     * 清除缓存: Glide clears its disk cache only off the main thread.
     */
    @OnClick(R.id.rl_clear_cache)
    public void clearCache() {
        // Not guarded by isFastClick, so each tap starts its own clearing thread and shows its own
        // toast.
        new Thread(new Runnable() {
            @Override
            public void run() {
                GlideUtil.clearCache(getApplicationContext());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        SDToast.showToast("缓存已清除");
                        // Measured again so the label reflects what is left after clearing.
                        showCacheSize();
                    }
                });
            }
        }).start();
    }

    @OnClick(R.id.rl_about)
    public void about() {
        if (!Utils.isFastClick()) {
            startActivity(new Intent(context, AboutAppActivity.class));
        }
    }
}

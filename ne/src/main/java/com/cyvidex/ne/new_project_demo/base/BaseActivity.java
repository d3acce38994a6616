package com.cyvidex.ne.new_project_demo.base;

import com.cyvidex.ne.new_project_demo.manager.SDEventManager;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's screens: sets getLayoutId() as content, binds the ButterKnife views, then
 * calls initView(). A screen may add a title bar through onCreateTitleViewResId().
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** Time within which a second back press leaves the app. */
    private static final long EXIT_INTERVAL = 2000;

    /** Log tag of the app's screens. */
    public static final String TAG = "BaseActivity";

    protected Context context;
    protected Activity activity;

    /**
     * Set by the root screen: back then asks for a second press and the screen finishes on it,
     * which leaves the app.
     */
    protected boolean mIsExitApp = false;

    private long mLastBackTime;
    private Unbinder mUnbinder;

    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        setContentView(getLayoutId());
        mUnbinder = ButterKnife.bind(this);
        SDEventManager.register(this);
        initView();
    }

    /**
     * Layout of the title bar placed above the content; 0 means none.
     */
    public int onCreateTitleViewResId() {
        return 0;
    }

    /**
     * Inflates the title bar named by onCreateTitleViewResId(), or returns null when there is none.
     */
    public View createTitleView() {
        int resId = onCreateTitleViewResId();
        if (resId == 0) {
            return null;
        }
        return getLayoutInflater().inflate(resId, null);
    }

    @Override
    public void onBackPressed() {
        if (mIsExitApp) {
            long now = System.currentTimeMillis();
            if (now - mLastBackTime > EXIT_INTERVAL) {
                mLastBackTime = now;
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // the views stay bound: screens use them after super.onDestroy() (e.g. a MapView's onDestroy)
        SDEventManager.unregister(this);
        super.onDestroy();
    }
}

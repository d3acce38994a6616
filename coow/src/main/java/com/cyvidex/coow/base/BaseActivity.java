package com.cyvidex.coow.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.cyvidex.coow.utils.ActivityManagerUtil;

import butterknife.ButterKnife;

/**
 * Base of CO's screens (MVP): the layout from getLayoutId(), the presenter from createPresenter() (may be null), then
 * initData(savedInstanceState) and initView(). Keeps the presenter as both presenter and mPresenter.
 */
public abstract class BaseActivity<P> extends AppCompatActivity {
    /** Time window of the second back press when exitOnDoubleBack is set. */
    private static final long EXIT_WINDOW_MS = 2000;

    protected P presenter;
    protected P mPresenter;
    protected Context mContext;
    /** The screen itself, as the Java screens name it. */
    protected Context context = this;
    /** When set, the first back press only warns; a second one within two seconds leaves. */
    protected boolean exitOnDoubleBack;
    private long lastBackPress;
    private ProgressDialog progressDialog;

    protected abstract int getLayoutId();

    protected abstract P createPresenter();

    protected abstract void initView();

    protected abstract void initData(@Nullable Bundle savedInstanceState);

    /** Runs first in onCreate, before the layout is set. */
    protected void onCreateHook() {
    }

    /** Runs in onDestroy. */
    public void onDestroyHook() {
    }

    public Context getContext() {
        return this;
    }

    public Activity getActivity() {
        return this;
    }

    /** The presenter (also presenter and mPresenter). */
    public P getBasePresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        ActivityManagerUtil.Companion.getInstance().pushActivity(this);
        onCreateHook();
        setContentLayout();
        ButterKnife.bind(this);
        presenter = createPresenter();
        mPresenter = presenter;
        initData(savedInstanceState);
        initView();
    }

    protected void setContentLayout() {
        setContentView(getLayoutId());
    }

    @Override
    protected void onDestroy() {
        dismissProgressDialog();
        onDestroyHook();
        ActivityManagerUtil.Companion.getInstance().popActivity(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (exitOnDoubleBack && keyCode == KeyEvent.KEYCODE_BACK) {
            long now = SystemClock.uptimeMillis();
            if (now - lastBackPress > EXIT_WINDOW_MS) {
                lastBackPress = now;
                showToast("再按一次退出程序");
                return true;
            }
            ActivityManagerUtil.Companion.getInstance().quitApp();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLongToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    public void showTip(String msg) {
        showToast(msg);
    }

    public void showMessage(String msg) {
        showToast(msg);
    }

    public void showProgressDialog(String msg, boolean cancelable) {
        if (isFinishing()) return;
        if (progressDialog == null) progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(cancelable);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }
}

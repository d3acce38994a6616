/*
 * Base for the app's MVP fragments: inflates getLayoutId(), binds the views, then makes the
 * presenter and runs initData and initView each time the view is created. The presenter is
 * detached in onDestroyView, so answers arriving after that are dropped, and a recreated view gets
 * a new presenter.
 */
package com.cyvidex.coow.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Base of CO's fragments (MVP): the layout from getLayoutId(), the presenter from createPresenter(), then
 * initData(savedInstanceState) and initView() once the view exists.
 */
public abstract class BaseFragment<P> extends Fragment {
    protected P presenter;
    protected P mPresenter;
    protected Context mContext;
    /** The host, as the Java fragments name it. */
    protected Context context;
    private ProgressDialog progressDialog;

    protected abstract int getLayoutId();

    protected abstract P createPresenter();

    protected abstract void initView();

    protected abstract void initData(@Nullable Bundle savedInstanceState);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Set on attach, before the view exists, so initData and initView can already use it.
        mContext = context;
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // false, because the fragment manager adds the view to the container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        presenter = createPresenter();
        mPresenter = presenter;
        initData(savedInstanceState);
        initView();
    }

    @Override
    public void onDestroyView() {
        dismissProgressDialog();
        // Only a BasePresenter can be detached; presenters of other types are left as they are.
        if (presenter instanceof BasePresenter) ((BasePresenter<?>) presenter).detach();
        super.onDestroyView();
    }

    public void showToast(String msg) {
        // Does nothing before onAttach, when there is no context to show the toast in.
        if (mContext != null) Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    public void showProgressDialog(String msg, boolean cancelable) {
        // Shows no dialog on a host that is gone or finishing.
        if (getActivity() == null || getActivity().isFinishing()) return;
        // Made once and reused for later messages until the fragment is gone.
        if (progressDialog == null) progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(cancelable);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }
}

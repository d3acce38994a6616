package com.cyvidex.ne.new_project_demo.base;

import com.cyvidex.ne.new_project_demo.manager.SDEventManager;
import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment of the main tabs: inflates onCreateContentView(), binds its views and calls
 * initView() once the view exists.
 */
public abstract class SBaseFragment extends Fragment {

    protected Activity activity;
    private Unbinder mUnbinder;

    protected abstract int onCreateContentView();

    protected abstract void initView();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = getActivity();
        View view = inflater.inflate(onCreateContentView(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    /** Lists on the bus reach a fragment only while its screen is started, not one covered by another. */
    @Override
    public void onStart() {
        super.onStart();
        SDEventManager.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        SDEventManager.unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}
